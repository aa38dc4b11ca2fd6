/*
 * Declares the four callbacks ArpIpAddressList makes on its listeners: two checks that return a
 * Checkpoint and two change notifications.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces;

import com.cisco.nm.util.collections.Checkpoint;

public interface ArpIpAddressListListener {
    Checkpoint checkAddElement(ArpIpAddress e);
    Checkpoint checkRemoveElement(ArpIpAddress e);
    void elementAdded(ArpIpAddress e);
    void elementRemoved(ArpIpAddress e);
}
