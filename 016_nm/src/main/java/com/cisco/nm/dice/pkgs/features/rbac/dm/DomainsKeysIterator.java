/*
 * Wraps a raw Iterator over Domains keys and casts each next() result to String; the constructor
 * is package-private.
 */
package com.cisco.nm.dice.pkgs.features.rbac.dm;

import com.cisco.nm.util.collections.IteratorBase;

import java.util.Iterator;

public final class DomainsKeysIterator extends IteratorBase //<String>
{
    /* constructors */
    DomainsKeysIterator(Iterator it)
        { _iterator = it; }
    /* 'Iterator' methods */
    public String next()
        { return (String)_iterator.next(); }
}
