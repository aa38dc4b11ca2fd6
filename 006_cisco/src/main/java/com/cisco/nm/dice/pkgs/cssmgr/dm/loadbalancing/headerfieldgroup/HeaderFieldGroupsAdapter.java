/*
 * A listener that passes every add and remove check with Checkpoint.allowQuietly and ignores
 * notifications, so subclasses override only what they need.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.headerfieldgroup;

import com.cisco.nm.util.collections.Checkpoint;

public abstract class HeaderFieldGroupsAdapter
implements HeaderFieldGroupsListener {
    public Checkpoint checkAddElement(HeaderFieldGroup e) {
        return Checkpoint.allowQuietly();
    }

    public Checkpoint checkRemoveElement(HeaderFieldGroup e) {
        return Checkpoint.allowQuietly();
    }

    public void elementAdded(HeaderFieldGroup e) {
    }

    public void elementRemoved(HeaderFieldGroup e) {
    }
}
