/*
 * Listener base whose checks all answer Checkpoint.allowQuietly() and whose notifications do
 * nothing, so a subclass overrides only what it needs.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.rbac.role.dm;

import com.cisco.nm.util.collections.Checkpoint;

public abstract class RuleCollectionAdapter
        implements RuleCollectionListener {
    public Checkpoint checkAddElement(Rule e) {
        return Checkpoint.allowQuietly();
    }


    public Checkpoint checkRemoveElement(Rule e) {
        return Checkpoint.allowQuietly();
    }


    public void elementAdded(Rule e) {
    }


    public void elementRemoved(Rule e) {
    }
}
