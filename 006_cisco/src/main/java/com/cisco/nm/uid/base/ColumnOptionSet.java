package com.cisco.nm.uid.base;

import com.cisco.nm.util.enum_.SetBase;

/**
 *  This an inplementation for Set Of type "Column Options"
 */
public final class ColumnOptionSet extends SetBase 
{
	/**
	 * Keeps the array held at construction; a later extendWith creates a new array, so sets built
	 * earlier do not see the added literals.
	 */
	public ColumnOptionSet()  { _all = ColumnOption.getAll(); }

	/**
	 * include enumeration value in the set
	 * @param v enumeration value to be included in the set
	 * @return this object
	 */
	public ColumnOptionSet incl(ColumnOption v) { _elemTab.put(v,Boolean.TRUE); return this; }
	/**
	 * exclude enumeration value from the set
	 * @param v enumeration value to be excluded from the set
	 * @return this object
	 */
	public ColumnOptionSet excl(ColumnOption v) { _elemTab.remove(v); return this; }
	/**
	 * check whether the set contains enumeration value
	 * @param v enumeration value to be searched
	 */
	public boolean contains(ColumnOption v) { return _elemTab.containsKey(v); }
}
