package com.cisco.nm.runner;

import com.cisco.nm.run.threadpool.PriorityQueueThreadPool;
import com.cisco.nm.runner.client.FunctionRunnerRequestInfo;
import com.cisco.nm.util.config.FunctionRunnerMgmt;

import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * This class handles the scheduling requests for package repository runner.
 */
public class PackageRepositoryRunnerScheduler implements Runnable
{
	// How many functions to run.
	private int maxRunning;

	// How many completions to keep.
	private int maxCompletionsToKeep;
	
	/**
	 * Request comparator.
	 */
	private static class PackageRepositoryRunnerRequestComparator implements Comparator<PackageRepositoryRunnerRequest>
	{
		public int compare(PackageRepositoryRunnerRequest o1, PackageRepositoryRunnerRequest o2)
		{
			// Band dominates priority, then priority, then id; lower values sort first, so the
			// queue head is the lowest band. Subtraction can overflow for values of opposite sign
			// near the int limits.
			int initialdiff=o1.getThreadPriorityBand()-o2.getThreadPriorityBand();
			if (initialdiff!=0)
			{
				return initialdiff;
			}
			int diff=o1.getThreadPriority()-o2.getThreadPriority();
			if (diff!=0)
			{
				return diff;
			}
			
			// The id tiebreak keeps the order total, so two distinct requests with the same band
			// and priority never compare equal.
			diff=o1.getId()-o2.getId();
			
			return diff;
		}

		public boolean equals(Object obj)
		{
			// Equality is identity, so no two comparator instances are ever equal.
			return obj==this;
		}
	}
	
	private boolean disposed=false;
	
	private AtomicInteger allRequestsSize = new AtomicInteger(0);
	private AtomicInteger completedRequestSize = new AtomicInteger(0);
	private AtomicInteger runningRequestSize=new AtomicInteger(0);
	private FunctionRunnerFactoryInstance factoryInstance;
	private final Thread executor;
	private final Semaphore concurrent;	
	private final PriorityBlockingQueue<PackageRepositoryRunnerRequest> requestQueue=new PriorityBlockingQueue<PackageRepositoryRunnerRequest>(250,new PackageRepositoryRunnerRequestComparator());
	private final ConcurrentHashMap<Integer,PackageRepositoryRunnerRequest> allRequests=new ConcurrentHashMap<Integer,PackageRepositoryRunnerRequest>(1000,0.75f,24);
	private final ConcurrentLinkedQueue<FunctionRunnerRequestInfo> oldRequestInfos=new ConcurrentLinkedQueue<FunctionRunnerRequestInfo>();
		
	/**
	 * Constructor.
	 * @param factoryInstance Factory Instance holding this.
	 */
	PackageRepositoryRunnerScheduler(FunctionRunnerFactoryInstance factoryInstance)
	{
		this.factoryInstance=factoryInstance;

		maxRunning=FunctionRunnerMgmt.instance().getMaxRunningSize();
		maxCompletionsToKeep=FunctionRunnerMgmt.instance().getCompletedInfoMaxSize();
		
		// One permit per running function; a permit is held from dispatch until requestFinished or
		// pauseFunction releases it.
		concurrent=new Semaphore(maxRunning,false);
		executor=new Thread(this,"XDE Scheduler");
		executor.setPriority(Thread.MAX_PRIORITY);
		executor.start();
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	public void run()
	{
		while(!disposed)
		{
			// But first, try and get a permit to run a function
			try
			{
				// A permit is taken before polling so that no more than maxRunning requests are
				// dispatched at once.
				concurrent.acquire();
			}
			catch (InterruptedException iex)
			{
				// An interrupt while waiting for a permit just rechecks disposed and tries again.
				continue;
			}
			
			// Now try and get a work item to process.
			PackageRepositoryRunnerRequest newRequest=null;
			try
			{
				// The one-second poll timeout lets the loop notice disposed even when the queue
				// stays empty.
				newRequest=requestQueue.poll(1,TimeUnit.SECONDS);
			}
			catch (InterruptedException ex)
			{
			}

			// An interrupted poll also leaves the request null, so its permit is returned here.
			if (newRequest==null)
			{
				// Nothing to process. Release our permit and continue.
				concurrent.release();
				continue;
			}

			// Now run the request.
			runningRequestSize.incrementAndGet();
			// The priority is refreshed before execution; the request is no longer in the queue,
			// so this does not disturb the heap order.
			newRequest.updatePriority();
			newRequest.execute(factoryInstance.mainThreadPool);
		}
	}

	/**
	 * Add request to the list.
	 * @param request Request to add.
	 */
	public void addRequest(PackageRepositoryRunnerRequest request)
	{
		// The request is registered before it is queued, so by the time it is dispatched and
		// finishes, requestFinished can find it by id.
		allRequests.put(request.getId(),request);
		allRequestsSize.incrementAndGet();
		requestQueue.add(request);
	}
	
	/**
	 * Called when a request has finished.
	 * @param runId Run id.
	 */
	public void requestFinished(int runId)
	{
		PackageRepositoryRunnerRequest request=allRequests.remove(runId);
		if (request==null)
		{
			PackageRepositoryRunner.logger.error("Failed to find finished request : "+runId);
			return;
		}
		runningRequestSize.decrementAndGet();
		// The request leaves all three counters and returns its permit, letting the scheduler
		// dispatch another request.
		allRequestsSize.decrementAndGet();
		completedRequestSize.incrementAndGet();
		concurrent.release();
		
		// Zero or less keeps no completed history. Otherwise the oldest entries are dropped first;
		// for example, with a limit of 100, adding the 101st removes the oldest.
		if (maxCompletionsToKeep>0)
		{
			oldRequestInfos.add(request.getRequestInfo());
			while (oldRequestInfos.size()>maxCompletionsToKeep)
			{
				oldRequestInfos.poll();
			}
		}
	}

	/**
	 * Pause the function run.
	 * @param runId Run Id.
	 */
	public void pauseFunction(int runId)
	{
		PackageRepositoryRunnerRequest request=allRequests.get(runId);
		if (request==null)
		{
			PackageRepositoryRunner.logger.warn("Failed to find paused request : "+runId);
			return;
		}
		// A paused request gives up its permit and running slot but stays in allRequests, so
		// continueFunction can find it again.
		request.setStatus(PackageRepositoryRunnerRequest.Status.PAUSED);
		runningRequestSize.decrementAndGet();
		concurrent.release();
	}
	
	/**
	 * Paused operation has completed. Continue.
	 * @param runId Run Id.
	 * @param runnable What to run now.
	 */
	public void continueFunction(int runId, PriorityQueueThreadPool.PriorityRunnable runnable)
	{
		PackageRepositoryRunnerRequest request=allRequests.get(runId);
		if (request==null)
		{
			PackageRepositoryRunner.logger.warn("Failed to find continued request : "+runId);
			return;
		}
		request.setCurrentRunnable(runnable);
		// A continued request goes back through the queue and must win a permit again, just like a
		// new request.
		requestQueue.add(request);
	}
	
	/**
	 * Cancel a request
	 * @param runId request ID.
	 */
	public boolean cancelRequest(int runId)
	{
		PackageRepositoryRunnerRequest request=allRequests.get(runId);
		if (request==null)
		{
			return false;
		}
		request.cancel();
		
		return true;
	}
	
	/**
	 * Dispose of this scheduler.
	 */
	public void dispose()
	{
		disposed=true;
		for (PackageRepositoryRunnerRequest request : allRequests.values())
		{
			request.cancel();
		}
		// One extra permit is released so that a scheduler blocked in acquire can wake, see
		// disposed and exit before join.
		concurrent.release();
		try
		{
			executor.join();
		}
		catch (InterruptedException ex)
		{
		}
	}

	/**
	 * Return summary of all request information for management purposes.
	 * @return Request info list.
	 */
	public List<FunctionRunnerRequestInfo> getRequestInfos()
	{
		List<FunctionRunnerRequestInfo> requestInfos=new LinkedList<FunctionRunnerRequestInfo>();
		for (PackageRepositoryRunnerRequest request : allRequests.values())
		{
			requestInfos.add(request.getRequestInfo());
		}
		// Active requests come first, then completed ones from oldest to newest.
		requestInfos.addAll(oldRequestInfos);
		
		return requestInfos;
	}
	
	/**
	 * Return the number of requests queued or running.
	 * @return number of requests.
	 */
	public int getAllRequestCount()
	{
		// This counts requests from addRequest until they finish, including paused ones.
		return allRequestsSize.get();
	}
	
	/**
	 * Return the number of requests waiting to be run.
	 * @return Number of requests.
	 */
	public int getWaitingRequestCount()
	{
		return requestQueue.size();
	}

	/**
	 * Return the number of requests running.
	 * @return Number of requests.
	 */
	public int getRunningCount()
	{
		return runningRequestSize.get();
	}
	
	/**
	 * Return the number of requests completed.
	 * @return Number of requests.
	 */
	public int getCompletedRequestCount()
	{
		return completedRequestSize.get();
	}
}
