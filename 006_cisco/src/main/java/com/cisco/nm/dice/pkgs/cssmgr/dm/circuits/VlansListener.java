/*
 * Callbacks that let listeners approve VLAN additions and removals and then hear about them.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.circuits;

import com.cisco.nm.util.collections.Checkpoint;

public interface VlansListener
{
    public Checkpoint checkAddElement(Vlan e);
    public Checkpoint checkRemoveElement(Vlan e);
    public void elementAdded(Vlan e);
    public void elementRemoved(Vlan e);
}
