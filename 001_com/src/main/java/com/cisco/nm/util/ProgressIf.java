/*
 * Progress callbacks: init sets the step total, start begins, next advances, exit ends, and info
 * reports text.
 */
package com.cisco.nm.util;

public interface ProgressIf {
	// processing progress
	public void init(long nofSteps);
	public void clear();
	public void start();
	public void expectTimeout(long maxInactivitySecs);
	public void next(long step);
	public void next();
	public void exit();
	// information
	public void info(String msg);
}
