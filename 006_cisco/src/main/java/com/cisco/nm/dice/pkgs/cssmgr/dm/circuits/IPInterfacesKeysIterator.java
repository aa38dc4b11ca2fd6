/*
 * Wraps an iterator over IPInterfaces keys and casts each next() result to String; the
 * package-private constructor keeps creation inside this package.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.circuits;

import com.cisco.nm.util.collections.IteratorBase;

import java.util.Iterator;

public final class IPInterfacesKeysIterator extends IteratorBase {

    IPInterfacesKeysIterator(Iterator it)
    { _iterator = it; }

    public String next()
    { return (String)_iterator.next(); }

}
