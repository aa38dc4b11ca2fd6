/*
 * Base for IPAddressesListener implementations: both checks return Checkpoint.allowQuietly() and
 * both notifications do nothing, so a subclass overrides only the callbacks it needs.
 */
package com.cisco.nm.dice.pkgs.features.dns.dm;

import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.collections.Checkpoint;

public abstract class IPAddressesAdapter
	implements IPAddressesListener
{	

	// default implementation
	public Checkpoint checkAddElement(IPAddress e)		{ return (Checkpoint.allowQuietly()); }
	public Checkpoint checkRemoveElement(IPAddress e)	{ return (Checkpoint.allowQuietly()); }

	public void elementAdded(IPAddress e)	{ }
	public void elementRemoved(IPAddress e)	{ }

}
