/*
 * Hooks VirtualServers forwards: two Checkpoint-returning checks before an add or remove, two
 * notices after.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules;

import com.cisco.nm.util.collections.Checkpoint;

public interface VirtualServersListener {
    public Checkpoint checkAddElement(VIP e);

    public Checkpoint checkRemoveElement(VIP e);

    public void elementAdded(VIP e);

    public void elementRemoved(VIP e);
}
