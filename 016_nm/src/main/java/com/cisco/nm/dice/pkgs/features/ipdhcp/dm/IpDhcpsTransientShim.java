/*
 * Lets a listener sit inside a serializable listener set without being serialized itself; while
 * the wrapped listener is present, each call is passed straight to it.
 */
package com.cisco.nm.dice.pkgs.features.ipdhcp.dm;

import com.cisco.nm.util.collections.Checkpoint;

// forwards to a listener that is not serialized; after deserialization the calls do nothing
public class IpDhcpsTransientShim implements java.io.Serializable, IpDhcpsListener
{
    private transient IpDhcpsListener _listener;

    public IpDhcpsTransientShim(IpDhcpsListener listener) {
	_listener = listener;
    }

    public Checkpoint checkAddElement(IpDhcp e) {
        // With no listener the checks return null rather than a Checkpoint, and IpDhcps adds that
        // null to its Checkpoints before consolidating.
        return (_listener == null) ? null : _listener.checkAddElement(e);
    }

    public Checkpoint checkRemoveElement(IpDhcp e) {
        return (_listener == null) ? null : _listener.checkRemoveElement(e);
    }

    public void elementAdded(IpDhcp e) {
        if (_listener != null) _listener.elementAdded(e);
    }

    public void elementRemoved(IpDhcp e) {
        if (_listener != null) _listener.elementRemoved(e);
    }
}
