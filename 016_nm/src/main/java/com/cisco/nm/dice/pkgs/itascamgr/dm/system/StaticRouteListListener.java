/*
 * Callbacks that StaticRouteList fans out: two return Checkpoints that the list consolidates, and
 * two receive add and remove notices.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.system;

import com.cisco.nm.util.collections.Checkpoint;

public interface StaticRouteListListener
{
	public Checkpoint checkAddElement(StaticRoute e);

	public Checkpoint checkRemoveElement(StaticRoute e);

	
	public void elementAdded(StaticRoute e);

	public void elementRemoved(StaticRoute e);


}
