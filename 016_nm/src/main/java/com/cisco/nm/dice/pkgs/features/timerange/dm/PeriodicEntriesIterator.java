/*
 * Wraps a list iterator over a PeriodicEntries list and casts next and previous results to
 * PeriodicEntry; set writes through to the underlying list.
 */
package com.cisco.nm.dice.pkgs.features.timerange.dm;

import com.cisco.nm.util.collections.ListIteratorBase;

import java.util.ListIterator;

public final class PeriodicEntriesIterator extends ListIteratorBase
{
    /**
     * Package-private, so only code in this package, such as PeriodicEntries, creates these
     * iterators.
     */
    PeriodicEntriesIterator(ListIterator it)
    {
        _iterator=it;
    }

    public PeriodicEntry next()
    {
        return (PeriodicEntry)_iterator.next();
    }

    public PeriodicEntry previous()
    {
        return (PeriodicEntry)_iterator.previous();
    }

    public void set(PeriodicEntry e)
    {
        _iterator.set(e);
    }


}
