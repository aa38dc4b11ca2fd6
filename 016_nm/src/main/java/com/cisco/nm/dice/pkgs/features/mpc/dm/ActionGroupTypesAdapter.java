/*
 * Default listener whose two checks allow quietly through Checkpoint.allowQuietly() and whose two
 * notifications do nothing, so subclasses override only the callbacks they need.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.util.collections.Checkpoint;

public abstract class ActionGroupTypesAdapter implements ActionGroupTypesListener {
    public Checkpoint checkAddElement(ActionGroupType e) {
	return Checkpoint.allowQuietly();
    }
    public Checkpoint checkRemoveElement(ActionGroupType e) {
	return Checkpoint.allowQuietly();
    }
    public void elementAdded(ActionGroupType e) {
    }
    public void elementRemoved(ActionGroupType e) {
    }
}
