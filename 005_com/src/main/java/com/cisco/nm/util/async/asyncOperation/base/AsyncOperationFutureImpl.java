/*
 * A Future that completes when it receives a report as an AsyncOperationCallback. Each report
 * records the priority, pulls the result from the optional provider, marks the future finished,
 * wakes waiters and forwards the report to every registered callback. get blocks on this object's
 * monitor until finished, and the timed get adds a deadline. Cancellation is not supported.
 */
package com.cisco.nm.util.async.asyncOperation.base;

import com.cisco.nm.util.collections.SmallList;

import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class AsyncOperationFutureImpl<E extends Throwable, R> implements
		AsyncOperationCallback<E>, AsyncOperationFuture<E, R> {
	/**
	 * Guarded by this object's lock; callbacks are invoked while that lock is held.
	 */
	private List<AsyncOperationCallback<E>> callbacks = new SmallList<AsyncOperationCallback<E>>();
	private boolean finished = false;
	/**
	 * May be null, in which case result stays null.
	 */
	private AsyncOperationFutureResultProvider<R> resultProvider;
	private int threadPriority;

	private E resultEx = null;
	private R result;

	/**
	 * Asked for the value when a report arrives, before finished is set, on both success and
	 * failure.
	 */
	public interface AsyncOperationFutureResultProvider<R> {
		R getFutureResult();
	}
	
	public AsyncOperationFutureImpl() {
		this(null);
	}

	public AsyncOperationFutureImpl(
			AsyncOperationFutureResultProvider<R> resultProvider) {
		this.resultProvider = resultProvider;
	}

	public void addCompletionCallback(AsyncOperationCallback<E> callback) {
		synchronized (this) {
			// A callback registered after completion is called at once with the stored outcome and
			// is also added to the list.
			if (finished) {
				if (resultEx == null) {
					callback.asyncOperationSucceeded(threadPriority);
				} else {
					callback.asyncOperationFailed(threadPriority, resultEx);
				}
			}
			callbacks.add(callback);
		}
	}

	public void removeCompletionCallback(AsyncOperationCallback<E> callback) {
		synchronized (this) {
			callbacks.remove(callback);
		}
	}

	public void asyncOperationSucceeded(int threadPriority) {
		this.threadPriority = threadPriority;
		if (resultProvider != null) {
			result = resultProvider.getFutureResult();
		}
		synchronized (this) {
			finished = true;
			// Wakes threads blocked in either get method before the registered callbacks run.
			notifyAll();
			for (AsyncOperationCallback<E> callback : callbacks) {
				callback.asyncOperationSucceeded(threadPriority);
			}
		}
	}

	public void asyncOperationFailed(int threadPriority, E th) {
		this.threadPriority = threadPriority;
		if (resultProvider != null) {
			result = resultProvider.getFutureResult();
		}
		resultEx = th;
		synchronized (this) {
			finished = true;
			notifyAll();
			for (AsyncOperationCallback<E> callback : callbacks) {
				callback.asyncOperationFailed(threadPriority, th);
			}
		}

	}

	/**
	 * Returns false and leaves the operation running, so isCancelled stays false.
	 */
	public boolean cancel(boolean mayInterruptIfRunning) {
		return false;
	}

	public boolean isCancelled() {
		return false;
	}

	public boolean isDone() {
		return finished;
	}

	public R get() throws InterruptedException, ExecutionException {
		synchronized (this) {
			// Waits in a loop, so a spurious wakeup does not return before the result is set.
			while (!finished) {
				wait();
			}
		}
		if (resultEx != null) {
			throw new ExecutionException(resultEx);
		}
		return result;
	}
	
	/**
	 * Does not block; returns null before completion or when there is no provider.
	 */
	public R getResult() {
		return result;
	}

	public R get(long timeout, TimeUnit unit) throws InterruptedException,
			ExecutionException, TimeoutException {
		// Example: a 2-second timeout gives 2,000,000,000 ns; after a wakeup at 0.5 s, remaining
		// is recomputed as 1.5 s and the wait resumes. The deadline is fixed once, so spurious
		// wakeups never extend the total wait.
		long remaining = unit.toNanos(timeout);
		final long deadline = System.nanoTime() + remaining;
		synchronized (this) {
			// Waits until completion or until the timeout has fully elapsed.
			while (!finished && remaining > 0) {
				TimeUnit.NANOSECONDS.timedWait(this, remaining);
				remaining = deadline - System.nanoTime();
			}
		}
		// A zero or negative timeout skips the wait and throws unless the future is already
		// finished.
		if (!finished) {
			throw new TimeoutException();
		}
		if (resultEx != null) {
			throw new ExecutionException(resultEx);
		}
		return result;
	}

}
