/*
 * Observer of PolicyModelListeners: each check returns a Checkpoint that the collection merges
 * across observers, and the element methods receive its broadcasts.
 */
package com.cisco.nm.dice.pkgs.features.connectionpolicy.dm;

public interface PolicyModelListenersListener {

    public com.cisco.nm.util.collections.Checkpoint checkAddElement(PolicyModelListenerIf e);

    public com.cisco.nm.util.collections.Checkpoint checkRemoveElement(PolicyModelListenerIf e);

    public void elementAdded(PolicyModelListenerIf e);

    public void elementRemoved(PolicyModelListenerIf e);

}
