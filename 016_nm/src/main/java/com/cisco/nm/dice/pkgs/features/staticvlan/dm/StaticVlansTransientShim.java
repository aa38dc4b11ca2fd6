/*
 * Listener that forwards every callback to a wrapped listener held in a transient field, so the
 * wrapper can be serialized with the collection while the wrapped listener is not. After
 * deserialization the field is null: the checks then return null and the notifications do nothing.
 */
package com.cisco.nm.dice.pkgs.features.staticvlan.dm;

import com.cisco.nm.util.collections.Checkpoint;

import java.io.Serializable;

public class StaticVlansTransientShim
    implements Serializable, StaticVlansListener
{
    private transient StaticVlansListener _listener;

    public StaticVlansTransientShim(StaticVlansListener listener) { _listener = listener; }

    public Checkpoint checkAddElement(StaticVlan e) { return (_listener == null) ? null : _listener.checkAddElement(e); }

    public Checkpoint checkRemoveElement(StaticVlan e) { return (_listener == null) ? null : _listener.checkRemoveElement(e); }

    public void elementAdded(StaticVlan e) { if (_listener != null) _listener.elementAdded(e); }

    public void elementRemoved(StaticVlan e) { if (_listener != null) _listener.elementRemoved(e); }
}
