/*
 * Wraps a value iterator from Rules and casts each element to Rule.
 */
package com.cisco.nm.dice.pkgs.features.rbac.dm;

public final class RulesValuesIterator extends com.cisco.nm.util.collections.IteratorBase {
    RulesValuesIterator(java.util.Iterator it) {
        _iterator = it;
    }
    public Rule next() {
        return (Rule) _iterator.next();
    }
}
