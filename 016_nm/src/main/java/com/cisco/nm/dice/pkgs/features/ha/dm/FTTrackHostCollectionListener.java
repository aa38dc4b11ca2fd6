/*
 * Callbacks that FTTrackHostCollection passes on: checks that return a Checkpoint, and
 * notifications of additions and removals.
 */
package com.cisco.nm.dice.pkgs.features.ha.dm;

import com.cisco.nm.util.collections.Checkpoint;

public interface FTTrackHostCollectionListener {

	public Checkpoint checkAddElement(FTTrackHost e);
	public Checkpoint checkRemoveElement(FTTrackHost e);
	
	public void elementAdded(FTTrackHost e);
	
	public void elementRemoved(FTTrackHost e);
	
}
