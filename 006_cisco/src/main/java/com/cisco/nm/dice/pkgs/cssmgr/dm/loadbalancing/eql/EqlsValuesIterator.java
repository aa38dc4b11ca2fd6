/*
 * Typed iterator over the Eql values of an Eqls map; next casts each value, and only classes in
 * this package can construct it.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.eql;

import com.cisco.nm.util.collections.IteratorBase;

import java.util.Iterator;

public final class EqlsValuesIterator extends IteratorBase {

    EqlsValuesIterator(Iterator it)
    {
        _iterator = it;
    }

    public Eql next()
    {
        return (Eql) _iterator.next();
    }
}
