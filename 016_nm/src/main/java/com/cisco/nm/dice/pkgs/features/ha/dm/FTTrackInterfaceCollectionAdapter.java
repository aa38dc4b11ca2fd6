package com.cisco.nm.dice.pkgs.features.ha.dm;

import com.cisco.nm.util.collections.Checkpoint;

/**
 * Base for listeners that need only some events. Subclasses override just those, and everything
 * else allows without a message or does nothing.
 */
public abstract class FTTrackInterfaceCollectionAdapter
		implements FTTrackInterfaceCollectionListener {
	/**
	 * By default, this method unilaterally grants permission for the
	 * insertion of the specified element into the collection.
	 */
	public Checkpoint checkAddElement(FTTrackInterface e) {
		return Checkpoint.allowQuietly();
	}
	/**
	 * By default, this method unilaterally grants permission for the
	 * removal of the specified element from the collection.
	 */
	public Checkpoint checkRemoveElement(FTTrackInterface e) {
		return Checkpoint.allowQuietly();
	}
	/**
	 * By default, this method does nothing.
	 */
	public void elementAdded(FTTrackInterface e) {
	}
	/**
	 * By default, this method does nothing.
	 */
	public void elementRemoved(FTTrackInterface e) {
	}
}
