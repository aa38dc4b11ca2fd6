/*
 * Callback contract for IPInterfaces: the check methods return a Checkpoint that the collection
 * merges across listeners, and the notifications receive the element.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.circuits;

import com.cisco.nm.util.collections.Checkpoint;

public interface IPInterfacesListener {

    public Checkpoint checkAddElement(IPInterface e);

    public Checkpoint checkRemoveElement(IPInterface e);

    public void elementAdded(IPInterface e);

    public void elementRemoved(IPInterface e);

}
