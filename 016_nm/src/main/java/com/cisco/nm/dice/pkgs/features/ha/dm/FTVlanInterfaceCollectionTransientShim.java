/*
 * Forwards each listener call to a wrapped listener held in a transient field, so that listener is
 * left out when the shim is serialized. After deserialization the field is null: the checks then
 * return null, and the notifications are dropped.
 */
package com.cisco.nm.dice.pkgs.features.ha.dm;

import com.cisco.nm.util.collections.Checkpoint;

import java.io.Serializable;

public class FTVlanInterfaceCollectionTransientShim implements Serializable, FTVlanInterfaceCollectionListener
{
    private transient FTVlanInterfaceCollectionListener _listener;

    public FTVlanInterfaceCollectionTransientShim(final FTVlanInterfaceCollectionListener listener)
    {
	_listener = listener;
    }

    public Checkpoint checkAddElement(final FTVlan e)
    {
	return _listener == null ? null : _listener.checkAddElement(e);
    }

    public Checkpoint checkRemoveElement(final FTVlan e)
    {
	return _listener == null ? null : _listener.checkRemoveElement(e);
    }

    public void elementAdded(final FTVlan e)
    {
	if (_listener != null)
	    _listener.elementAdded(e);
    }

    public void elementRemoved(final FTVlan e)
    {
	if (_listener != null)
	    _listener.elementRemoved(e);
    }
}
