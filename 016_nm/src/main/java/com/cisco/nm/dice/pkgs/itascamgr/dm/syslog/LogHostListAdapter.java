/*
 * Supplies a default for every LogHostListListener callback: both checks return
 * Checkpoint.allowQuietly() and both notifications do nothing, so a subclass overrides only the
 * hooks it needs.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.syslog;

import com.cisco.nm.util.collections.Checkpoint;

public abstract class LogHostListAdapter implements LogHostListListener {

    public Checkpoint checkAddElement(LogHost e) {
		return Checkpoint.allowQuietly();
	}

    public Checkpoint checkRemoveElement(LogHost e) {
		return Checkpoint.allowQuietly();
	}

    public void elementAdded(LogHost e) {
	}

    public void elementRemoved(LogHost e) {
	}
}
