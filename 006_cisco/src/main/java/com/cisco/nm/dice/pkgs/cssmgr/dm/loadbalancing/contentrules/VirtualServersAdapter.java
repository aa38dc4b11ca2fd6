/*
 * Base listener that allows every add and remove quietly and ignores both notices, so a subclass
 * overrides only what it needs.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules;

import com.cisco.nm.util.collections.Checkpoint;

abstract public class VirtualServersAdapter implements VirtualServersListener {
    public Checkpoint checkAddElement(VIP e) {
        return Checkpoint.allowQuietly();
    }

    public Checkpoint checkRemoveElement(VIP e) {
        return Checkpoint.allowQuietly();
    }

    public void elementAdded(VIP e) {
    }

    public void elementRemoved(VIP e) {
    }
}
