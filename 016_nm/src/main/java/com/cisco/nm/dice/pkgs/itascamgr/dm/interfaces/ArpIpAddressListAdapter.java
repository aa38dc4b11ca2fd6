/*
 * Gives every ArpIpAddressListListener callback a default: both checks return
 * Checkpoint.allowQuietly() and both notifications do nothing, so a subclass overrides only the
 * callbacks it needs.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces;

import com.cisco.nm.util.collections.Checkpoint;

public abstract class ArpIpAddressListAdapter implements ArpIpAddressListListener {
    public Checkpoint checkAddElement(ArpIpAddress e) {
        return Checkpoint.allowQuietly();
    }
    public Checkpoint checkRemoveElement(ArpIpAddress e) {
        return Checkpoint.allowQuietly();
    }
    public void elementAdded(ArpIpAddress e) {
    }
    public void elementRemoved(ArpIpAddress e) {
    }
}
