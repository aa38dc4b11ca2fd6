/*
 * Forwards each DeviceObjectsListener call to a wrapped listener held in a transient field, so the
 * shim can be serialized while the wrapped listener is not written. After deserialization the
 * field is null, and then both checks return null and both notifications do nothing.
 */
package com.cisco.nm.dice.pkgs.features.rbac.dm;

import com.cisco.nm.util.collections.Checkpoint;

import java.io.Serializable;

public class DeviceObjectsTransientShim implements Serializable, DeviceObjectsListener
{
    /* constructors */
    public DeviceObjectsTransientShim(DeviceObjectsListener listener)
        { _listener = listener; }
    /* 'DeviceObjectsListener' interface methods */
    public Checkpoint checkAddElement(DeviceObject e)
        { return _listener == null ? null : _listener.checkAddElement(e); }
    public Checkpoint checkRemoveElement(DeviceObject e)
        { return _listener == null ? null : _listener.checkRemoveElement(e); }
    public void elementAdded(DeviceObject e)
        { if (_listener != null) _listener.elementAdded(e); }
    public void elementRemoved(DeviceObject e)
        { if (_listener != null) _listener.elementRemoved(e); }
    private transient DeviceObjectsListener _listener;
}
