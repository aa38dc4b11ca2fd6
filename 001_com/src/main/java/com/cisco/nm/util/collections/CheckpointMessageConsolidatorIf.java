/*
 * Lets a caller supply leading text that Checkpoint.consolidate puts before the checkpoint
 * messages it joins.
 */
package com.cisco.nm.util.collections;

public
interface CheckpointMessageConsolidatorIf
{

	public String
	consolidateMessage(Checkpoint[] checkpoints);

} // interface
