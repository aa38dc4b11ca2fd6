/*
 * Base listener for property stores: both checks return Checkpoint.allowQuietly() and both
 * notifications are empty, so a subclass overrides only the callbacks it cares about.
 */
package com.cisco.nm.dice.pkgs.features.resourceclass.dm;

import com.cisco.nm.util.collections.Checkpoint;

public abstract class ResourceClassPropertiesAdapter implements ResourceClassPropertiesListener {
    public Checkpoint checkAddElement(ResourceClassProperty e) {
        return Checkpoint.allowQuietly();
    }

    public Checkpoint checkRemoveElement(ResourceClassProperty e) {
        return Checkpoint.allowQuietly();
    }

    public void elementAdded(ResourceClassProperty e) { }
    public void elementRemoved(ResourceClassProperty e) { }
}
