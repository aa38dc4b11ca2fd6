/*
 * Callbacks that RoleCollection fans out to every registered listener; Checkpoint.consolidate
 * merges the Checkpoints returned by the check methods.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.rbac.role.dm;

import com.cisco.nm.util.collections.Checkpoint;

public interface RoleCollectionListener {
    public Checkpoint checkAddElement(Role e);


    public Checkpoint checkRemoveElement(Role e);


    public void elementAdded(Role e);


    public void elementRemoved(Role e);
}
