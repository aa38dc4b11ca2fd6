/*
 * Iterator over the Portmanaginterface entries of Portmanaginterfaces, casting each raw value to
 * that type; only that class, through valuesIterator, builds it.
 */
package com.cisco.nm.dice.pkgs.features.interfaces.dm;

import com.cisco.nm.util.collections.IteratorBase;

import java.util.Iterator;

public final class PortmanaginterfacesValuesIterator extends IteratorBase {
    PortmanaginterfacesValuesIterator(Iterator it) {
        _iterator = it;
    }
    public Portmanaginterface next() {
        return (Portmanaginterface)_iterator.next();
    }
}
