package com.cisco.nm.runner.client;

/**
 * The class holds the statistics of function invocations.
 */
public class FunctionRunnerInvocationStatistics
{
	/**
	 * An immutable snapshot of counters; the values are independent reads and need not add up
	 * consistently.
	 */
	private int maxConfiguredRunningInvocations;
	private int queuedInvocations;
	private int runningInvocations;
	private int completedInvocations;
	
	/**
	 * Constructor.
	 * @param maxConfiguredRunningInvocations Max configured running invocations allowed.
	 * @param queuedInvocations Number of invocations queued.
	 * @param runningInvocations Number of invocations running.
	 * @param completedInvocations Number of completed invocations.
	 */
	public FunctionRunnerInvocationStatistics(int maxConfiguredRunningInvocations, int queuedInvocations, int runningInvocations, int completedInvocations)
	{
		// No check is made; any int, including negatives, is stored as given.
		this.maxConfiguredRunningInvocations=maxConfiguredRunningInvocations;
		this.queuedInvocations=queuedInvocations;
		this.runningInvocations=runningInvocations;
		this.completedInvocations=completedInvocations;
	}

	public int getMaxConfiguredRunningInvocations()
	{
		return maxConfiguredRunningInvocations;
	}

	public int getQueuedInvocations()
	{
		return queuedInvocations;
	}

	public int getRunningInvocations()
	{
		return runningInvocations;
	}

	public int getCompletedInvocations()
	{
		return completedInvocations;
	}
}
