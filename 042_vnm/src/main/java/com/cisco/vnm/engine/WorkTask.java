/*
 * Defines what the task container and worker threads need from a task: a unique name, state flags
 * and an optional schedule.
 */
package com.cisco.vnm.engine;

import java.util.Date;

public interface WorkTask {
	public String getName();

	public boolean isReady();

	public boolean isUpdated();

	public boolean isTerminated();

	public void activate();

	public void terminate();

	public void interrupt();

	public void setUpdated(boolean updated);

	public Date getScheduledTime();
}
