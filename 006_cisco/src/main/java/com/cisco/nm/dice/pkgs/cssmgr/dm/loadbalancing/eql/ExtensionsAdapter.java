/*
 * Do-nothing ExtensionsListener: both checks return Checkpoint.allowQuietly and both notifications
 * are empty, so subclasses override only what they need.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.eql;

import com.cisco.nm.util.collections.Checkpoint;

public abstract class ExtensionsAdapter implements ExtensionsListener {
    public Checkpoint checkAddElement(final Extension e) {
        // No opinion, allow without notification...
        return Checkpoint.allowQuietly();
    }
    public Checkpoint checkRemoveElement(final Extension e) {
        // No opinion, allow without notification...
        return Checkpoint.allowQuietly();
    }
    public void elementAdded(final Extension e) {}
    public void elementRemoved(final Extension e) {}
}
