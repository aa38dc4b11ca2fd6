package com.cisco.nm.dice.pkgs.features.ha.dm;

import com.cisco.nm.util.collections.Checkpoint;

/**
 * Base for listeners that need only some callbacks. Checks allow quietly and notifications do
 * nothing unless overridden.
 */
public abstract class FTTrackHSRPCollectionAdapter implements FTTrackHSRPCollectionListener {

    /**
     * Call when someone attempts to add an element to the collection.
     * 
     * Default is to allow the add quietly.
     */
    public Checkpoint checkAddElement (FTTrackHSRP e) {
        return Checkpoint.allowQuietly();
    }

    /**
     * Call when someone attempts to remove an element from the collection.
     * 
     * Default is to allow the remove quietly.
     */
    public Checkpoint checkRemoveElement (FTTrackHSRP e) {
        return Checkpoint.allowQuietly();
    }

    /**
     * Call when an element was actually added to the collection.
     * 
     * Default does nothing.
     */
    public void elementAdded (FTTrackHSRP e) {
    }

    /**
     * Call when an element was actually removed from the collection.
     * 
     * Default does nothing.
     */
    public void elementRemoved (FTTrackHSRP e) {
    }

}
