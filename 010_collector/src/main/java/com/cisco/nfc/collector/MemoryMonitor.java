/*
 * A daemon thread samples JVM heap usage on a fixed period and switches two load-shedding modes on
 * and off with hysteresis: a suspend-flow-processing flag that other code can read, and clearing
 * and suspending the output processor's queued jobs. init reads the thresholds from a
 * configuration element, checks that the resume threshold is at or below each enabled trigger, and
 * then starts the thread, so the settings are in place before run reads them. main is an
 * interactive console that allocates and frees one-megabyte blocks to drive the monitor by hand.
 */
package com.cisco.nfc.collector;

import com.cisco.nfc.collector.config.Configuration;
import com.cisco.nfc.collector.config.ConfigurationException;
import com.cisco.nfc.collector.logging.NFCLogger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.StringTokenizer;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class MemoryMonitor extends Thread
{
	private static MemoryMonitor instance_ = null;
	
	/**
	 * Lazily creates the single instance with double-checked locking, so only the first caller
	 * constructs it and later callers skip the lock.
	 */
	public static final MemoryMonitor instance()
	{
		if (instance_ == null)
			synchronized (MemoryMonitor.class)
			{
				if (instance_ == null)
					instance_ = new MemoryMonitor();
			}
		
		return instance_;
	}
	
	// instance members
	private boolean keepRunning_ = true;
	/**
	 * These defaults stay in effect for any attribute init does not override, or when run starts
	 * without init, as main does; thresholds are percentages of maxMemory.
	 */
	private int pollPeriodMillis_ = 2000;
	private int suspendFlowProcessingThreshold_ = 90;
	private int dropQueuedOutputJobsThreshold_ = 95;
	private int resumeNormalOperationThreshold_ = 75;
	
	private boolean isSuspendFlowProcessingCheckEnabled_ = true;
	private boolean isDiscardOutputJobsCheckEnabled_ = true;
	
	/**
	 * These flags carry state between polls: a mode turns on when usage reaches its trigger and
	 * turns off only when usage drops below the resume threshold. For example, with suspend 90 and
	 * resume 75, a reading of 85 after suspension keeps flows suspended.
	 */
	private boolean isSuspendFlowProcessingThresholdReached_ = false;
	private boolean isDiscardOutputJobsThresholdReached_ = false;
	// parameters to control memory monitor behavior via configuration	
	private boolean freeMemCalcIncludesTotal_ = false;
		
	/**
	 * Zero or less disables periodic memory logging in run.
	 */
	private int logMemInfoSecs_ = 0;
	
	private final NFCLogger logger_ = (NFCLogger)NFCLogger.getLogger(getClass());
	private final boolean isDebugEnabled_ = logger_.isDebugEnabled();
	
	/**
	 * Reports the flow-suspension state that run sets and clears.
	 */
	public final boolean isSuspendFlowProcessingThresholdReached()
	{
		return isSuspendFlowProcessingThresholdReached_;
	}
	
	// methods
	private MemoryMonitor()
	{
		setName("MemoryMonitor");
		// Daemon status means this polling thread does not keep the JVM alive on its own.
		setDaemon(true);
	}
	
	public void init(Node memMonNode, Configuration config) throws ConfigurationException
	{
		if (logger_.isDebugEnabled())
			logger_.debug("debug", "init called");
		
		// getAttribute returns an empty string for a missing attribute, and parseInt on that
		// throws, so mem-check-period-mills must be present.
		String s = ((Element)memMonNode).getAttribute("mem-check-period-mills");
		try
		{
			pollPeriodMillis_ = Integer.parseInt(s);
		}
		catch (NumberFormatException e)
		{
			throw new ConfigurationException("invalid mem-check-period-mills: "+s);
		}
		
		// suspend flow processing accepts the old and the new attribute name...old name first
		s = ((Element)memMonNode).getAttribute("suspend-packet-processing-mem-usage-percent");
		
		// The old attribute name is still honoured; the new-name branch below rejects a
		// configuration that gives both.
		boolean hasOldSP = s.length() > 0; 
		
		if (hasOldSP)
		{
			logger_.info("debug", "suspend-packet-processing-mem-usage-percent is replaced by suspend-flow-processing-mem-usage-percent");
			isSuspendFlowProcessingCheckEnabled_ = true;
			try
			{
				suspendFlowProcessingThreshold_ = Integer.parseInt(s);
			}
			catch (NumberFormatException e)
			{
				throw new ConfigurationException("invalid suspend-packet-processing-mem-usage-percent: "+s);
			}
		}
		
		// new name
		s = ((Element)memMonNode).getAttribute("suspend-flow-processing-mem-usage-percent");
		
		boolean hasNewSP = s.length() > 0; 		
		
		if (hasNewSP)
		{
			// can't specify both
			if (hasOldSP)
				throw new ConfigurationException("cannot specify both suspend-packet-processing-mem-usage-percent and suspend-flow-processing-mem-usage-percent");
			
			isSuspendFlowProcessingCheckEnabled_ = true;
			
			try
			{
				suspendFlowProcessingThreshold_ = Integer.parseInt(s);
			}
			catch (NumberFormatException e)
			{
				throw new ConfigurationException("invalid suspend-flow-processing-mem-usage-percent: "+s);
			}
		}

		s = ((Element)memMonNode).getAttribute("drop-queued-output-jobs-mem-usage-percent");
		
		// The output-job check is enabled only when its attribute is present; if it is absent, run
		// never clears the output queue.
		isDiscardOutputJobsCheckEnabled_ = s.length() > 0;
		if (isDiscardOutputJobsCheckEnabled_)
		{
			try
			{
				dropQueuedOutputJobsThreshold_ = Integer.parseInt(s);
			}
			catch (NumberFormatException e)
			{
				throw new ConfigurationException("invalid drop-queued-output-jobs-mem-usage-percent: "+s);
			}
		}
		
		// optional parameters
		s = ((Element)memMonNode).getAttribute("free-mem-calc");
		// Any value other than "includes-total", including an absent attribute, selects the
		// maxMemory-based formula.
		freeMemCalcIncludesTotal_ = s.equals("includes-total");
		
		s = ((Element)memMonNode).getAttribute("log-mem-info-secs");
		if (s.length() > 0) 
		{
			try
			{
				logMemInfoSecs_ = Integer.parseInt(s);
			}
			catch (NumberFormatException e)
			{
				throw new ConfigurationException("invalid log-mem-info-secs: "+s);
			}
		}
		
		// Whenever a check is enabled, the resume attribute becomes required, because an empty
		// value fails parseInt.
		if (isSuspendFlowProcessingCheckEnabled_ || isDiscardOutputJobsCheckEnabled_)
		{		
			s = ((Element)memMonNode).getAttribute("resume-normal-operation-mem-usage-percent");	
			try
			{
				resumeNormalOperationThreshold_ = Integer.parseInt(s);
			}
			catch (NumberFormatException e)
			{
				throw new ConfigurationException("invalid resume-normal-operation-mem-usage-percent: "+s);
			}
			
			// Rejects a resume level above a trigger, such as suspend 90 with resume 95, which
			// would switch a mode off right after switching it on.
			if (isSuspendFlowProcessingCheckEnabled_ && resumeNormalOperationThreshold_ > suspendFlowProcessingThreshold_)
				throw new ConfigurationException("resume-normal-operation-mem-usage-percent must be <= suspend-flow-processing-mem-usage-percent");
			
			if (isDiscardOutputJobsCheckEnabled_ && resumeNormalOperationThreshold_ > dropQueuedOutputJobsThreshold_)
				throw new ConfigurationException("resume-normal-operation-mem-usage-percent must be <= drop-queued-output-jobs-mem-usage-percent");
		}
		
		// The guard keeps a second init call from calling start on a thread that is already
		// running.
		if (!isAlive())
			start();
			
		if (logger_.isDebugEnabled())
			logger_.debug("trace", "init complete");
	}
	
	public int getMemoryUsedPercent()
	{
		long maxMem = Runtime.getRuntime().maxMemory();
		long totalMem = Runtime.getRuntime().totalMemory();
		long freeMem = Runtime.getRuntime().freeMemory();
		long memUsedPercent;
		// With includes-total, only heap actually in use counts; otherwise heap not yet reserved
		// from the OS also counts as used. Example: max 1000MB, total 400MB, free 100MB gives
		// (400-100)*100/1000 = 30, versus (1000-100)*100/1000 = 90. Integer division truncates.
		if (freeMemCalcIncludesTotal_)
			memUsedPercent = (totalMem-freeMem)*100/maxMem;
				else
			memUsedPercent = (maxMem-freeMem)*100/maxMem;
		
		return (int)memUsedPercent;
	}
	
	public void run()
	{
		if (isDebugEnabled_)
			logger_.debug("debug", "MemoryMonitor is running");
		
		setPriority(Thread.MAX_PRIORITY);
		// The first periodic log is due one interval after start; logAt stays 0 when logging is
		// disabled.
		long logAt = logMemInfoSecs_ <= 0 ? 0 : System.currentTimeMillis() + logMemInfoSecs_*1000;
		
		while (keepRunning_)
		{
			try
			{
				// Sleeping first means the first memory check happens one poll period after the
				// thread starts.
				Thread.sleep(pollPeriodMillis_);
				
				long maxMem = Runtime.getRuntime().maxMemory();
				long totalMem = Runtime.getRuntime().totalMemory();
				long freeMem = Runtime.getRuntime().freeMemory();

				long memUsedPercent;
				// The same formula as getMemoryUsedPercent, so the two must change together.
				if (freeMemCalcIncludesTotal_)
					memUsedPercent = (totalMem-freeMem)*100/maxMem;
						else
					memUsedPercent = (maxMem-freeMem)*100/maxMem;
				
				boolean logMemInfo = false;
				
				/*****************************************************
				 * FLOW PROCESSING THRESHOLD - start or stop processing
				 */
				
				if (isSuspendFlowProcessingCheckEnabled_)
				{
					if (isSuspendFlowProcessingThresholdReached_)
					{
						// check if we can resume normal operation
						if (memUsedPercent < resumeNormalOperationThreshold_)
						{
							try
							{
								// The finally block clears the flag even if logging throws, so
								// processing cannot stay suspended because of a logging failure.
								logger_.info("debug", "resume flow processing, memory used="+memUsedPercent+"% (target="+resumeNormalOperationThreshold_+"%)");
							} catch (Throwable t) {
							} finally {
								// no matter what! do NOT want to be stuck with no, or limited, processing
								isSuspendFlowProcessingThresholdReached_ = false;
								logMemInfo = true;
							}
						}
					}
					else
					{
						// is time to suspend processing of flows?
						if (memUsedPercent >= suspendFlowProcessingThreshold_)
						{
							try
							{
								// The flag is set before logging so that a failed warn still
								// leaves flow processing suspended.
								isSuspendFlowProcessingThresholdReached_ = true;
								logMemInfo = true;
								
								logger_.warn("debug", "suspend processing incoming flows, memory used="+memUsedPercent+"% (target="+suspendFlowProcessingThreshold_+"%)");
							} catch (Throwable t) {}
						}
					}
				}
				
				/***********************************************************
				 * OUTPUT JOBS THRESHOLD - clear or resume queued output jobs
				 */
				if (isDiscardOutputJobsCheckEnabled_)
				{
					if (isDiscardOutputJobsThresholdReached_)
					{
						// check if we can resume normal operation
						if (memUsedPercent < resumeNormalOperationThreshold_)
						{
							try
							{
								logger_.info("debug", "resume output job processing, memory used="+memUsedPercent+"% (target="+resumeNormalOperationThreshold_+"%)");
								
							} catch (Throwable t) {
							} finally {
								// Resuming the output processor sits in finally so a logging
								// failure cannot leave output suspended.
								OutputProcessor.instance().resumeProcessing();
								isDiscardOutputJobsThresholdReached_ = false;
								logMemInfo = true;
							}
						}
					}
					else
					{
						// is time to clear all queued output jobs?
						if (memUsedPercent >= dropQueuedOutputJobsThreshold_)
						{
							// State is updated first, and clearAndSuspend runs in finally, so the
							// queue is cleared even if the warning fails.
							isDiscardOutputJobsThresholdReached_ = true;
							logMemInfo = true;
							
							try
							{
								logger_.warn("debug", "discarding output jobs, memory used="+memUsedPercent+"% (target="+dropQueuedOutputJobsThreshold_+"%)");
								
							} catch (Throwable t) {
							} finally {
								OutputProcessor.instance().clearAndSuspend();
							}
						}
					}
				}

				/******************************************
				 * MANAGE MEMORY INFO LOGGING
				 */
				if (logMemInfoSecs_ > 0 && (System.currentTimeMillis() >= logAt))
				{
					logMemInfo = true;
					// logAt advances in fixed steps rather than from the current time. If the poll
					// period is longer than the log interval, it lags behind, and every poll logs
					// until it catches up.
					logAt += logMemInfoSecs_ * 1000;
				}
				
				// A triggered log goes out at info level; with debug enabled, every poll is logged
				// at debug level.
				if (logMemInfo || logger_.isDebugEnabled()) // provides quick way to capture memory progress over time, else affects performance
				{
					long mm = maxMem/1024; // binary units
					long tt = totalMem/1024;
					long ff = freeMem/1024;
					
					// Sizes are in 1024-byte KB and are shown in whole MB once they reach 1024KB,
					// truncated, so 1536KB prints as 1MB.
					String max_ = mm >= 1024 ? (mm/1024)+"MB" : mm+"KB";
					String tot_ = tt >= 1024 ? (tt/1024)+"MB" : tt+"KB";
					String fre_ = ff >= 1024 ? (ff/1024)+"MB" : ff+"KB";
					
					if (logMemInfo)
						logger_.info("debug", "memory used="+memUsedPercent+"%, free="+fre_+", max="+max_+", total="+tot_);
					else
						logger_.debug("debug", "memory used="+memUsedPercent+"%, free="+fre_+", max="+max_+", total="+tot_);
				}
			}
			catch (InterruptedException e) {}
			catch (Throwable t)
			{
				// just report, never attempt to escape this, and always try to loop again
				try { logger_.error("debug", "error: "+t.toString(), t); } catch (Throwable tt) {}
			}
		}
		
		if (isDebugEnabled_)
			logger_.debug("debug", "thread exiting normally");
	}
	
	public static void main(String[] args)
	{
		ArrayList<byte[]> allocated = new ArrayList<byte[]>();
		
		BufferedReader cmdIn;
		boolean debugEnabled = false;
		
		try
		{
			BasicConfigurator.configure();
			Logger.getRootLogger().setLevel(debugEnabled ? Level.DEBUG : Level.INFO);
			
			// The thread starts without init, so the built-in defaults apply: both checks are
			// enabled, and crossing 95% calls the OutputProcessor singleton.
			MemoryMonitor.instance().start();
			
			cmdIn = new BufferedReader(new InputStreamReader(System.in));
			
			boolean keepLooping = true;
			
			while (keepLooping)
			{
				System.out.println();
				System.out.println("a(llocate) [memory-mb]");
				System.out.println("d(ellocate) [memory-mb]");
				System.out.println("s(how)");
				System.out.println("D(ebug) true|false");
				System.out.println("q(uit)");
				System.out.println();
				System.out.print("Enter command: ");
				
				String s = cmdIn.readLine();
				// A null line means end of input, which ends the loop like q.
				if (s == null)
				{
					keepLooping = false;
					continue;
				}
				
				StringTokenizer strtok = new StringTokenizer(s);
				
				String cmd = null;
				String grp = null;
				// reps stays -1 when the second token is missing or not a number, so the a and d
				// loops do nothing in that case.
				int reps = -1;

				if (strtok.hasMoreTokens())
					cmd = strtok.nextToken();
				
				if (strtok.hasMoreTokens())
				{
					grp = strtok.nextToken();
					try
					{
						reps = Integer.parseInt(grp);
					}
					catch (NumberFormatException e) {}
				}
				
				if (cmd == null)
					continue;
				
				try
				{
					if (cmd.equals("a"))
					{
						// Each block is 1024*1024 bytes, so the list size equals the number of MB
						// held.
						for (int i = 0; i < reps; i++)
							allocated.add(new byte[1024*1024]); // 1M
						System.out.println(allocated.size() + "MB allocated");
					}
					else if (cmd.equals("d"))
					{
						if (reps > allocated.size())
							System.out.println("Requested " + reps + " with only " + allocated.size() + " available to deallocate");
						for (int i = 0; i < reps; i++)
						{
							// Removes blocks from the front, one per count, stopping early once
							// the list is empty.
							if (allocated.size() > 0)
								allocated.remove(0);
							else
								break;
						}
						System.out.println(allocated.size() + "MB allocated");
						// Requests a collection so the monitor's next poll can see the freed
						// blocks.
						Runtime.getRuntime().gc();
					}
					else if (cmd.equals("s"))
					{
						System.out.println(allocated.size() + "MB allocated");
					}
					else if (cmd.equals("D"))
					{
						// Any second token other than exactly "true", including none, sets the
						// root logger to INFO.
						boolean doDebug = "true".equals(grp);
						Logger.getRootLogger().setLevel(doDebug ? Level.DEBUG : Level.INFO);
					}
					else if (cmd.equals("q"))
						keepLooping = false;
				}
				catch (Throwable t)
				{
					System.out.println("error: " + t);
				}
			}
		}
		catch (IOException e1)
		{
			System.out.println("error: " + e1);
			e1.printStackTrace();
		}
	}
}
