/*
 * Callbacks a UserCollection uses to ask whether a User may be added or removed and to report the
 * change.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.rbac.user.dm;

import com.cisco.nm.util.collections.Checkpoint;

public interface
	UserCollectionListener
{
	public Checkpoint
	checkAddElement(
		User e);
	
	public Checkpoint
	checkRemoveElement(
		User e);
	
	public void
	elementAdded(
		User e);
	
	public void
	elementRemoved(
		User e);
}
