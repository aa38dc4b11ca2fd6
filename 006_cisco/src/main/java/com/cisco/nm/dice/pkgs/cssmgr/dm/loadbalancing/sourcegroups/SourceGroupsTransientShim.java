/*
 * Serializable SourceGroupsListener that forwards each call to a transient wrapped listener; after
 * deserialization that listener is null and calls do nothing.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.sourcegroups;

import com.cisco.nm.util.collections.Checkpoint;

public class  SourceGroupsTransientShim 
implements java.io.Serializable, SourceGroupsListener
{

    private transient SourceGroupsListener _listener;

    public SourceGroupsTransientShim(SourceGroupsListener listener)
    {
        _listener = listener;
    }

    public Checkpoint checkAddElement(SourceGroup e)
    {
        // Without a listener this returns null, which SourceGroups adds to its Checkpoints
        // unchanged.
        return ( _listener == null ? null : _listener.checkAddElement(e) );
    }
    public Checkpoint checkRemoveElement(SourceGroup e)
    {
        return ( _listener == null ? null : _listener.checkRemoveElement(e) );
    }

    public void elementAdded(SourceGroup e)
    {
        if (_listener != null)
            _listener.elementAdded(e);
    }
    public void elementRemoved(SourceGroup e)
    {
        if (_listener != null)
            _listener.elementRemoved(e);
    }

}
