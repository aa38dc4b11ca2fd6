package com.cisco.nm.dice.pkgs.features.ha.dm;

import com.cisco.nm.util.collections.Checkpoint;

/**
 * The check methods run before a change and return a Checkpoint that the collection merges. The
 * element methods run after the change.
 */
public interface FTTrackHSRPCollectionListener {

    /**
     * Call when someone attempts to add an element to the collection.
     */
    public Checkpoint checkAddElement (FTTrackHSRP e);

    /**
     * Call when someone attempts to remove an element from the collection.
     */
    public Checkpoint checkRemoveElement (FTTrackHSRP e);

    /**
     * Call when an element was actually added to the collection.
     */
    public void elementAdded (FTTrackHSRP e);

    /**
     * Call when an element was actually removed from the collection.
     */
    public void elementRemoved (FTTrackHSRP e);

}
