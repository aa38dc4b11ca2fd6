package com.cisco.nm.dice.pkgs.features.ha.dm;

import com.cisco.nm.util.collections.Checkpoint;

/**
 * Listener that is consulted and notified when FTGroup elements are
 * added to or removed from an FTGroupCollection.
 */

public interface FTGroupCollectionListener {

	/**
	 * The check methods are consulted about a change and return a Checkpoint. The other two report
	 * a change.
	 */
	public Checkpoint checkAddElement(FTGroup v);
	public Checkpoint checkRemoveElement(FTGroup v);
	public void elementAdded(FTGroup v);
	public void elementRemoved(FTGroup v);
}
