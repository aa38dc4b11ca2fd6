/*
 * Callback contract used by SourceGroups: checks return a Checkpoint for a proposed add or remove;
 * the others report the element.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.sourcegroups;

import com.cisco.nm.util.collections.Checkpoint;

public abstract interface SourceGroupsListener {

    public abstract Checkpoint checkAddElement(SourceGroup e);
    public abstract Checkpoint checkRemoveElement(SourceGroup e);

    public abstract void elementAdded(SourceGroup e);
    public abstract void elementRemoved(SourceGroup e);

}
