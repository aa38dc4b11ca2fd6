/*
 * Callbacks that Extensions forwards to its listeners: checks that return a Checkpoint, and
 * notifications of an added or removed Extension.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.eql;

import com.cisco.nm.util.collections.Checkpoint;

public interface ExtensionsListener {
    public Checkpoint checkAddElement(final Extension e);
    public Checkpoint checkRemoveElement(final Extension e);

    public void elementAdded(final Extension e);
    public void elementRemoved(final Extension e);
}
