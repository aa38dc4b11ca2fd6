/*
 * Wraps a key iterator from Rules and unboxes each Integer rule number to an int.
 */
package com.cisco.nm.dice.pkgs.features.rbac.dm;

public final class RulesKeysIterator extends com.cisco.nm.util.collections.IteratorBase {
    RulesKeysIterator(java.util.Iterator it) {
        _iterator = it;
    }
    public int next() {
        return ((Integer) _iterator.next()).intValue();
    }
}
