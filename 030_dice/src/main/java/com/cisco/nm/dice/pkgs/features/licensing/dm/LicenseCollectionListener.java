package com.cisco.nm.dice.pkgs.features.licensing.dm;

import com.cisco.nm.util.collections.Checkpoint;

/**
<p>LicenseCollectionListener defines methods by which interested observers may be informed of changes to a collection. 
</p>
 */
public interface LicenseCollectionListener
{
    /**
    Attempt to add element
    @param v The element to add
    @return checkpoint telling whether the add is permitted
     */
    public Checkpoint checkAddElement(final License v);
    /**
    Attempt to remove element
    @param v element to remove
    @return checkpoint telling whether the removal is permitted
     */
    public Checkpoint checkRemoveElement(final License v);
    /**
    Add element notification
    @param v element that was added
     */
    public void elementAdded(final License v);
    /**
    Remove element notification
    @param v element that was removed
     */
    public void elementRemoved(final License v);
}
