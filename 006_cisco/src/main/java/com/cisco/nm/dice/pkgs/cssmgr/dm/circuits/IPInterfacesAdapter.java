/*
 * Listener whose check methods return Checkpoint.allowQuietly() and whose notifications do
 * nothing, so subclasses override only the callbacks they need.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.circuits;

import com.cisco.nm.util.collections.Checkpoint;

public abstract class IPInterfacesAdapter implements IPInterfacesListener {

    public Checkpoint checkAddElement(IPInterface e) { return Checkpoint.allowQuietly(); }

    public Checkpoint checkRemoveElement(IPInterface e) { return Checkpoint.allowQuietly(); }

    public void elementAdded(IPInterface e) {}

    public void elementRemoved(IPInterface e) { }

}
