/*
 * Wraps a raw iterator over the Entries key set so that next() returns each key cast to Integer.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.urql;

import com.cisco.nm.util.collections.IteratorBase;

import java.util.Iterator;

public final class EntriesKeysIterator extends IteratorBase {
    EntriesKeysIterator(Iterator it) {_iterator = it;}
    public Integer next() {return (Integer)_iterator.next();}
}
