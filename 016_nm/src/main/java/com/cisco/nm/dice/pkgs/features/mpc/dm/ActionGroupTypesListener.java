/*
 * Callbacks that ActionGroupTypes fans out to each registered listener, merging the check results
 * into one Checkpoint.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.util.collections.Checkpoint;

public interface ActionGroupTypesListener {
    public Checkpoint checkAddElement(ActionGroupType e);
    public Checkpoint checkRemoveElement(ActionGroupType e);
    public void elementAdded(ActionGroupType e);
    public void elementRemoved(ActionGroupType e);
}
