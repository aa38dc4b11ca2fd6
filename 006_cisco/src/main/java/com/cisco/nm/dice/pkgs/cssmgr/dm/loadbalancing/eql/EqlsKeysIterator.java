/*
 * Typed iterator over EQL names from Eqls.keysIterator; next casts each key to String, and hasNext
 * comes from IteratorBase.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.eql;

import com.cisco.nm.util.collections.IteratorBase;

import java.util.Iterator;

public final class EqlsKeysIterator extends IteratorBase {

     EqlsKeysIterator(Iterator it)
    {
        _iterator = it;
    }

    public String next()
    {
        return (String) _iterator.next();
    }
}
