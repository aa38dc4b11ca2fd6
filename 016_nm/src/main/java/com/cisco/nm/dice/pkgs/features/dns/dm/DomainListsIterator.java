/*
 * Typed list iterator over a DomainLists. Its set writes straight into the backing list, replacing
 * the element last returned by next or previous, and does not notify listeners.
 */
package com.cisco.nm.dice.pkgs.features.dns.dm;

import java.util.ListIterator;

public final class DomainListsIterator extends
        com.cisco.nm.util.collections.ListIteratorBase {
    
    DomainListsIterator(ListIterator it) {
        _iterator = it;
    }
    
    public String next() {
        return (String) _iterator.next();
    }
    
    public String previous() {
        return (String) _iterator.previous();
    }
    
    public void set(String e) {
        _iterator.set(e);
    }
}
