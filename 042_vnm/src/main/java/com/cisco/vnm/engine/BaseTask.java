/*
 * Carries the state a WorkTask needs: a ready flag cleared by activate, an updated mark set and
 * cleared by the task container, and a done flag set by terminate and by interrupt.
 */
package com.cisco.vnm.engine;

import java.util.Date;

public class BaseTask implements WorkTask {
	private boolean ready = true;
	private boolean updated = false;
	private boolean done = false;
	private String name = null;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isReady() {
		return ready;
	}

	public boolean isUpdated() {
		return updated;
	}

	public boolean isTerminated() {
		return done;
	}

	public void activate() {
		ready = false;
	}

	public void terminate() {
		done = true;
	}

	public void interrupt() {
		done = true;
	}

	public void setUpdated(boolean updated) {
		this.updated = updated;
	}

	public void setReady(boolean ready) {
		this.ready = ready;
	}

	/**
	 * With no schedule, WorkTaskContainer.getReady hands this task out as soon as it is ready.
	 */
	public Date getScheduledTime() {
		return null;
	}
}
