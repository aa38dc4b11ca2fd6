/*
 * Callbacks for a property store: two checks that return a Checkpoint for a proposed addition or
 * removal, and two notifications with no result.
 */
package com.cisco.nm.dice.pkgs.features.resourceclass.dm;

import com.cisco.nm.util.collections.Checkpoint;

public interface ResourceClassPropertiesListener 
{
    Checkpoint checkAddElement(ResourceClassProperty e);
    Checkpoint checkRemoveElement(ResourceClassProperty e);
    void elementAdded(ResourceClassProperty e);
    void elementRemoved(ResourceClassProperty e);
}
