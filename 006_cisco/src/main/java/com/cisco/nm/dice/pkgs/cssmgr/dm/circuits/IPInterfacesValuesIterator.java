/*
 * Wraps an iterator over IPInterfaces values and casts each next() result to IPInterface; the
 * package-private constructor keeps creation inside this package.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.circuits;

import com.cisco.nm.util.collections.IteratorBase;

import java.util.Iterator;

public final class IPInterfacesValuesIterator extends IteratorBase {

    IPInterfacesValuesIterator(Iterator it)
    { _iterator = it; }

    public IPInterface next()
    { return (IPInterface)_iterator.next(); }

}
