package com.cisco.nm.dice.pkgs.cssmgr.dm.circuits;

import com.cisco.nm.util.collections.Checkpoint;

/**
 * A Vlans listener That uses an "Adapter" implementation pattern.
 * The check methods will always return allow, and
 * the "notification" methods will ignore the event.
 */
public abstract class VlansAdapter implements VlansListener
{
    public Checkpoint checkAddElement(Vlan e)
    {
        return Checkpoint.allowQuietly();
    }

    public Checkpoint checkRemoveElement(Vlan e)
    {
        return Checkpoint.allowQuietly();
    }

    public void elementAdded(Vlan e)
    {
    }

    public void elementRemoved(Vlan e)
    {
    }
}
