package com.cisco.nm.dice.pkgs.itascamgr.dm.syslog;

import com.cisco.nm.util.collections.Checkpoint;

/**
 * Declares the callbacks a LogRateLimitList relays: add and remove checks yielding a Checkpoint,
 * and notifications after each change.
 */
public interface LogRateLimitListListener {
	public Checkpoint checkAddElement(LogRateLimit e);
	public Checkpoint checkRemoveElement(LogRateLimit e);
	public void elementAdded(LogRateLimit e);
	public void elementRemoved(LogRateLimit e);
}
