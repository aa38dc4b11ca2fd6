/*
 * Wraps a raw Iterator over Domains values and casts each next() result to Domain; the constructor
 * is package-private.
 */
package com.cisco.nm.dice.pkgs.features.rbac.dm;

import com.cisco.nm.util.collections.IteratorBase;

import java.util.Iterator;

public final class DomainsValuesIterator extends IteratorBase //<Domain>
{
    /* constructors */
    DomainsValuesIterator(Iterator it)
        { _iterator = it; }
    /* 'Iterator' methods */
    public Domain next()
        { return (Domain)_iterator.next(); }
}
