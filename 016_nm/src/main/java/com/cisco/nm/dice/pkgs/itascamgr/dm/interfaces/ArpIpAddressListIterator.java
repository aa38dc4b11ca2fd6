/*
 * Narrows a java.util.ListIterator over an ArpIpAddressList to ArpIpAddress by casting each
 * element it returns.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces;

import com.cisco.nm.util.collections.ListIteratorBase;

import java.util.ListIterator;

public final class ArpIpAddressListIterator extends ListIteratorBase {
    ArpIpAddressListIterator(ListIterator it) {
        _iterator = it;
    }
    public ArpIpAddress next() {
        return (ArpIpAddress) _iterator.next();
    }
    public ArpIpAddress previous() {
        return (ArpIpAddress) _iterator.previous();
    }
    /**
     * Replaces the element last returned by next or previous, and throws IllegalStateException if
     * neither has been called.
     */
    public void set(ArpIpAddress e) {
        _iterator.set(e);
    }
}
