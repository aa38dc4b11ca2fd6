package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.util.enum_.SetBase;

/**
 * Membership is kept as keys of _elemTab; the mapped Boolean carries no meaning.
 */
public final class ActionGroupTypeSet
	extends SetBase
{
    /**
     *  Construct an empty set of {@link ...ActionGroupType ...ActionGroupType}
     */
    public ActionGroupTypeSet() {
	// Takes the getAll array current at construction; later extensions are not in _all.
	_all = ActionGroupType.getAll();
    }
    
    /**
     *  Adds the specified element to this set if it is not already present
     *
     *  @param v element whose presence in this set is to be ensured
     *
     *  @return <code>this</code>
     */
    public ActionGroupTypeSet incl(ActionGroupType v) {
	// Adding an element already present leaves the set unchanged.
	_elemTab.put(v, Boolean.TRUE);
	return this;
    }

    /**
     *  Removes the specified element from this set if it is present
     *
     *  @param v element to be removed from this set, if present
     *
     *  @return <code>this</code>
     */
    public ActionGroupTypeSet excl(ActionGroupType v) {
	_elemTab.remove(v);
	return this;
    }

    /**
     *  Returns true if this set contains the specified element
     *
     *  @param v element whose presence in this set is to be tested
     *
     *  @return <code>true</code> if this set contains the specified element
     */
    public boolean contains(ActionGroupType v) {
	return _elemTab.containsKey(v);
    }
}
