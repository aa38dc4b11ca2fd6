/*
 * Callbacks that IPHostMap relays to each registered listener, merging the check results with
 * Checkpoint.consolidate.
 */
package com.cisco.nm.dice.pkgs.features.dns.dm;

import com.cisco.nm.util.collections.Checkpoint;

public interface IPHostMapListener
{
	public Checkpoint checkAddElement(IPHost e);
	public Checkpoint checkRemoveElement(IPHost e);
	
	public void elementAdded(IPHost e);
	public void elementRemoved(IPHost e);
}
