/*
 * Serializable ActionGroupsListener that forwards each call to a wrapped listener held in a
 * transient field. Java serialization does not write that field, so after deserialization it is
 * null: both checks then return null and both notifications do nothing.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.util.collections.Checkpoint;

import java.io.Serializable;

public class ActionGroupsTransientShim implements Serializable, ActionGroupsListener
{
    public ActionGroupsTransientShim(ActionGroupsListener listener)
    {
        _listener = listener;
    }

    public Checkpoint checkAddElement(ActionGroup e)
    {
        return _listener == null ? null : _listener.checkAddElement(e);
    }

    public Checkpoint checkRemoveElement(ActionGroup e)
    {
        return _listener == null ? null : _listener.checkRemoveElement(e);
    }

    public void elementAdded(ActionGroup e)
    {
        if (_listener != null) {
            _listener.elementAdded(e);
        }
    }

    public void elementRemoved(ActionGroup e)
    {
        if (_listener != null) {
            _listener.elementRemoved(e);
        }
    }

    private transient ActionGroupsListener _listener;
}
