/*
 * Narrows the wrapped value iterator's elements to String. The package-private constructor lets
 * only SrcIntfMap.valuesIterator and this package create one.
 */
package com.cisco.nm.dice.pkgs.features.aaa.dm.aaadm;

import com.cisco.nm.util.collections.IteratorBase;

import java.util.Iterator;

/**
 * Iterator
 */
public final class SrcIntfMapValuesIterator extends IteratorBase
{

    SrcIntfMapValuesIterator(Iterator it)
    {
        _iterator = it;
    }

    public String next()
    {
        return (String)_iterator.next();
    }
}
