/*
 * Typed wrapper over a ListIterator on the backing ArrayList: next and previous cast to String,
 * and set replaces the entry last returned by either, writing straight into the list.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.circuits;

import com.cisco.nm.util.collections.ListIteratorBase;

import java.util.ListIterator;

public final class InterfacesListIterator extends ListIteratorBase {

    InterfacesListIterator(ListIterator it)
    { _iterator = it; }

    public String next()
    { return (String)_iterator.next(); }

    public String previous()
    { return (String)_iterator.previous(); }

    public void set(String e)
    { _iterator.set(e); }

}
