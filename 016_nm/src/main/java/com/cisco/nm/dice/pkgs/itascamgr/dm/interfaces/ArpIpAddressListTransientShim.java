/*
 * Wraps a listener in a Serializable object that holds it transiently, and forwards every callback
 * to it while the reference is set.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces;

import com.cisco.nm.util.collections.Checkpoint;

import java.io.Serializable;

public class ArpIpAddressListTransientShim implements Serializable, ArpIpAddressListListener {
    public ArpIpAddressListTransientShim(ArpIpAddressListListener listener) {
        _listener = listener;
    }
    public Checkpoint checkAddElement(ArpIpAddress e) {
        return (null == _listener) ? null : _listener.checkAddElement(e);
    }
    public Checkpoint checkRemoveElement(ArpIpAddress e) {
        return (null == _listener) ? null : _listener.checkRemoveElement(e);
    }
    public void elementAdded(ArpIpAddress e) {
        if (null != _listener) {
            _listener.elementAdded(e);
        }
    }
    public void elementRemoved(ArpIpAddress e) {
        if (null != _listener) {
            _listener.elementRemoved(e);
        }
    }
    /**
     * Because this is transient, a deserialized shim holds null here, so its checks return null
     * and its notifications do nothing.
     */
    private transient ArpIpAddressListListener _listener;
}
