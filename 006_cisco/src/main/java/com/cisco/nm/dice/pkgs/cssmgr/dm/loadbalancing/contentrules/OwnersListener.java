package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules;

import com.cisco.nm.util.collections.Checkpoint;

/**
 * This interface must be supplied to listen to changes made to a
 * collection of Owner objects.
 */
public
interface OwnersListener

{

    /**
     * The check methods return a Checkpoint that Owners merges across listeners. The element
     * methods only notify.
     */
    public Checkpoint checkAddElement(
            Owner e);


    public Checkpoint checkRemoveElement(
            Owner e);


    public void elementAdded(
            Owner e);

    public void elementRemoved(
            Owner e);

}
