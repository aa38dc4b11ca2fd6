package com.cisco.nm.runner;

import com.cisco.nm.util.config.FunctionRunnerMgmt;

/**
 * Statistic logger.
 */
public class PackageRepositoryRunnerStatsLogger implements Runnable
{
	private PackageRepositoryRunner runner;
	private FunctionRunnerFactoryInstance factoryInstance;
	/**
	 * The thread is created with every instance but only started when a positive logging interval
	 * is configured.
	 */
	private Thread statsThread=new Thread(this,"XDE stats logger");
	private boolean started=false;
	private boolean loggedLastTime=false;
	private long waitTime=0;
	
	/**
	 * Constructor.
	 * @param runner Repository runner this service is monitoring.
	 * @param factoryInstance Factory instance.
	 */
	PackageRepositoryRunnerStatsLogger(PackageRepositoryRunner runner, FunctionRunnerFactoryInstance factoryInstance)
	{
		this.factoryInstance=factoryInstance;
		this.runner=runner;
		waitTime=FunctionRunnerMgmt.instance().getFunctionStatisticsLoggingTime();

		// A zero or negative interval turns stats logging off, and dispose then returns without
		// joining.
		if (waitTime>0)
		{
			started=true;
			statsThread.start();
		}
	}

	/**
	 * Statistics logging thread.
	 */
	public void run()
	{
		while(started)
		{
			synchronized(this)
			{
				try
				{
					// Wait a little while.
					wait (waitTime);
				}
				catch (InterruptedException ex)
				{
				}
			}
			if (!started)
			{
				break;
			}
			
			// Figure out the number of running functions, queued functions and the thread idle time.
			boolean storedLoggedLastTime=loggedLastTime;
			loggedLastTime=false;
			if (runner.getRunningCount() > 0 || runner.getWaitingRequestCount() > 0)
			{
				loggedLastTime=true;
			}
			
			// One more line is logged after activity drops to zero, so the logs show the return to
			// idle; after that, idle periods are not logged.
			if (storedLoggedLastTime || runner.getRunningCount() > 0 || runner.getWaitingRequestCount() > 0)
			{
				PackageRepositoryRunner.logger.info("Requests Running "+runner.getRunningCount()+", Requests Waiting "+runner.getWaitingRequestCount()+", Thread Idle Time "+factoryInstance.getSessionRunner().getGlobalThreadPool().getIdleTime());
			}
		}
	}

	/**
	 * Stop the logger.
	 */
	public void dispose()
	{
		synchronized(this)
		{
			// Guarding on started makes repeated dispose calls, or a dispose on a logger that was
			// never started, return at once.
			if (!started)
			{
				return;
			}
			started=false;
			// The flag is cleared and notify called under the same lock as wait, so the logger
			// thread cannot miss the wakeup.
			notify();
		}
		try
		{
			statsThread.join();
		}
		catch (InterruptedException ex)
		{
		}
	}
}
