/*
 * Listener whose check methods return Checkpoint.allowQuietly() and whose notifications do
 * nothing, so subclasses override only what they need.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.circuits;

import com.cisco.nm.util.collections.Checkpoint;

public abstract class InterfacesListAdapter implements InterfacesListListener {

	public Checkpoint checkAddElement(String e)
	{ return Checkpoint.allowQuietly(); }

	public Checkpoint checkRemoveElement(String e)
	{ return Checkpoint.allowQuietly(); }

	public void elementAdded(String e) {}

	public void elementRemoved(String e) { }

}
