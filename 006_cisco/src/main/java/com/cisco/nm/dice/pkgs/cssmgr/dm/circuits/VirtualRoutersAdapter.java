package com.cisco.nm.dice.pkgs.cssmgr.dm.circuits;

import com.cisco.nm.util.collections.Checkpoint;

/**
 * Convenience adapter for VirtualRoutersListener, quietly allowing all additions and removals
 * and ignoring update events.
 * 
 * @see VirtualRoutersListener
 * @see VirtualRouters
 */
public abstract class VirtualRoutersAdapter implements VirtualRoutersListener {
	/**
	 * Every add and remove is allowed quietly by default. Subclasses override only the events they
	 * need.
	 */
	public Checkpoint checkAddElement(VirtualRouter e) {
		return Checkpoint.allowQuietly();
	}

	public Checkpoint checkRemoveElement(VirtualRouter e) {
		return Checkpoint.allowQuietly();
	}

	public void elementAdded(VirtualRouter e) {
	}

	public void elementRemoved(VirtualRouter e) {
	}
}
