/*
 * Listener whose check methods return Checkpoint.allowQuietly() and whose notifications do
 * nothing, so a subclass overrides only the callbacks it needs for RedundancyListeners.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.circuits;

import com.cisco.nm.util.collections.Checkpoint;

public abstract class RedundancyListenersAdapter implements RedundancyListenersListener {

	public Checkpoint checkAddElement(RedundancyChangeListenerIf e)
	{ return Checkpoint.allowQuietly(); }

	public Checkpoint checkRemoveElement(RedundancyChangeListenerIf e)
	{ return Checkpoint.allowQuietly(); }

	public void elementAdded(RedundancyChangeListenerIf e) {}

	public void elementRemoved(RedundancyChangeListenerIf e) { }

}
