package com.cisco.nm.uid.base;

import com.cisco.nm.util.enum_.SetBase;

/**
 * Enumeration set {HORIZONTAL, VERTICAL, ABSOLUTE}
 * <p>The layout of the controls of a frame-bot object.
*/
public final class OrientationSet extends SetBase {

    /**
     * Construct an empty OrientationSet.
     */
    public OrientationSet() {
	// Captures the element array as it stands now. A later extendWith does not reach this set.
	_all = Orientation.getAll();
    }

    public OrientationSet incl(Orientation val) {
	// The map holds Boolean.TRUE only as a marker, so adding an element twice has no further
	// effect.
	_elemTab.put(val, Boolean.TRUE);
	return this;
    }

    public OrientationSet excl(Orientation val) {
	_elemTab.remove(val);
	return this;
    }

    public boolean contains(Orientation val) {
	return _elemTab.containsKey(val);
    }
}
