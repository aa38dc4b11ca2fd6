/*
 * Typed wrapper over the list's ListIterator, built only by package code.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.util.collections.ListIteratorBase;

import java.util.ListIterator;

public final class PolicyRulesIterator extends ListIteratorBase
{
    PolicyRulesIterator(ListIterator it) { _iterator = it; }
    
    public PolicyRule next() { return (PolicyRule)_iterator.next(); }
    public PolicyRule previous() { return (PolicyRule)_iterator.previous(); }
    /**
     * Replaces the element last returned by next or previous, per ListIterator.set.
     */
    public void set(PolicyRule e) { _iterator.set(e); }
}
