/*
 * Base SourceGroupsListener that allows every add and remove with Checkpoint.allowQuietly and
 * ignores notifications, so subclasses override only what they need.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.sourcegroups;

import com.cisco.nm.util.collections.Checkpoint;

public abstract class  SourceGroupsAdapter 
implements SourceGroupsListener
{

    public Checkpoint checkAddElement(SourceGroup e)
    {
        return Checkpoint.allowQuietly();
    }
    public Checkpoint checkRemoveElement(SourceGroup e)
    {
        return Checkpoint.allowQuietly();
    }

    public void elementAdded(SourceGroup e) {}
    public void elementRemoved(SourceGroup e) {}

}
