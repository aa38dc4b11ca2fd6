package com.cisco.nm.xms.ctm.server;

import java.util.Vector;

/** Maintains multiple threads to process incoming tasks
 *
 * ThreadPool maintains a pool of executing Threads
 * which process incoming requests and execute them.
 * the object implements Runnable
 */

public class ThreadPool implements Runnable {
    // default: 3 threads
    private final static int DEFAULT_MIN_THREADS = 3;

    // default: 20 threads
    private final static int DEFAULT_MAX_THREADS = 20;

    private Vector    taskList = new Vector();
    private Thread[]  threads = null;
    private int       total = 0;
    private boolean   stop = false;
    private int       waiting = 0;
    private int       minThreads = DEFAULT_MIN_THREADS;
    private int       maxThreads = DEFAULT_MAX_THREADS;
    private int               threadno = 0;

/**
 * Constructor
 *
 * @param   minThreads is the minimum number of threads to create
 * @param   maxThreads is the maximum number of threads to create
 */
	public ThreadPool (int minThreads, int maxThreads)
	{
		this.minThreads = minThreads;
   		this.maxThreads = maxThreads;
   		threads = new Thread[maxThreads];
	}

/**
 * Constructor. Uses default min and max values
 */
	public ThreadPool ()
	{
		this (DEFAULT_MIN_THREADS, DEFAULT_MAX_THREADS);
	}


	/**
	 * Inserts a task into the queue of pending request
	 *
	 * Description. When a new request for work arrives
     * we add it to the taskList queue. A new thread is
     * started only if none is waiting and the pool is not full.
	 *
	 * @param task is the <CODE>ITask</CODE>
	 */
	public void addTask(ITask task)
	{
      	synchronized (taskList)
      	{
            // if all worker threads are busy there are none waiting
            // and we can add more threads, then create a new one.
            if (!stop)
           		if ( waiting == 0 && total < threads.length)
        		{
              		// we create and start up a new thread
              		Thread thread = new Thread(this);
             		thread.setDaemon(true);
            		threads[total++] = thread;
            		thread.start();
           		}
        	// add the task
         	taskList.addElement(task);
         	// notify any potentially waiting threads.
         	taskList.notify();
      	}
	}
	/*
	 * main method for Thread
	 * Threads are daemon threads which sit in a loop
	 * picking up tasks from the queue and executing them
	 *
	 */
	public void run()
	{
		while (!stop)
        	try
	        {
    	        ITask task = null;
        	    synchronized (taskList)
            	{
               		++waiting;
               		try {
               		// wait while there are no requests
               		while (taskList.isEmpty())
                  		taskList.wait();
               		} finally {
            		--waiting;
               		}
            		task = (ITask)taskList.elementAt(0);
            		taskList.removeElementAt(0);
            	}
            		task.executeTask ( );
	        }catch (Exception e){ e.printStackTrace(); }
	}
}
