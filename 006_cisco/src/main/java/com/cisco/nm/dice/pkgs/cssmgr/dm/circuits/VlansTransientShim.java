/*
 * Wraps a VlansListener in a transient field, so serializing the shim leaves the listener behind.
 * After deserialization every call is a no-op.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.circuits;

import com.cisco.nm.util.collections.Checkpoint;

import java.io.Serializable;

public class VlansTransientShim implements Serializable, VlansListener
{
    private transient VlansListener _listener;

    public VlansTransientShim(VlansListener listener)
    {
      _listener = listener;
    }

    /**
     * Returns null instead of a Checkpoint when no listener is held.
     */
    public Checkpoint checkAddElement(Vlan e)
    {
        return _listener == null ? null : _listener.checkAddElement(e);
    }

    public Checkpoint checkRemoveElement(Vlan e)
    {
        return _listener == null ? null : _listener.checkRemoveElement(e);
    }

    public void elementAdded(Vlan e)
    {
        if (_listener != null)
            _listener.elementAdded(e);
    }

    public void elementRemoved(Vlan e)
    {
        if (_listener != null)
            _listener.elementRemoved(e);
    }
}
