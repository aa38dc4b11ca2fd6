/*
 * Holds the cancel flag for a running function and hands cancellation to registered callbacks.
 * setCanceled stores the flag under the object lock and, when the new value is true, submits each
 * queued callback as its own priority-0 task to the session runner's global thread pool, so
 * callbacks run off the calling thread. addCancelCallback registers first and then replays the
 * current flag.
 */
package com.cisco.nm.run;

import com.cisco.nm.expression.function.FunctionCanceledCallback;
import com.cisco.nm.expression.function.FunctionCanceledRegistration;
import com.cisco.nm.expression.function.FunctionContextInternal;
import com.cisco.nm.pal.cli.runner.SessionRunner;
import com.cisco.nm.run.threadpool.PriorityQueueThreadPool;

import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Class that allows functions or Java code to asynchronously listen when the running thread has been canceled.
 */

public class CancelController implements FunctionCanceledRegistration {
	private FunctionContextInternal functionContext;

	private volatile boolean canceled = false;
	/**
	 * A concurrent queue lets callbacks be added or removed while setCanceled is iterating over
	 * it.
	 */
	private ConcurrentLinkedQueue<FunctionCanceledCallback> cancelCallbacks = new ConcurrentLinkedQueue<FunctionCanceledCallback>();
	
	public CancelController(FunctionContextInternal functionContext) {
		this.functionContext = functionContext;
	}

	@Override
	public boolean getCanceled() {
		return canceled;
	}

	public void setCanceled(boolean canceled) {
		boolean performCallback = false;
		synchronized (this) {
			performCallback = canceled;
			this.canceled = canceled;
		}
		
		Iterator<FunctionCanceledCallback> iterator = cancelCallbacks.iterator();
		// Nothing is dispatched when the flag is cleared, when no callbacks are registered, or
		// when the function context has no session runner; the flag itself is still updated.
		if (performCallback && iterator.hasNext()) {
			SessionRunner runner = functionContext.getFunctionRunnerFactoryInstance().getSessionRunner();
			if (runner != null) {
				while (iterator.hasNext()) {
					final FunctionCanceledCallback callback = iterator.next();
					runner.getGlobalThreadPool().execute(new PriorityQueueThreadPool.PriorityRunnable() {
						public void run() {
							callback.canceled();
						}

						@Override
						public int getThreadPriority() {
							return 0;
						}
					});
				}
			}
		}
	}

	@Override
	public void addCancelCallback(FunctionCanceledCallback callback) {
		// Replaying a true flag submits every callback already in the queue again, not only the
		// new one.
		cancelCallbacks.add(callback);
		// Force the current state ...
		setCanceled(canceled);
	}

	@Override
	public void removeCancelCallback(FunctionCanceledCallback callback) {
		cancelCallbacks.remove(callback);
	}
}
