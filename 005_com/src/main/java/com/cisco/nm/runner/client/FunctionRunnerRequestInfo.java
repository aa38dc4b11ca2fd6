package com.cisco.nm.runner.client;

import com.cisco.nm.runner.PackageRepositoryRunnerRequest;

/**
 * This class holds information about a Function Running request.
 */
public class FunctionRunnerRequestInfo
{
	/**
	 * A plain mutable holder with no synchronization; after completion an instance may be kept in
	 * the scheduler's history and returned to management callers.
	 */
	private long submissionTime;
	private long startTime;
	private long completionTime;
	private int runId;
	private int threadPriority;
	private String packageId;
	private String functionName;
	private String topItemLocationPath;
	private String currentStackItemLocationPath;
	private String currentFunctionItemLocationPath;
	private PackageRepositoryRunnerRequest.Status status;
	private PackageRepositoryRunnerRequest.CompletedSubStatus completedSubStatus;
	
	/**
	 * Return the request submission time (in milliseconds)
	 * @return Submission Time.
	 */
	public long getSubmissionTime()
	{
		// The unit is milliseconds per the setter; zero means the value was never set.
		return submissionTime;
	}
	
	/**
	 * Set the request submission time in milliseconds
	 * @param submissionTime Submission time
	 */
	public void setSubmissionTime(long submissionTime)
	{
		this.submissionTime=submissionTime;
	}

	/**
	 * Return the request start time.
	 * @return Start Time.
	 */
	public long getStartTime()
	{
		// Zero means the value was never set.
		return startTime;
	}
	
	/**
	 * Set the request start time.
	 * @param startTime Start time.
	 */
	public void setStartTime(long startTime)
	{
		this.startTime=startTime;
	}
	
	/**
	 * Return the request completion time.
	 * @return Completion Time.
	 */
	public long getCompletionTime()
	{
		// Zero means the value was never set.
		return completionTime;
	}
	
	/**
	 * Set the request completion time.
	 * @param completionTime Completion time.
	 */
	public void setCompletionTime(long completionTime)
	{
		this.completionTime=completionTime;
	}
	
	/**
	 * Return the request ID associated with the function request.
	 * @return Function Request ID.
	 */
	public int getRunId()
	{
		return runId;
	}
	
	/**
	 * Set the request id associated with the function request
	 * @param runId Function request id.
	 */
	public void setRunId(int runId)
	{
		this.runId=runId;
	}
	
	/**
	 * Return the thread priority for the function request.
	 * @return Thread priority.
	 */
	public int getThreadPriority()
	{
		// This is the value recorded here; it is not read back from the live request.
		return threadPriority;
	}
	
	/**
	 * Set the thread priority for the function request.
	 * @param threadPriority Thread priority.
	 */
	public void setThreadPriority(int threadPriority)
	{
		this.threadPriority=threadPriority;
	}
	
	/**
	 * Return the packageId of the package containing the request function.
	 * @return Package Id.
	 */
	public String getPackageId()
	{
		return packageId;
	}
	
	/**
	 * Set the packageId of the package containing the request function.
	 * @param packageId Package id.
	 */
	public void setPackageId(String packageId)
	{
		this.packageId=packageId;
	}
	
	/**
	 * Return the name of the requested function.
	 * @return Function Name
	 */
	public String getFunctionName()
	{
		return functionName;
	}
	
	/**
	 * Set the name of the requested function.
	 * @param functionName Function name
	 */
	public void setFunctionName(String functionName)
	{
		this.functionName=functionName;
	}
	
	/**
	 * Return the path of the top (initial) function running.
	 * @return Path of initial function.
	 */
	public String getTopItemLocationPath()
	{
		// The initial function's path, which stays fixed while the stack and current paths change
		// during the run.
		return topItemLocationPath;
	}
	
	/**
	 * Set the path of the top (initial) function running.
	 * @param itemLocationPath Item location path.
	 */
	public void setTopItemLocationPath(String itemLocationPath)
	{
		this.topItemLocationPath=itemLocationPath;
	}
	
	/**
	 * Return the most recent function pushed on the stack.
	 * @return Path of function pushed.
	 */
	public String getCurrentStackItemLocationPath()
	{
		// This can differ from the current function path while a pushed call has not yet begun
		// running.
		return currentStackItemLocationPath;
	}
	
	/**
	 * Set the most recent function pushed on the stack.
	 * @param itemLocationPath Item location path.
	 */
	public void setCurrentStackItemLocationPath(String itemLocationPath)
	{
		this.currentStackItemLocationPath=itemLocationPath;
	}

	/**
	 * Return the path of the currently running function.
	 * @return Path of function running.
	 */
	public String getCurrentFunctionItemLocationPath()
	{
		return currentFunctionItemLocationPath;
	}
	
	/**
	 * Set the path of the currently running function.
	 * @param itemLocationPath Item location path.
	 */
	public void setCurrentFunctionItemLocationPath(String itemLocationPath)
	{
		this.currentFunctionItemLocationPath=itemLocationPath;
	}
	
	/**
	 * Return the status of the request.
	 * @return Request status.
	 */
	public PackageRepositoryRunnerRequest.Status getStatus()
	{
		return status;
	}
	
	/**
	 * Set the status of the request.
	 * @param status Request status.
	 */
	public void setStatus(PackageRepositoryRunnerRequest.Status status)
	{
		this.status=status;
	}
	
	/**
	 * Return the completed sub-status of the request.
	 * @return Completed sub-status.
	 */
	public PackageRepositoryRunnerRequest.CompletedSubStatus getCompletedSubStatus()
	{
		// This field means something only when the status shows completion; otherwise it may be
		// null.
		return completedSubStatus;
	}
	
	/**
	 * Set the completed sub-status of the request.
	 * @param completedSubStatus Request completed sub-status.
	 */
	public void setCompletedSubStatus(PackageRepositoryRunnerRequest.CompletedSubStatus completedSubStatus)
	{
		this.completedSubStatus=completedSubStatus;
	}
}
