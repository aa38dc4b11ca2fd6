/*
 * Base listener for resource class collections: both checks return Checkpoint.allowQuietly() and
 * both notifications do nothing, so a subclass overrides only the callbacks it needs.
 */
package com.cisco.nm.dice.pkgs.features.resourceclass.dm;

import com.cisco.nm.util.collections.Checkpoint;

public abstract class ResourceClassCollectionAdapter implements ResourceClassCollectionListener {
    public Checkpoint checkAddElement(ResourceClass e) {
        return Checkpoint.allowQuietly();
    }

    public Checkpoint checkRemoveElement(ResourceClass e) {
        return Checkpoint.allowQuietly();
    }

    public void elementAdded(ResourceClass e) { }
    public void elementRemoved(ResourceClass e) { }
}
