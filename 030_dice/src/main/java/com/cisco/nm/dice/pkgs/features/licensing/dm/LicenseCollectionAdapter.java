package com.cisco.nm.dice.pkgs.features.licensing.dm;

import com.cisco.nm.util.collections.Checkpoint;

/**
<p>LicenseCollectionAdapter is an implementation of the LicenseCollectionListener interface, for use with LicenseCollection.</p>
 */
public abstract class LicenseCollectionAdapter implements LicenseCollectionListener
{
    /**
    Attempt to add element
    @param e The element to add
    @return a checkpoint that allows the add quietly
     */
    public Checkpoint checkAddElement(final License e) { return Checkpoint.allowQuietly(); }
    /**
    Attempt to remove element
    @param e The element to remove
    @return a checkpoint that allows the removal quietly
     */
    public Checkpoint checkRemoveElement(final License e) { return Checkpoint.allowQuietly(); }
    /**
    Add element notification
    @param e The element to add
     */
    public void elementAdded(final License e) {}
    /**
    Remove element notification
    @param e The element to remove
     */
    public void elementRemoved(final License e) {}
}
