package com.cisco.nm.dice.pkgs.itascamgr.dm.syslog;

import com.cisco.nm.util.collections.Checkpoint;

/**
 * Defaults every LogRateLimitListListener callback: both checks return Checkpoint.allowQuietly()
 * and both notifications are empty, so subclasses override only the ones they need.
 */
public abstract class LogRateLimitListAdapter implements LogRateLimitListListener {

    public Checkpoint checkAddElement(LogRateLimit e) {
		return Checkpoint.allowQuietly();
	}

    public Checkpoint checkRemoveElement(LogRateLimit e) {
		return Checkpoint.allowQuietly();
	}

    public void elementAdded(LogRateLimit e) {
	}

    public void elementRemoved(LogRateLimit e) {
	}
}
