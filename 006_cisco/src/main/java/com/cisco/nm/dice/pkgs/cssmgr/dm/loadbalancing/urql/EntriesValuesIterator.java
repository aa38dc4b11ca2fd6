/*
 * Wraps a raw iterator over the Entries values so that next() returns each value cast to Entry.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.urql;

import com.cisco.nm.util.collections.IteratorBase;

import java.util.Iterator;

public final class EntriesValuesIterator extends IteratorBase {
    EntriesValuesIterator(Iterator it) {_iterator = it;}
    public Entry next() { return (Entry)_iterator.next();}
}
