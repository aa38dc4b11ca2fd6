package com.cisco.nm.uid.base;

import com.cisco.nm.util.enum_.SetBase;

/**
A set of <code>HAlign</code> objects.
 */
public final
class HAlignSet
extends SetBase
{
/**
Constructor.
 */
public HAlignSet()
{
	// The array is taken once, at construction; values added later by extendWith are not in this
	// set's _all, because extendWith replaces the array.
	_all = HAlign.getAll();
}

/**
Include a specific <code>HAlign</code> object.
@param	v			The <code>HAlign</code> object to be included in the set.
@return				The <code>HAlignSet</code> with the element included.
 */
public HAlignSet incl(
 HAlign v
)
{
	// Membership is the key alone; Boolean.TRUE is only a marker, so a repeated incl changes
	// nothing.
	_elemTab.put(v, Boolean.TRUE);

	return this;
}

/**
Remove a specific <code>HAlign</code> object.
@param	v			The <code>HAlign</code> object to be removed from the set.
@return				The <code>HAlignSet</code> with the element removed.
 */
public HAlignSet excl(
 HAlign v
)
{
	_elemTab.remove(v);

	return this;
}

/**
Queries whether a specific object is contained in the <code>HAlignSet</code>.
@param v The <code>HAlign</code> object for which we are testing set membership.
@return 'true' if the specified object is a member of the <code>HAlignSet</code>.
 */
public boolean contains(
 HAlign v
)
{
	return _elemTab.containsKey(v);
}
}
