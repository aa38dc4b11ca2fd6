/*
 * Callbacks that RuleCollection fans out to every registered listener; Checkpoint.consolidate
 * merges the Checkpoints returned by the check methods.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.rbac.role.dm;

import com.cisco.nm.util.collections.Checkpoint;

public interface RuleCollectionListener {
    public Checkpoint checkAddElement(Rule e);


    public Checkpoint checkRemoveElement(Rule e);


    public void elementAdded(Rule e);


    public void elementRemoved(Rule e);
}
