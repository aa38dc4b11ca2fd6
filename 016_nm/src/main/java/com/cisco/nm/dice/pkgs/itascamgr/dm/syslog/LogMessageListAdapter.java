/*
 * Gives every LogMessageListListener callback a default: checks return Checkpoint.allowQuietly()
 * and notifications do nothing, so a subclass overrides only what it needs.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.syslog;

import com.cisco.nm.util.collections.Checkpoint;

public abstract class LogMessageListAdapter implements LogMessageListListener {
    public Checkpoint checkAddElement(LogMessage e) {
		return Checkpoint.allowQuietly();
	}

    public Checkpoint checkRemoveElement(LogMessage e) {
		return Checkpoint.allowQuietly();
	}

    public void elementAdded(LogMessage e) {
	}

    public void elementRemoved(LogMessage e) {
	}
}
