/*
 * Standard MBean interface: each getter and setter pair defines a read-write attribute named after
 * the method. The description annotations become descriptor fields. All four types are
 * persistable, so every attribute is restored from storage on registration.
 */
package com.cisco.nm.util.config;

/**
 * Management MBean interface for FunctionRunner
 * 
 */

@MgmtDoc(description = "XDE/PAL function runner")
public interface FunctionRunnerMgmtMBean
{
	@MgmtPropertyDoc(description = "Maximum number of functions that can be run concurrently")
    int getMaxRunningSize();

	void setMaxRunningSize(int maxRunningSize);
	
    @MgmtPropertyDoc(description = "Maximum number of completed invocation information records to keep")
    int getCompletedInfoMaxSize();

    void setCompletedInfoMaxSize(int completedInfoMaxSize);
    
    @MgmtPropertyDoc(description = "Logging time for statistics in milliseconds, 0 is off")
    public int getFunctionStatisticsLoggingTime();
    
    public void setFunctionStatisticsLoggingTime(int time);
    
    @MgmtPropertyDoc(description = "Warn for synchronous function runner API invocations")
    public boolean getSynchronousFunctionWarning();
    
    public void setSynchronousFunctionWarning(boolean useWarning);
}
