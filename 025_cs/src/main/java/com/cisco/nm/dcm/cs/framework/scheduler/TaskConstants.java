/*
 * Shared enums for task status, schedule frequency, destination and on/off switches, plus a start
 * delay constant; Scheduler implements it to use Status directly.
 */
package com.cisco.nm.dcm.cs.framework.scheduler;

public interface TaskConstants
{
	public static enum EnableDisable
	{
		enable, disable
	}

	public static enum Status
	{
		NotStarted, Stopped, LastRun, Failed, EndSchedule, WrongSchedule
	}

	public static enum ScheduleBy
	{
		Once, Daily, Weekly, Monthly
	}

	public static enum Destination
	{
		email, file
	}

	public static final int STARTDELAY = 10000;
}
