/*
 * Callbacks that IPAddresses relays to each registered listener; it merges the check results with
 * Checkpoint.consolidate.
 */
package com.cisco.nm.dice.pkgs.features.dns.dm;

import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.collections.Checkpoint;

public interface IPAddressesListener
{
	public Checkpoint checkAddElement(IPAddress e);
	public Checkpoint checkRemoveElement(IPAddress e);
	
	public void elementAdded(IPAddress e);
	public void elementRemoved(IPAddress e);
}
