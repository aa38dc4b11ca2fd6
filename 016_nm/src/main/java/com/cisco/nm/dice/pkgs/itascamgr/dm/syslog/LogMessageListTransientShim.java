/*
 * Relays LogMessageListListener callbacks to a listener stored in a transient field, so
 * serializing the shim leaves that listener out.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.syslog;

import com.cisco.nm.util.collections.Checkpoint;

import java.io.Serializable;

public class LogMessageListTransientShim implements Serializable, LogMessageListListener {
    /**
     * Null after deserialization, which makes both checks return null and both notifications do
     * nothing.
     */
    private transient LogMessageListListener _listener;
    public LogMessageListTransientShim(LogMessageListListener listener) {
        _listener = listener;
    }

    public Checkpoint checkAddElement(LogMessage e) {
		return _listener == null ? null : _listener.checkAddElement(e);
	}

    public Checkpoint checkRemoveElement(LogMessage e) {
 		return _listener == null ? null : _listener.checkRemoveElement(e);
   }

    public void elementAdded(LogMessage e) {
		if (_listener != null) _listener.elementAdded(e);
	}

    public void elementRemoved(LogMessage e) {
		if (_listener != null) _listener.elementRemoved(e);
    }
}
