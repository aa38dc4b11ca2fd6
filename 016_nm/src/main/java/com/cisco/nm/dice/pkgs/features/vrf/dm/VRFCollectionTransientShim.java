/*
 * Serializable wrapper that forwards each VRF collection check and each add or remove event to a
 * listener that it does not serialize.
 */
package com.cisco.nm.dice.pkgs.features.vrf.dm;

import com.cisco.nm.util.collections.Checkpoint;

import java.io.Serializable;

public class VRFCollectionTransientShim implements Serializable, VRFCollectionListener
{
    /**
     * Transient, so it is null after deserialization, as it is when null is passed in; then both
     * checks return null instead of a Checkpoint and the add and remove events are dropped.
     */
    private transient VRFCollectionListener _listener;

    public VRFCollectionTransientShim(VRFCollectionListener listener)
    {
        _listener = listener;
    }

    public Checkpoint checkAddElement(VRF e)
    {
        return _listener == null ? null : _listener.checkAddElement(e);
    }

    public Checkpoint checkRemoveElement(VRF e)
    {
        return _listener == null ? null : _listener.checkRemoveElement(e);
    }

    public void elementAdded(VRF e)
    {
        if (_listener != null)
        {
            _listener.elementAdded(e);
        }
    }

    public void elementRemoved(VRF e)
    {
        if (_listener != null)
        {
            _listener.elementRemoved(e);
        }
    }
}
