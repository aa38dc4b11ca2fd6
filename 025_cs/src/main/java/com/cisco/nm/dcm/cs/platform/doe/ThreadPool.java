package com.cisco.nm.dcm.cs.platform.doe;

import java.util.LinkedList;
import java.util.List;

public
class ThreadPool
{
    public static final long FOREVER = Long.MAX_VALUE;

    public static ThreadPool newThreadPool(String name, int minThreads, int maxThreads, int maxQSize, long idleTime)
    {
	return ThreadPool.newThreadPool(name, minThreads, maxThreads, maxQSize, idleTime,
					new ThreadFactory(name));
    }

/** Establish a new thread pool.
 * <p>minThreads specifies the minumum number of workers that will be maintained
 * ready for service. These threads are created at the time of thread pool
 * construction.
 *
 * @param minThreads minimum number of threads
 * @param maxThreads maximum number of threads
 * @param maxQSize maximum entries allowed to await service
 * @param idleTime duration to keep an idle thread after its last use
 *   specify {@link #FOREVER ThreadPool.FOREVER} for an idleTime of "forever"
 *
 * @exception IllegalArgumentException minThreads < 0
 * @exception IllegalArgumentException maxThreads < minThreads
 * @exception IllegalArgumentException maxQSize <= 0
 * @exception IllegalArgumentException idleTime < 0
 * @exception IllegalArgumentException maxThreads == 0
 */
    public static ThreadPool newThreadPool(String name, int minThreads, int maxThreads,
					   int maxQSize, long idleTime, ThreadFactory factory)
    {
	if( minThreads < 0 )
	    throw
		new IllegalArgumentException("minThreads must be >= 0, not " + minThreads);
	else if( maxThreads < minThreads )
	    throw
		new IllegalArgumentException("maxThreads must be >= minThreads [" +
					     minThreads + " " + maxThreads + "]");
	else if( maxThreads == 0 )
	    throw
		new IllegalArgumentException("maxThreads must be > 0, not " +  maxThreads);
	else if( maxQSize <= 0 )
	    throw
		new IllegalArgumentException("maxQSize must be > 0, not " +  maxQSize);
	else if( idleTime < 0 )
	    throw
		new IllegalArgumentException("idleTime must be >= 0, not " +  idleTime);

	ThreadPool tp = new ThreadPool(name, minThreads, maxThreads, maxQSize, idleTime, factory);


	return tp;
    }



    /**
     * Returns false if no room appeared on the queue within msecs; a thread may already have been
     * started for work that was then refused.
     */
    public boolean execute(Runnable runnable, long msecs)
	throws InterruptedException
    {
	synchronized (this)
	{
	    if( isClosed )
		return false;
	    // A new thread is started only when queued entries already equal or outnumber idle
	    // readers, so a waiting worker is used before the pool grows past it; the check and the
	    // increment happen under the pool lock so two callers cannot both pass the maxThreads
	    // limit.
	    if( workQueue.size() >= workQueue.readerWaiters() &&
		threadCount < maxThreads )
		newThread();
	}
	// The put happens outside the pool lock, so a caller blocked on a full queue does not stop
	// workers from taking the pool lock to exit.
	return workQueue.put(runnable, msecs);
    }

    public boolean execute(Runnable runnable)
	throws InterruptedException
    {
	return execute(runnable, Long.MAX_VALUE);
    }


    public int threadCount()
    {
	synchronized(this)
	{
	    return threadCount;
	}
    }

    public int close()
	throws InterruptedException
    {
	synchronized(this)
	{
	    return close(0l);
	}
    }

    /**
     * Marks the pool closed and interrupts workers, then waits up to msecs for them to leave;
     * returns the number still running, and 0 means all have gone. With msecs 0 it never waits.
     */
    public int close(long msecs)
	throws InterruptedException
    {
	if( msecs < 0 )
	    throw new
		IllegalArgumentException("msecs must be >= 0, not " + msecs);

	long waitTime = msecs;
	long start = System.currentTimeMillis();

	synchronized (this)
	{
	    isClosed = true;

	    // Interrupting wakes workers blocked in get so they return to the loop and see isClosed;
	    // without it they would sleep out the full idleTime first.
	    factory.interruptAll();

	    while ( threadCount > 0 )
	    {
		if ( waitTime <= 0 )
		{
		    return threadCount;
		}
		wait(waitTime);
		// The remaining wait is worked out from the start time, so wakeups from other notifyAll
		// calls do not stretch the total; for example, msecs 500 and a wakeup after 200 leaves
		// 300.
		waitTime = msecs - (System.currentTimeMillis() - start);
	    }
	    return threadCount;
	}
    }

    public int getMinimumPoolSize()
    {
	return minThreads;
    }

    public int getMaximumPoolSize()
    {
	return maxThreads;
    }

    public long getMaximumQueueSize()
    {
	return maxQSize;
    }

    public int getPoolSize()
    {
	return threadCount();
    }

    public
	int peakThreadCount()
    {
	synchronized(this)
	{
	    return peakThreadCount;
	}
    }

    public long getKeepAliveTime()
    {
	return idleTime;
    }

    public
	ThreadFactory getThreadFactory()
    {
	return factory;
    }


    /**
     * Blocks until the live worker count equals tcnt exactly; it relies on workers calling
     * notifyAll on the pool each time they exit.
     */
    public void waitForThreadCount(int tcnt)
	throws InterruptedException
    {
	synchronized(this)
	{
	    while ( threadCount != tcnt )
		wait();
	}
    }

    protected void finalize()
	throws Throwable
    {
	super.finalize();
	close(0l);
    }

    private class ThreadRunner
	implements Runnable
    {
	private String name;

	/**
	 * The count is raised here, before the thread starts, so execute sees the new worker at once
	 * and cannot overshoot maxThreads.
	 */
	public ThreadRunner()
	{
	    synchronized(ThreadPool.this)
	    {
		threadCount++;
		if( threadCount > peakThreadCount )
		    peakThreadCount = threadCount;
	    }
	}


        @Override
	public void run()
	{
	    name = Thread.currentThread().getName();
	    println(name + " running");

	    while(true)
	    {
		// The admin for closing Thread Pools sets a flag first
		// and then _interrupts_ the threads.  We are free
		// to run the get from the work queue to its full
		// timeout, but a closed Thread Pool object should
		// check to see if it's closed when the results
		// from a blocking work queue get comes back.  A
		// true value means barf.

		synchronized(ThreadPool.this)
		{
		    // Closing is checked once per loop, so a worker runs the task it already holds before
		    // it exits.
		    if( isClosed )
		    {
			threadCount--;
			ThreadPool.this.notifyAll();
			println(name + " finito [" +
				Thread.currentThread().isInterrupted() +
				"]");
			return;
		    }
		}

		Runnable work;

		try
		{
		    work = workQueue.get(idleTime);
		}
		catch( InterruptedException e )
		{
		    // allow while loop to decide if we want to continue
		    println("INTERRUPTED");
		    continue;
		}

		// A null entry means get timed out after idleTime; only workers above minThreads exit, so
		// the minimum stays alive.
		if( work == null )  // timeout
		{
		    println(name + " timeout");
		    synchronized(ThreadPool.this)
		    {
			if( threadCount > minThreads )
			{
			    threadCount--;
			    ThreadPool.this.notifyAll();
			    println(name + " exitting");
			    return;
			}
		    } // end synchronized
		    continue;
		}
		    
		try
		{
		    // Exceptions from a task are swallowed so the worker survives; an Error ends the
		    // thread after lowering threadCount.
		    work.run();
		}
		catch( Exception e ) {}
		catch( Error err )
		{
		    synchronized(ThreadPool.this)
		    {
			threadCount--;
			ThreadPool.this.notifyAll();
		    }
		    throw err;
		}
	    }
	}
    }


// Implementation Level ========================================

    private final int minThreads;
    private final int maxThreads;
    private final long idleTime;
    private final int maxQSize;
    private int peakThreadCount;
    private int threadCount;
    private boolean isClosed;
    private final WorkQueue workQueue;
    private final String name;
    private final ThreadFactory factory;

    private ThreadPool(String in_name, int in_min, int in_max, int in_qsize,
		       long in_idleTime, ThreadFactory in_factory)
    {
	name = in_name;
	minThreads = in_min;
	maxThreads = in_max;
	maxQSize = in_qsize;
	idleTime = in_idleTime;
	factory = in_factory;

	workQueue = new WorkQueue(maxQSize);

	/*
	 * Allocate new already-waiting threads so that the
	 * desired minimum number will always be live.
	 */
	for( int i = 0; i < minThreads; i++ )
	    newThread();
    }

/**
 * Start a new thread
 */
    private Thread newThread()
    {
	Thread t = factory.newThread(new ThreadRunner());
	t.start();
	return t;
    }

/*
 * private class to hold WorkQueue
 */
    private static class WorkQueue
    {
	public WorkQueue(int maxQsize)
	{
	    maxWorkListSize = maxQsize;
	}

/**
 * Put a runner object onto the work queue.
 * @param runnable the runner object
 * @param msecs >= 0 milliseconds to wait for room on the queue
 * @return true if queued
 */
	boolean put(Runnable runnable, long msecs)
	    throws InterruptedException
	{
	    if( msecs < 0 )
		throw new
		    IllegalArgumentException("msecs must be >= 0, not " + msecs);

	    boolean r = false;
	    long waitTime = msecs;
	    long start = System.currentTimeMillis();

  	    // Locks are always taken in the order writerWaiters then workList, or readerWaiters then
  	    // workList; the two waiter locks are never held at once, which prevents deadlock with get.
  	    synchronized (writerWaiters)
	    {
		writerWaiters.add(1);
		try
		{
		    while (true)
		    {
			synchronized (workList)
			{
			    if (workList.size() < maxWorkListSize)
			    {
				r = workList.add(runnable);
			    }
			}
			if ( r )
			{
			    break;
			}
			else
			{
			    if ( waitTime <= 0 )
			    {
				return false;
			    }
			    writerWaiters.wait(waitTime);
			    waitTime = msecs - (System.currentTimeMillis() - start);
			}
		    }
		}
		catch (InterruptedException ex)
		{
		    // Passes a possibly consumed notify on to another waiting writer, so an interrupt does
		    // not lose a wakeup.
		    writerWaiters.notify();
		    throw ex;
		}
		finally
		{
		    writerWaiters.sub(1);
		}
	    }
	    // One reader is woken for each item added.
	    synchronized(readerWaiters)
	    {
		readerWaiters.notify();
	    }
	    return r;
	}

/**
 * Get a runner object from the work queue.
 * @param msecs >= 0 milliseconds to wait for an object
 * @return work queue entry
 */
	Runnable get (long msecs)
	    throws InterruptedException
	{
	    if( msecs < 0 )
		throw new
		    IllegalArgumentException("msecs must be >= 0, not " + msecs);

	    Runnable r = null;
	    long waitTime = msecs;
	    long start = System.currentTimeMillis();

	    synchronized (readerWaiters)
	    {
		readerWaiters.add(1);
		try
		{

		    while (true)
		    {
			synchronized (workList)
			{
			    // Items leave in the order they were added.
			    if (_isEmpty() == false)
			    {
				r = (Runnable) workList.remove(0);
			    }
			}
			if ( r != null )
			{
			    break;
			}
			else
			{
			    if ( waitTime <= 0 )
			    {
				return null;
			    }
			    readerWaiters.wait(waitTime);
			    waitTime = msecs - (System.currentTimeMillis() - start);
			}
		    }
		}
		catch (InterruptedException ex)
		{
		    // Passes a possibly consumed notify on to another waiting reader.
		    readerWaiters.notify();
		    throw ex;
		}
		finally
		{
		    readerWaiters.sub(1);
		}
	    }
	    synchronized(writerWaiters)
	    {
		writerWaiters.notify();
	    }
	    return r;
	}

/**
 * Return the number of items currently on the queue.
 * @return the number of items currently on the queue.
 */
	int size()
	{
	    synchronized(workList)
	    {
		return workList.size();
	    }
	}

	boolean isFull()
	{
	    synchronized (workList)
	    {
		return _isFull();
	    }
	}

	boolean isEmpty()
	{
	    synchronized (workList)
	    {
		return _isEmpty();
	    }
	}

	int readerWaiters()
	{
	    synchronized(readerWaiters)
	    {
		return readerWaiters.size();
	    }
	}

	int writerWaiters()
	{
	    synchronized(writerWaiters)
	    {
		return writerWaiters.size();
	    }
	}

	private final boolean _isFull()
	{
	    return workList.size() == maxWorkListSize;
	}

	private final boolean _isEmpty()
	{
	    return workList.isEmpty();
	}

	private final List workList = new LinkedList();
	private final Waiters readerWaiters = new Waiters();
	private final Waiters writerWaiters = new Waiters();
	private final int maxWorkListSize;

	/**
	 * Plain counter; callers must hold this object's monitor.
	 */
	private class Waiters
	{
	    private int val;

	    int size()
	    {
		return val;
	    }

	    void add(int num)
	    {
		val += num;
	    }

	    void sub(int num)
	    {
		val -= num;
	    }
	}

	public static final long FOREVER = Long.MAX_VALUE;
    }

    void println(String s)
    {
	if( doPrint )
	    System.out.println(s);
    }

    private static final boolean doPrint =
	Boolean.getBoolean("ThreadPool.doPrint");
}
