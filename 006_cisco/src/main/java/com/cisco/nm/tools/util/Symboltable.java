/*
 * Holds name-to-object bindings in nested scopes: each table owns one Hashtable and may point to
 * an enclosing table. contains and lookup search the local scope first and then walk outward
 * through the chain, while enter, lookup0 and isEmpty0 touch only the local scope. print can dump
 * the whole chain, outermost scope first.
 */
package com.cisco.nm.tools.util;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

public class Symboltable implements Serializable {
    protected Symboltable _prev;
    private Hashtable _table;

    public Symboltable() {
	_prev = null;
        _table = new Hashtable();
    }

    public Symboltable(Symboltable prev) {
        _prev  = prev;
        _table = new Hashtable();
    }

    public Symboltable prevContext() { 
	return _prev; 
    }

    public boolean contains(String key) {
	for (Symboltable that = this; that != null; that = that._prev) {
	    if (that._table.containsKey(key)) {
		return true;
	    } 
	}
	return false;
    }

    public void enter(String key, Object object) {
	// Hashtable throws NullPointerException for a null key or object, so neither can be entered.
	_table.put(key, object);
    }

    public Object lookup0(String key) {
	return _table.get(key);
    }
	

    /**
     * Returns the innermost binding found; Hashtable cannot hold null values, so a null result
     * means no scope binds the key.
     */
    public Object lookup(String key) {
	for (Symboltable that = this; that != null; that = that._prev) {
	    Object object = that._table.get(key);
	    if (object != null) {
		return object;
	    } 
	}
	return null;
    }

    public boolean isEmpty0() {
	return _table.isEmpty();
    }
    
    /**
     * The first pass over the keys only finds the longest local key length, which Str.lb then
     * receives for every key so the values line up.
     */
    public void print(boolean localOnly, String indent) {
	if (!localOnly) {
	    if (_prev != null) {
		_prev.print(localOnly, indent);
		System.out.println(indent + "---");
	    }
	}
	int maxlen   = 0;
	int len;
	Enumeration lengths = _table.keys();
        while (lengths.hasMoreElements()) {
	    if ((len = ((String) lengths.nextElement()).length()) > maxlen) {
		maxlen = len;
	    }
	}	
	Enumeration keys = _table.keys();
        while (keys.hasMoreElements()) {
            String key = (String) keys.nextElement();
	    System.out.println(indent + Str.lb(key, maxlen) + " " + _table.get(key));
	}	
    }
}
