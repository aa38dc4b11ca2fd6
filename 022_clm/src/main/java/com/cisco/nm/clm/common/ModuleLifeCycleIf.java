/*
 * Lifecycle hooks that let a module be stopped, paused and resumed.
 */
package com.cisco.nm.clm.common;

public interface ModuleLifeCycleIf {
	public void stop();
	public void pause();
	public void resume();
}
