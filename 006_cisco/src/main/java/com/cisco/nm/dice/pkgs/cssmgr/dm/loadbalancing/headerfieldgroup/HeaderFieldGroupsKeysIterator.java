/*
 * Wraps a key iterator of the group map and returns each key cast to String.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.headerfieldgroup;

import com.cisco.nm.util.collections.IteratorBase;

import java.util.Iterator;

public final class HeaderFieldGroupsKeysIterator extends IteratorBase {
    /**
     * Package-private, so only code in this package can create one.
     */
    HeaderFieldGroupsKeysIterator(Iterator it) {
        _iterator = it;
    }
    
    public String next() {
        return (String)_iterator.next();
    }
}
