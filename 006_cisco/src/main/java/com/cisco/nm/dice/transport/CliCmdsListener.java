package com.cisco.nm.dice.transport;

import com.cisco.nm.lib.cmdsvc.CliCmd;
import com.cisco.nm.util.collections.Checkpoint;

/**
 * For receiving notifications of changes in an CliCmds collection.
 */
public interface CliCmdsListener
{
    /**
     * Say if the checkpoint wants to veto the adding of
     * an element to a collection. This method is called
     * prior to actually adding the element to the collection.
     */
    Checkpoint checkAddElement(CliCmd e);

    /**
     * Say if the checkpoint wants to veto the removal of
     * an element from a collection. This method is called
     * prior to actually removing the element from the
     * collection.
     */
    Checkpoint checkRemoveElement(CliCmd e);

    /**
     * Notify the checkpoint that an element has been added
     * to the collection.
     */
    void elementAdded(CliCmd e);

    /**
     * Notify the checkpoint that an element has been removed
     * from the collection.
     */
    void elementRemoved(CliCmd e);
}
