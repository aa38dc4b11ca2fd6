/*
 * Iterator over the interface names of Portmanaginterfaces, casting each raw key to String; only
 * that class, through keysIterator, builds it.
 */
package com.cisco.nm.dice.pkgs.features.interfaces.dm;

import com.cisco.nm.util.collections.IteratorBase;

import java.util.Iterator;

public final class PortmanaginterfacesKeysIterator extends IteratorBase {
    PortmanaginterfacesKeysIterator(Iterator it) {
        _iterator = it;
    }
    public String next() {
        return (String)_iterator.next();
    }
}
