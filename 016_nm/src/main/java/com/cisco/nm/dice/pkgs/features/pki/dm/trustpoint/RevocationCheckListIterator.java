/*
 * Wraps a ListIterator in the inherited _iterator and casts what it returns to
 * RevocationCheckType.
 */
package com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint;

import com.cisco.nm.util.collections.ListIteratorBase;

import java.util.ListIterator;

public final class
RevocationCheckListIterator
    extends ListIteratorBase
{
    /**
     * Package-private, so instances come from RevocationCheckList.iterator rather than outside
     * code.
     */
    RevocationCheckListIterator(ListIterator it)
    {
        _iterator = it;
    }

    public RevocationCheckType next()
    {
        return (RevocationCheckType)_iterator.next();
    }

    public RevocationCheckType previous()
    {
        return (RevocationCheckType)_iterator.previous();
    }

    public void set(RevocationCheckType e)
    {
        // Following ListIterator rules, this replaces the element last returned by next or
        // previous.
        _iterator.set(e);
    }
}
