package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces;

import com.cisco.nm.util.collections.Checkpoint;

/** Default implementation of AccessGroupListListener */
public abstract
class AccessGroupListAdapter implements AccessGroupListListener
{
	/** Quietly allows any add operations to the list */
	public Checkpoint checkAddElement(AccessGroup e) { return Checkpoint.allowQuietly(); }

	/** Quietly allows any remove operations to the list */
	public Checkpoint checkRemoveElement(AccessGroup e) { return Checkpoint.allowQuietly(); }

	/** Does nothing */
	public void elementAdded(AccessGroup e) { }

	/** Does nothing */
	public void elementRemoved(AccessGroup e) { }

}
