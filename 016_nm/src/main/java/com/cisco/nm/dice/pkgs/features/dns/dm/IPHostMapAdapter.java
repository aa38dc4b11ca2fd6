/*
 * Base for IPHostMapListener implementations whose checks return Checkpoint.allowQuietly() and
 * whose notifications do nothing; subclasses override only what they need.
 */
package com.cisco.nm.dice.pkgs.features.dns.dm;

import com.cisco.nm.util.collections.Checkpoint;

public abstract class IPHostMapAdapter
	implements IPHostMapListener
{	

	// default implementation
	public Checkpoint checkAddElement(IPHost e)		{ return (Checkpoint.allowQuietly()); }
	public Checkpoint checkRemoveElement(IPHost e)	{ return (Checkpoint.allowQuietly()); }

	public void elementAdded(IPHost e)	{ }
	public void elementRemoved(IPHost e){ }

}
