/*
 * Wraps a raw iterator over RuleCollection's values and casts each value to Rule; only this
 * package can construct it.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.rbac.role.dm;

import com.cisco.nm.util.collections.IteratorBase;

import java.util.Iterator;

public final class RuleCollectionValuesIterator extends IteratorBase {
    RuleCollectionValuesIterator(Iterator it) {
        _iterator = it;
    }

    public Rule next() {
        return (Rule) _iterator.next();
    }
}
