package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces;

import com.cisco.nm.util.collections.Checkpoint;

/** Listener for changes to an AccessGroupList */
public
interface AccessGroupListListener
{

	/** Querying whether it's ok to add the element 'e' */
	public Checkpoint checkAddElement(AccessGroup e);

	/** Informs that 'e' was added */
	public void elementAdded(AccessGroup e);

	/** Querying whether it's ok to remove the element 'e' */
	public Checkpoint checkRemoveElement(AccessGroup e);

	/** Informs that 'e' was removed */
	public void elementRemoved(AccessGroup e);

}
