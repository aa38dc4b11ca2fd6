package com.cisco.nm.dice.pkgs.features.vrf.dm;

import com.cisco.nm.util.collections.IteratorBase;

import java.util.Iterator;

/** An iterator over the set of all "keys" of a VRFCollection. */
public final class VRFCollectionKeysIterator extends IteratorBase {

	/**
	 * Wraps the key-set iterator so that next() yields VRF names typed as String.
	 */
	VRFCollectionKeysIterator (Iterator it) { super(); _iterator = it; }

	public String next () { return (String)_iterator.next(); }

} /* class VRFCollectionKeysIterator */
