package com.cisco.nm.dice.transport;

import com.cisco.nm.lib.cmdsvc.CliCmd;
import com.cisco.nm.util.collections.Checkpoint;

import java.io.Serializable;

/**
 * For use by objects listening on collections but must
 * be serializable themselves. (Typically applying without
 * side effects this would be by using null checks on
 * the actual listener variable. But use of the transient
 * modifer is sometimes quicker).
 */
public class CliCmdsTransientShim implements Serializable, CliCmdsListener
{
    /**
     * Transient, so the listener is not serialized and is null after deserialization; every method
     * then does nothing.
     */
    private transient CliCmdsListener _listener;

    public CliCmdsTransientShim(CliCmdsListener listener)
    {
        _listener = listener;
    }

    public Checkpoint checkAddElement(CliCmd e)
    {
        // With no listener attached, callers get null here instead of a checkpoint.
        return _listener == null ? null : _listener.checkAddElement(e);
    }

    public Checkpoint checkRemoveElement(CliCmd e)
    {
        return _listener == null ? null : _listener.checkRemoveElement(e);
    }

    public void elementAdded(CliCmd e)
    {
        if (_listener != null)
        {
            _listener.elementAdded(e);
        }
    }

    public void elementRemoved(CliCmd e)
    {
        if (_listener != null)
        {
            _listener.elementRemoved(e);
        }
    }
}
