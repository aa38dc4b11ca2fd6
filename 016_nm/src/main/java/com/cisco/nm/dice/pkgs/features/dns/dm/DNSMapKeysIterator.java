/*
 * Typed iterator over DNSMap keys that returns each key as a String; its constructor is
 * package-private.
 */
package com.cisco.nm.dice.pkgs.features.dns.dm;

import java.util.Iterator;

public final class DNSMapKeysIterator extends com.cisco.nm.util.collections.IteratorBase {
    
    DNSMapKeysIterator(Iterator it) {
        _iterator = it;
    }
    
    public String next() {
        return (String) _iterator.next();
    }
}
