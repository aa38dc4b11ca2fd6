/*
 * Base observer whose checks allow every add and remove quietly and whose change callbacks do
 * nothing, so subclasses override only the hooks they need.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.sourcegroups;

import com.cisco.nm.util.collections.Checkpoint;

public abstract class SourceGroupListenersAdapter implements SourceGroupListenersListener {
	public Checkpoint checkAddElement(SourceGroupChangeListenerIf e) {
		return Checkpoint.allowQuietly();
	}

	public Checkpoint checkRemoveElement(SourceGroupChangeListenerIf e) {
		return Checkpoint.allowQuietly();
	}

	public void elementAdded(SourceGroupChangeListenerIf e) { }
	public void elementRemoved(SourceGroupChangeListenerIf e) { }
}
