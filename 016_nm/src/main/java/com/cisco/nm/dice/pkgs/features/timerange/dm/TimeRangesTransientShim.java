/*
 * Serializable forwarder for TimeRanges listener callbacks. The wrapped listener is transient and
 * becomes null after deserialization; from then on, checks return null and notifications are
 * ignored.
 */
package com.cisco.nm.dice.pkgs.features.timerange.dm;

import com.cisco.nm.util.collections.Checkpoint;

import java.io.Serializable;

public class TimeRangesTransientShim implements Serializable, TimeRangesListener
{
    /**
     * Transient, so the wrapped listener is left out when the shim is serialized.
     */
    private transient TimeRangesListener _listener;

    public TimeRangesTransientShim(TimeRangesListener listener)
    {
        _listener = listener;
    }


    public Checkpoint checkAddElement(TimeRange e)
    {
        return _listener==null ? null : _listener.checkAddElement(e);
    }

    public Checkpoint checkRemoveElement(TimeRange e)
    {
        return _listener==null ? null : _listener.checkRemoveElement(e);
    }

    public void elementAdded(TimeRange e)
    {
        if (_listener!=null)
            _listener.elementAdded(e);
    }

    public void elementRemoved(TimeRange e)
    {
        if (_listener!=null)
            _listener.elementRemoved(e);
    }

}
