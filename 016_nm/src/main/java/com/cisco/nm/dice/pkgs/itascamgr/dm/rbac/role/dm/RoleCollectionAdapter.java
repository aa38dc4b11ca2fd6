/*
 * Listener base whose checks all answer Checkpoint.allowQuietly() and whose notifications do
 * nothing, so a subclass overrides only what it needs.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.rbac.role.dm;

import com.cisco.nm.util.collections.Checkpoint;

public abstract class RoleCollectionAdapter
        implements RoleCollectionListener {
    public Checkpoint checkAddElement(Role e) {
        return Checkpoint.allowQuietly();
    }


    public Checkpoint checkRemoveElement(Role e) {
        return Checkpoint.allowQuietly();
    }


    public void elementAdded(Role e) {
    }


    public void elementRemoved(Role e) {
    }
}
