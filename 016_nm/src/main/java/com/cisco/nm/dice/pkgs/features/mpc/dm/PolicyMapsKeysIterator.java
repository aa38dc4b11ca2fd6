/*
 * Wraps an iterator over PolicyMaps keys, returning each as a String; only package code can
 * construct one.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.util.collections.IteratorBase;

import java.util.Iterator;

public final class PolicyMapsKeysIterator extends IteratorBase
{
    PolicyMapsKeysIterator(Iterator it) { _iterator = it; }
    
    public String next() { return (String)_iterator.next(); }
}
