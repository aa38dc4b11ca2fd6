/*
 * Forwards ExtensionsListener calls to a listener kept in a transient field, so serializing the
 * shim leaves the listener behind. After deserialization the field is null, so checks return null
 * and notifications are dropped. It does not override equals, so a set finds it only by the same
 * shim instance.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.eql;

import com.cisco.nm.util.collections.Checkpoint;

import java.io.Serializable;

public class ExtensionsTransientShim implements Serializable, ExtensionsListener
{
    private transient ExtensionsListener _listener;

    public ExtensionsTransientShim( final ExtensionsListener listener) {
        super();
        _listener = listener;
    }

    public Checkpoint checkAddElement(final Extension e) {
        return (_listener == null) ? null : _listener.checkAddElement(e);
    }

    public Checkpoint checkRemoveElement(final Extension e) {
        return (_listener == null) ? null : _listener.checkRemoveElement(e);
    }

    public void elementAdded(final Extension e) {
        if (_listener == null ) {
            return;
        }
        _listener.elementAdded(e);
    }

    public void elementRemoved(final Extension e) {
        if (_listener == null ) {
            return;
        }
        _listener.elementRemoved(e);
    }
}
