/*
 * Declares the four callbacks LogHostList relays: two checks that answer with a Checkpoint, and
 * two notifications with no result.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.syslog;

import com.cisco.nm.util.collections.Checkpoint;

public interface LogHostListListener {
	public Checkpoint checkAddElement(LogHost e);
	public Checkpoint checkRemoveElement(LogHost e);
	public void elementAdded(LogHost e);
	public void elementRemoved(LogHost e);
}
