/*
 * Typed iterator that casts each element of a wrapped raw Iterator to InterfaceType.
 */
package com.cisco.nm.dice.pkgs.features.interfaces.dm;

import com.cisco.nm.util.collections.IteratorBase;

import java.util.Iterator;

public final class IfTypeName2IfTypeMapValuesIterator extends IteratorBase {

    IfTypeName2IfTypeMapValuesIterator(Iterator iterator) {
        _iterator = iterator;
    }

    /**
     * Throws ClassCastException if the wrapped iterator yields anything that is not an
     * InterfaceType.
     */
    public InterfaceType next() {
        return (InterfaceType)_iterator.next();
    }
}
