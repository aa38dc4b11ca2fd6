/*
 * Callbacks that RedundantVIPs broadcasts: check methods return Checkpoints, which are merged
 * across listeners, and the other two report completed adds and removes.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.circuits;

import com.cisco.nm.util.collections.Checkpoint;

public
interface RedundantVIPsListener
{
    public Checkpoint checkAddElement(RedundantVIP e);
    public Checkpoint checkRemoveElement(RedundantVIP e);

    public void elementAdded(RedundantVIP e);
    public void elementRemoved(RedundantVIP e);
}
