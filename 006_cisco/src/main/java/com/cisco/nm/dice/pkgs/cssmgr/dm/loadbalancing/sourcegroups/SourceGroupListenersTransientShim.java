/*
 * Serializable listener that forwards each SourceGroupListenersListener call to a wrapped
 * listener; because that listener is transient, a deserialized shim holds null and every call then
 * does nothing.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.sourcegroups;

import com.cisco.nm.util.collections.Checkpoint;

public class  SourceGroupListenersTransientShim 
implements java.io.Serializable, SourceGroupListenersListener
{

    private transient SourceGroupListenersListener _listener;


    public SourceGroupListenersTransientShim(SourceGroupListenersListener listener)
    {
        _listener = listener;
    }

    public Checkpoint checkAddElement(SourceGroupChangeListenerIf e)
    {
        // With no listener the check yields null rather than a Checkpoint, so anything collecting
        // these results must accept null.
        return ( _listener == null ? null : _listener.checkAddElement(e) );
    }
    public Checkpoint checkRemoveElement(SourceGroupChangeListenerIf e)
    {
        return ( _listener == null ? null : _listener.checkRemoveElement(e) );
    }

    public void elementAdded(SourceGroupChangeListenerIf e)
    {
        if (_listener != null)
            _listener.elementAdded(e);
    }
    public void elementRemoved(SourceGroupChangeListenerIf e)
    {
        if (_listener != null)
            _listener.elementRemoved(e);
    }

}
