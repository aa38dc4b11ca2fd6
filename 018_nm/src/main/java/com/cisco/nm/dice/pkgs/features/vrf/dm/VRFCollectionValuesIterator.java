package com.cisco.nm.dice.pkgs.features.vrf.dm;

import com.cisco.nm.util.collections.IteratorBase;

import java.util.Iterator;

/** An iterator over the set of all "values" of a VRFCollection. */
public final class VRFCollectionValuesIterator extends IteratorBase {

	VRFCollectionValuesIterator (Iterator it) { super(); _iterator = it; }

	/**
	 * Each value is cast to VRF, so a value of any other type would throw ClassCastException here.
	 */
	public VRF next () { return (VRF)_iterator.next(); }

} /* class VRFCollectionValuesIterator */
