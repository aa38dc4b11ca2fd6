/*
 * Forwards each PolicyMapsListener call to a wrapped listener held in a transient field, so the
 * shim itself can be serialized without the listener.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.util.collections.Checkpoint;

import java.io.Serializable;

public class PolicyMapsTransientShim implements Serializable, PolicyMapsListener
{
 
    /**
     * Null after deserialization or when built with null; then both checks return null and both
     * notifications are skipped.
     */
    private transient PolicyMapsListener _listener;

    public PolicyMapsTransientShim(PolicyMapsListener listener)
    {
        this._listener = listener;
    }

    public Checkpoint checkAddElement(PolicyMap e)
    {
        return ((null==_listener)?null:_listener.checkAddElement(e));
    }

    public Checkpoint checkRemoveElement(PolicyMap e)
    {
        return ((null==_listener)?null:_listener.checkRemoveElement(e));
    }

    public void elementAdded(PolicyMap e)
    {
        if (null!=_listener)
        {
            _listener.elementAdded(e);
        }
    }

    public void elementRemoved(PolicyMap e)
    {
        if (null!=_listener)
        {
            _listener.elementRemoved(e);
        }
    }
}
