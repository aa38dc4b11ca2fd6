/*
 * Forwards each PolicyRulesListener call to a wrapped listener held in a transient field, so the
 * shim itself can be serialized without the listener.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.util.collections.Checkpoint;

import java.io.Serializable;

public class PolicyRulesTransientShim implements Serializable, PolicyRulesListener
{
 
    /**
     * Null after deserialization or when built with null; then both checks return null and both
     * notifications are skipped.
     */
    private transient PolicyRulesListener _listener;

    public PolicyRulesTransientShim(PolicyRulesListener listener)
    {
        this._listener = listener;
    }

    public Checkpoint checkAddElement(PolicyRule e)
    {
        return ((null==_listener)?null:_listener.checkAddElement(e));
    }

    public Checkpoint checkRemoveElement(PolicyRule e)
    {
        return ((null==_listener)?null:_listener.checkRemoveElement(e));
    }

    public void elementAdded(PolicyRule e)
    {
        if (null!=_listener)
        {
            _listener.elementAdded(e);
        }
    }

    public void elementRemoved(PolicyRule e)
    {
        if (null!=_listener)
        {
            _listener.elementRemoved(e);
        }
    }
}
