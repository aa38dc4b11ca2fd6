/*
 * Base listener that allows every addition and removal quietly and ignores notifications, so a
 * subclass overrides only the callbacks it needs.
 */
package com.cisco.nm.dice.pkgs.features.ha.dm;

import com.cisco.nm.util.collections.Checkpoint;

public abstract class FTTrackHostCollectionAdapter implements FTTrackHostCollectionListener {

	public Checkpoint checkAddElement(FTTrackHost e) {
		return Checkpoint.allowQuietly();
	}
	
	public Checkpoint checkRemoveElement(FTTrackHost e) {
		return Checkpoint.allowQuietly();
	}

	public void elementAdded(FTTrackHost e) {
	}
	
	public void elementRemoved(FTTrackHost e) {
	}	
	
	
}
