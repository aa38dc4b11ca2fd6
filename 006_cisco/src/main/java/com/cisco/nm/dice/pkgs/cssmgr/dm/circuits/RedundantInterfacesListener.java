package com.cisco.nm.dice.pkgs.cssmgr.dm.circuits;

import com.cisco.nm.util.collections.Checkpoint;

/**
 *  This interface needs to be implemented by anyone interested in
 *  elements as they are added and removed from RedundantInterfaces.
 */
public interface RedundantInterfacesListener
{
    /**
     * Each check returns a Checkpoint that RedundantInterfaces merges across all listeners.
     */
    public Checkpoint checkAddElement(RedundantInterface e);

    public Checkpoint checkRemoveElement(RedundantInterface e);

    /**
     * Notifications return nothing and cannot veto the change.
     */
    public void elementAdded(RedundantInterface e);

    public void elementRemoved(RedundantInterface e);
}
