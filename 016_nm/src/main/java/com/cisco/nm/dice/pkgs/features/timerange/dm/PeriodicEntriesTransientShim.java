/*
 * Serializable forwarder for PeriodicEntries listener callbacks. The wrapped listener is transient
 * and comes back null after deserialization; from then on, checks return null and notifications do
 * nothing.
 */
package com.cisco.nm.dice.pkgs.features.timerange.dm;

import com.cisco.nm.util.collections.Checkpoint;

import java.io.Serializable;

public class PeriodicEntriesTransientShim implements Serializable, PeriodicEntriesListener
{
    /**
     * Transient keeps the wrapped listener out of the serialized form, so it does not need to be
     * Serializable.
     */
    private transient PeriodicEntriesListener _listener;

    public PeriodicEntriesTransientShim(PeriodicEntriesListener listener)
    {
        _listener = listener;
    }


    public Checkpoint checkAddElement(PeriodicEntry e)
    {
        return _listener==null ? null : _listener.checkAddElement(e);
    }

    public Checkpoint checkRemoveElement(PeriodicEntry e)
    {
        return _listener==null ? null : _listener.checkRemoveElement(e);
    }

    public void elementAdded(PeriodicEntry e)
    {
        if (_listener!=null)
            _listener.elementAdded(e);
    }

    public void elementRemoved(PeriodicEntry e)
    {
        if (_listener!=null)
            _listener.elementRemoved(e);
    }

}
