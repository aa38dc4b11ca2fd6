/*
 * Limits how many submitted Runnables run at once on a shared ThreadPoolExecutor and holds the
 * rest in a first-in, first-out queue. executeTask wraps each task in a FutureAsyncTask and, under
 * this object's lock, either hands it to the executor and counts it or queues it. When a wrapped
 * task completes, its done() runs the optional callback and then taskFinished, which frees the
 * slot and starts the oldest queued task. currentThreadCount and taskQueue are shared between
 * submitting and completing threads and are changed only inside synchronized(this).
 */
package com.cisco.nm.util.async;

import com.cisco.nm.pal.customhandler.remotefile.RemoteFileLogger;

import java.util.LinkedList;
import java.util.concurrent.FutureTask;
import java.util.concurrent.ThreadPoolExecutor;

public class AsyncTaskExecutorQueue {
	private ThreadPoolExecutor executor;
	private int maxConcurrentThreads = 0;
	/**
	 * Number of wrapped tasks handed to the executor whose done() has not yet run.
	 */
	private int currentThreadCount = 0;
	
	// A queue of FutureAsyncTasks
	private LinkedList<FutureAsyncTask> taskQueue = new LinkedList<FutureAsyncTask>();
	
	public AsyncTaskExecutorQueue(ThreadPoolExecutor executor, int maxConcurrentThreads) {
		this.executor = executor;
		this.maxConcurrentThreads = maxConcurrentThreads;
	}
	
	public void executeTask(Runnable task) {
		executeTask(task, null);
	}
	
	/**
	 * Example with a limit of 2: the first two calls run at once (count 1, then 2) and the third
	 * is queued; when one finishes, the count drops to 1 and taskFinished raises it back to 2 as
	 * it starts the queued task.
	 */
	public void executeTask(Runnable task, AsyncTaskExecutorQueueCallback callback) {
		FutureAsyncTask f = new FutureAsyncTask(task, null, this, callback);
		synchronized (this) {
			if (currentThreadCount < maxConcurrentThreads) {
				currentThreadCount++;
				if (RemoteFileLogger.debugEnabled()) {
					RemoteFileLogger.logger.debug("Execute the Task Now. Thread Count: "+currentThreadCount);
				}
				this.executor.execute(f);
			} else {
				if (RemoteFileLogger.debugEnabled()) {
					RemoteFileLogger.logger.debug("Queue the task. Thread Count: "+currentThreadCount);
				}
				taskQueue.add(f);
			}
		}
	}
	
	/**
	 * Runs on whichever thread completes a task. The decrement and the restart share one locked
	 * block, so a new executeTask call cannot take the freed slot ahead of tasks already waiting
	 * in the queue.
	 */
	private void taskFinished() {
		synchronized (this) {
			currentThreadCount--;
			if (RemoteFileLogger.debugEnabled()) {
				RemoteFileLogger.logger.debug("Task complete. Thread Count: "+currentThreadCount);
			}
			if (!taskQueue.isEmpty()) {
				// add appends at the tail and poll removes the head, so queued tasks start in
				// submission order.
				Runnable nextTask = taskQueue.poll();
				currentThreadCount++;
				if (RemoteFileLogger.debugEnabled()) {
					RemoteFileLogger.logger.debug("Take task off queue and execute. Thread Count: "+currentThreadCount);
				}
				executor.execute(nextTask);
			}
		}
	}

	/**
	 * A FutureTask with a callback functionality 
	 */
	private class FutureAsyncTask extends FutureTask<Object> {
		private AsyncTaskExecutorQueue taskExecutorQueue;
		private AsyncTaskExecutorQueueCallback callback;
		private Runnable task;
		
		public FutureAsyncTask(Runnable runnable, Object result, AsyncTaskExecutorQueue taskExecutorQueue, AsyncTaskExecutorQueueCallback callback) {
			super(runnable, result);
			this.taskExecutorQueue = taskExecutorQueue;
			this.callback = callback;
			// The raw runnable is kept so the callback receives the caller's own object, not this
			// wrapper.
			this.task = runnable;
		}

		/**
		 * FutureTask calls done() once the task ends, whether it returned normally, threw or was
		 * cancelled.
		 */
		protected void done() { 
			if (RemoteFileLogger.debugEnabled()) {
				RemoteFileLogger.logger.debug("Future Task has completed in Thread: "+Thread.currentThread().getId());
			}
			try {
				if (callback != null) {
					callback.taskComplete(task);
				}
			} finally {
				// The slot is released even when the callback throws.
				if (taskExecutorQueue != null) {
					taskExecutorQueue.taskFinished();
				}
			}
		}
	}
}
