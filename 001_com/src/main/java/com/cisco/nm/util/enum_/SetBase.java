package com.cisco.nm.util.enum_;

import java.io.Serializable;
import java.util.Hashtable;

/**
 * Base for sets of enumeration constants. A subclass sets _all to its enumeration's getAll() and
 * keeps its members as the keys of _elemTab; constants with the same value are one member.
 */
public abstract class SetBase implements Serializable
{
    protected SetBase() { }

    /** every constant of the enumeration, in the order getAll() gave them */
    protected Base[] _all;

    /** members as keys; the value is always Boolean.TRUE */
    protected Hashtable<Base,Boolean> _elemTab = new Hashtable<Base,Boolean>();

    /**
     * Sets of the same class with the same members are equal.
     */
    public boolean equals(Object that)
    {
	return (that!=null && that.getClass()==getClass() &&
		_elemTab.keySet().equals(((SetBase)that)._elemTab.keySet()));
    }
    public int hashCode() { return _elemTab.keySet().hashCode(); }

    /**
     * Lists the members' labels in the order of _all, e.g. "{Monday,Friday}", so the form depends
     * only on which constants are held.
     */
    public String toString()
    {
	StringBuffer sb = new StringBuffer("{");
	for (int i=0; _all!=null && i<_all.length; i++) {
	    if (!_elemTab.containsKey(_all[i]))
		continue;
	    if (sb.length()>1)
		sb.append(",");
	    sb.append(_all[i].getLabel());
	}
	sb.append("}");
	return sb.toString();
    }
}
