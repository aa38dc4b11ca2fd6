/*
 * Set of ModelState values kept as keys of _elemTab, with the full enumeration from getAll() as
 * its universe; incl and excl return this for chaining.
 */
package com.cisco.nm.dice;

import com.cisco.nm.util.enum_.SetBase;

public final class ModelStateSet
	extends SetBase
{
	public ModelStateSet() 
		{ _all = ModelState.getAll(); }

	public ModelStateSet incl(ModelState v) 
		{ _elemTab.put(v,Boolean.TRUE); return this; }

	public ModelStateSet excl(ModelState v) 
		{ _elemTab.remove(v); return this; }

	public boolean contains(ModelState v) 
		{ return _elemTab.containsKey(v); }
}
