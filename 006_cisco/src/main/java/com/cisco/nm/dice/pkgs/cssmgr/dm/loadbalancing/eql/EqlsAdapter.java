/*
 * Base EqlsListener whose checks return Checkpoint.allowQuietly and whose notifications do
 * nothing, so a subclass overrides only the callbacks it needs.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.eql;

import com.cisco.nm.util.collections.Checkpoint;

public abstract class EqlsAdapter implements EqlsListener {
    public Checkpoint checkAddElement(final Eql e) {
        // No opinion, allow without notification...
        return Checkpoint.allowQuietly();
    }
    public Checkpoint checkRemoveElement(final Eql e) {
        // No opinion, allow without notification...
        return Checkpoint.allowQuietly();
    }
    public void elementAdded(final Eql e) {}
    public void elementRemoved(final Eql e) {}
}
