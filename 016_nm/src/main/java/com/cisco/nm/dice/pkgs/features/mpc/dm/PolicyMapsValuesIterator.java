/*
 * Wraps an iterator over PolicyMaps values, returning each as a PolicyMap; only package code can
 * construct one.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.util.collections.IteratorBase;

import java.util.Iterator;

public final class PolicyMapsValuesIterator extends IteratorBase
{
    PolicyMapsValuesIterator(Iterator it) { _iterator = it; }
    
    public PolicyMap next() { return (PolicyMap)_iterator.next(); }
}
