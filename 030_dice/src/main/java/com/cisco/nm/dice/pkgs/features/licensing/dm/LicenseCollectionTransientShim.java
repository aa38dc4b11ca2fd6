/*
 * Forwards each listener call to a wrapped listener held in a transient field, so that listener is
 * not serialized with the shim. After deserialization the field is null. The check methods then
 * return null, and the notifications do nothing.
 */
package com.cisco.nm.dice.pkgs.features.licensing.dm;

import com.cisco.nm.util.collections.Checkpoint;

import java.io.Serializable;

/**
Used internally
 */
public class LicenseCollectionTransientShim implements Serializable, LicenseCollectionListener
{
    private transient LicenseCollectionListener _listener;
    public LicenseCollectionTransientShim(LicenseCollectionListener listener) { _listener = listener; }
    public Checkpoint checkAddElement(final License v) { return _listener == null ? null : _listener.checkAddElement(v); }
    public Checkpoint checkRemoveElement(final License v) { return _listener == null ? null :_listener.checkRemoveElement(v); }
    public void elementAdded(final License v) { if (_listener != null) _listener.elementAdded(v); }
    public void elementRemoved(final License v) { if (_listener != null) _listener.elementRemoved(v); }
}
