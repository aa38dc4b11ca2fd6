/*
 * Supplies no-op listener defaults: both checks return Checkpoint.allowQuietly() and both
 * notifications do nothing, so subclasses override only what they need.
 */
package com.cisco.nm.dice.pkgs.features.ha.dm;

import com.cisco.nm.util.collections.Checkpoint;

public abstract class FTGroupCollectionAdapter
	implements FTGroupCollectionListener
{
	public Checkpoint checkAddElement(FTGroup v) {
		return Checkpoint.allowQuietly();
	}

	public Checkpoint checkRemoveElement(FTGroup v) {
		return Checkpoint.allowQuietly();
	}

	public void elementAdded(FTGroup v) {}
	public void elementRemoved(FTGroup v) {}
}
