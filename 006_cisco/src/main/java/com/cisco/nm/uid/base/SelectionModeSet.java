package com.cisco.nm.uid.base;

import com.cisco.nm.util.enum_.SetBase;

final public class SelectionModeSet extends SetBase
{

	/**
	 * SelectionModeSet default constructor.
	 */
	public SelectionModeSet()
	{
		// Captures the element array at construction, so elements added later by extendWith are
		// not in this set's _all.
		_all = SelectionMode.getAll();
	}


	/**
	 * include element.
	 * 
	 * @param  v    the value
	 * @return this set
	 */
	public SelectionModeSet incl(SelectionMode v)
	{
		// Including an element twice leaves a single entry.
		_elemTab.put(v, Boolean.TRUE);
		return this;
	}


	/**
	 * exclude element.
	 * 
	 * @param  v    the value
	 * @return this set
	 */
	public SelectionModeSet excl(SelectionMode v)
	{
		_elemTab.remove(v);
		return this;
	}


	/**
	 * contains element.
	 * 
	 * @param  v  the value to be checked for membership
	 * @return <tt>true</tt>, iff v in set
	 */
	public boolean contains(SelectionMode v)
	{
		return _elemTab.containsKey(v);
	}
}
