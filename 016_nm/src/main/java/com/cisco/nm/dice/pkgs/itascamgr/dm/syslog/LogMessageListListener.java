package com.cisco.nm.dice.pkgs.itascamgr.dm.syslog;

import com.cisco.nm.util.collections.Checkpoint;

/**
 * Lists the callbacks LogMessageList sends: a Checkpoint-returning check for adding and for
 * removing, plus notices after each.
 */
public interface LogMessageListListener {
	public Checkpoint checkAddElement(LogMessage e);
	public Checkpoint checkRemoveElement(LogMessage e);
	public void elementAdded(LogMessage e);
	public void elementRemoved(LogMessage e);
}
