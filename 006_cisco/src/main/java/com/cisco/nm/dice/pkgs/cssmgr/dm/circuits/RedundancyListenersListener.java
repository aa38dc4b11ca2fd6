package com.cisco.nm.dice.pkgs.cssmgr.dm.circuits;

import com.cisco.nm.util.collections.Checkpoint;

/**
 * ElementListener for events on a list of RedundancyChangeListenerIf elements.
 */

public interface RedundancyListenersListener {
    /**
     * Perform action before adding an element.
     * @param e the object to be added
     * @return {@link com.cisco.nm.util.collections.Checkpoint} representing the actions performed
     * in this method
     */
    public Checkpoint checkAddElement(RedundancyChangeListenerIf e);

    /**
     * Perform action before removing an element.
     * @param e the object to be removed
     * @return {@link com.cisco.nm.util.collections.Checkpoint} representing the actions performed
     * in this method
     */
    public Checkpoint checkRemoveElement(RedundancyChangeListenerIf e);

    /**
     * Perform action after an element has been added.
     * @param e the object added
     */
    public void elementAdded(RedundancyChangeListenerIf e);

    /**
     * Perform action after an element has been removed.
     * @param e the object removed
     */
    public void elementRemoved(RedundancyChangeListenerIf e);
}
