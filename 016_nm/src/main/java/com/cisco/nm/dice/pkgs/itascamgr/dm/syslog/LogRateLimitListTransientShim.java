/*
 * Passes each LogRateLimitListListener callback on to a listener held in a transient field,
 * letting the shim be serialized while the listener itself is not.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.syslog;

import com.cisco.nm.util.collections.Checkpoint;

import java.io.Serializable;

public class LogRateLimitListTransientShim implements Serializable, LogRateLimitListListener {
    /**
     * Deserialization leaves this null, so both checks then return null and both notifications do
     * nothing.
     */
    private transient LogRateLimitListListener _listener;
    public LogRateLimitListTransientShim(LogRateLimitListListener listener) {
        _listener = listener;
    }

    public Checkpoint checkAddElement(LogRateLimit e) {
		return _listener == null ? null : _listener.checkAddElement(e);
	}

    public Checkpoint checkRemoveElement(LogRateLimit e) {
 		return _listener == null ? null : _listener.checkRemoveElement(e);
   }

    public void elementAdded(LogRateLimit e) {
		if (_listener != null) _listener.elementAdded(e);
	}

    public void elementRemoved(LogRateLimit e) {
		if (_listener != null) _listener.elementRemoved(e);
    }
}
