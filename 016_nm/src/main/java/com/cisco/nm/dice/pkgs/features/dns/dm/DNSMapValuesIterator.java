/*
 * Typed iterator over DNSMap values that returns each value as a DNS; its constructor is
 * package-private.
 */
package com.cisco.nm.dice.pkgs.features.dns.dm;

import java.util.Iterator;

public final class DNSMapValuesIterator extends com.cisco.nm.util.collections.IteratorBase {
    
    DNSMapValuesIterator(Iterator it) {
        _iterator = it;
    }
    
    public DNS next() {
        return (DNS) _iterator.next();
    }
}
