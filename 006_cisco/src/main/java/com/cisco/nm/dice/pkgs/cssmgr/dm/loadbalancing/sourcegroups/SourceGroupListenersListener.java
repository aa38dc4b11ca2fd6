/*
 * Callback contract for a collection of SourceGroupChangeListenerIf elements: the check methods
 * return a Checkpoint for a proposed add or remove, and the other two are told of an added or
 * removed element.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.sourcegroups;

import com.cisco.nm.util.collections.Checkpoint;

public abstract interface SourceGroupListenersListener {

    public abstract Checkpoint checkAddElement(SourceGroupChangeListenerIf e);
    public abstract Checkpoint checkRemoveElement(SourceGroupChangeListenerIf e);

    public abstract void elementAdded(SourceGroupChangeListenerIf e);
    public abstract void elementRemoved(SourceGroupChangeListenerIf e);

}
