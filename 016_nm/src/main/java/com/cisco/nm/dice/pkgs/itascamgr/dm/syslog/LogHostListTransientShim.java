/*
 * Forwards each LogHostListListener callback to a wrapped listener held in a transient field, so
 * the shim can be serialized without serializing the listener it wraps.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.syslog;

import com.cisco.nm.util.collections.Checkpoint;

import java.io.Serializable;

public class LogHostListTransientShim implements Serializable, LogHostListListener {
    /**
     * Java serialization leaves a transient field null after reading, so a deserialized shim
     * returns null from both checks and ignores both notifications.
     */
    private transient LogHostListListener _listener;
    public LogHostListTransientShim(LogHostListListener listener) {
        _listener = listener;
    }

    public Checkpoint checkAddElement(LogHost e) {
		return _listener == null ? null : _listener.checkAddElement(e);
	}

    public Checkpoint checkRemoveElement(LogHost e) {
 		return _listener == null ? null : _listener.checkRemoveElement(e);
   }

    public void elementAdded(LogHost e) {
		if (_listener != null) _listener.elementAdded(e);
	}

    public void elementRemoved(LogHost e) {
		if (_listener != null) _listener.elementRemoved(e);
    }
}
