package com.cisco.nm.tools.util;

import com.cisco.nm.util.Str;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * General symbol table.
 *
 */
public class Symboltable implements Serializable
{
	
	/**
	 * Constructor - creates an empty symboltable.
	 */
	public Symboltable() {
		_prev = null;
		_table = new Hashtable();
	}
	
	/**
	 * Constructor - creates an empty symboltable at the top of a
	 * parent symboltable.
	 *
	 * @param prev parent symboltable
	 */
	public Symboltable(Symboltable prev) {
		// Entries added here shadow those with the same key in prev, which stays unchanged.
		_prev = prev;
		_table = new Hashtable();
	}
	
	/**
	 * Gets the outer scope.
	 */
	public Symboltable prevContext() {
		return _prev;
	}
	
	/**
	 * Determines whether the given symbol already exists in the
	 * symboltable or not.
	 * Symboltable is searched in ascending order.
	 */
	public boolean contains(String key) {
		// Walks from this scope outwards through every enclosing one.
		for (Symboltable that=this; that!=null; that=that._prev) {
			if (that._table.containsKey(key)) return true;
		}
		return false;
	}
	
	/**
	 * Adds an entry to the symboltable.
	 */
	public void enter(String key, Object object) {
		// Replaces any earlier entry for the same key in this scope only. A null key or object
		// throws, as Hashtable does.
		_table.put(key, object);
	}
	
	/**
	 * Looks up an entry limited to the current scope.
	 */
	public Object lookup0(String key) {
		return _table.get(key);
	}
	
	/**
	 * Looks up an entry in the symboltable.
	 * Symboltable is searched in ascending order.
	 */
	public Object lookup(String key) {
		Object object;
		Symboltable that;
		
		for (that=this; that!=null; that=that._prev) {
			// Returns the innermost match; because null values cannot be stored, null here always
			// means not found.
			if ((object=that._table.get(key)) != null) return object;
		}
		return null;
	}
	
	public boolean isEmpty0() {
		return _table.isEmpty();
	}
	
	/**
	 * Prints Symboltable.
	 */
	public void print(boolean localOnly, String indent) {
		// Outer scopes print first, separated by "---", so the current scope comes last.
		if (!localOnly && _prev != null) {
			_prev.print(false, indent);
			System.out.println(indent+"---");
		}
		int len;
		int maxlen = 0;
	
		for (Enumeration e = _table.keys(); e.hasMoreElements(); ) {
			// Keys are pads to the longest key, so values line up in a column.
			if ((len=((String)e.nextElement()).length()) > maxlen) {
				maxlen = len;
			}
		}
		for (Enumeration e = _table.keys(); e.hasMoreElements(); ) {
			String key =  (String)e.nextElement();
			
			System.out.println(
				indent                  +
				Str.lb(key, maxlen)     +
				" "                     +
				_table.get(key)
			);
		}
	}
	
	/* enclosing (outer) scope */
	protected Symboltable _prev;
	
	private Hashtable _table;
}
