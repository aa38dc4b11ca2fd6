/*
 * Listener base whose checks always allow quietly and whose notifications do nothing, so
 * subclasses override only the callbacks they need.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.system;

import com.cisco.nm.util.collections.Checkpoint;

public abstract class StaticRouteListAdapter implements StaticRouteListListener
{
	public Checkpoint checkAddElement(StaticRoute e)
	{
		return Checkpoint.allowQuietly();
	}

	public Checkpoint checkRemoveElement(StaticRoute e)
	{
		return Checkpoint.allowQuietly();
	}
	
	public void elementAdded(StaticRoute e) {}

	public void elementRemoved(StaticRoute e) {}

}
