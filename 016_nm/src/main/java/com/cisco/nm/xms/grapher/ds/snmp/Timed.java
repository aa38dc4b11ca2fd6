package com.cisco.nm.xms.grapher.ds.snmp;

/**
 * Defines an interface for the handler of a timed task
 */
public interface Timed
{
	/**
	 * This is called when the task is scheduled to run.
	 */
	public void execute();
}
