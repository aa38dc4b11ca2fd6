/*
 * Gives every PolicyModelListenersListener callback a default: both checks return
 * Checkpoint.allowQuietly() and both notifications do nothing, so a subclass overrides only the
 * callbacks it needs.
 */
package com.cisco.nm.dice.pkgs.features.connectionpolicy.dm;

public abstract class PolicyModelListenersAdapter implements PolicyModelListenersListener {

    // no-op for all methods

    public com.cisco.nm.util.collections.Checkpoint checkAddElement(PolicyModelListenerIf e) {
	return com.cisco.nm.util.collections.Checkpoint.allowQuietly();
    }

    public com.cisco.nm.util.collections.Checkpoint checkRemoveElement(PolicyModelListenerIf e) {
	return com.cisco.nm.util.collections.Checkpoint.allowQuietly();
    }

    public void elementAdded(PolicyModelListenerIf e) {}

    public void elementRemoved(PolicyModelListenerIf e) {}

}
