/*
 * Callbacks for a resource class collection: two checks that return a Checkpoint for a proposed
 * addition or removal, and two notifications with no result.
 */
package com.cisco.nm.dice.pkgs.features.resourceclass.dm;

import com.cisco.nm.util.collections.Checkpoint;

public interface ResourceClassCollectionListener 
{
    Checkpoint checkAddElement(ResourceClass e);
    Checkpoint checkRemoveElement(ResourceClass e);
    void elementAdded(ResourceClass e);
    void elementRemoved(ResourceClass e);
}
