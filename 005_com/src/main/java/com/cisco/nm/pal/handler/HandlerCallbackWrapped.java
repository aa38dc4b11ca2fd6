package com.cisco.nm.pal.handler;

import com.cisco.nm.pal.cli.runner.SessionRunner;
import com.cisco.nm.run.threadpool.PriorityQueueThreadPool;

/**
 * A wrapped handler callback. This wrapper assures that the callback is
 * always delivered on a thread owned by the global thread pool; if reported
 * from any other thread, the callback is dispatched to the pool.
 */
public class HandlerCallbackWrapped implements HandlerCallback,
		PriorityQueueThreadPool.PriorityRunnable {
	private Handler mainHandler;
	private HandlerCallback mainCallback;
	private HandlerContext handlerContext;
	private HandlerException handlerException;
	private boolean performedCallback = false;

	/**
	 * Constructs an instance
	 * 
	 * @param callback
	 *            Original callback
	 * @param handler
	 *            Backpointer to corresponding handler
	 */
	public HandlerCallbackWrapped(HandlerCallback callback, Handler handler) {
		this.mainCallback = callback;
		this.mainHandler = handler;
	}

	/**
	 * Report handler result
	 * 
	 * @param handlerContext
	 *            Context the handler executed under
	 * @param handler
	 *            Handler that was executed
	 */
	public void handlerResult(HandlerContext handlerContext, Handler handler) {
		// Allow only 1 callback, dump the rest!
		synchronized (this) {
			// Only the first result or exception is delivered; later reports of either kind are
			// dropped.
			if (performedCallback)
				return;
			performedCallback = true;
		}

		// Save context
		this.handlerContext = handlerContext;

		// Determine if in TP or not
		SessionRunner sessionRunner = handlerContext.getFunctionContext()
				.getFunctionRunnerFactoryInstance().getSessionRunner();
		// Delivered inline when already on a pool thread; otherwise this object is queued so the
		// callback runs on a pool thread.
		if (sessionRunner.getGlobalThreadPool().ownsThread(Thread.currentThread()))
			mainCallback.handlerResult(handlerContext, mainHandler);
		else
			sessionRunner.getGlobalThreadPool().execute(this);
	}

	/**
	 * Report handler exception
	 * 
	 * @param handlerContext
	 *            Context the handler executed under
	 * @param handler
	 *            Handler that was executed
	 * @param he
	 *            Exception that occurred
	 */
	public void handlerException(HandlerContext handlerContext,
			Handler handler, HandlerException he) {
		// Allow only 1 callback, dump the rest!
		synchronized (this) {
			if (performedCallback)
				return;
			performedCallback = true;
		}

		// Save the context and exception
		this.handlerContext = handlerContext;
		// Set before queuing so run takes the exception path.
		handlerException = he;

		// Determine if in TP or not
		SessionRunner sessionRunner = handlerContext.getFunctionContext()
				.getFunctionRunnerFactoryInstance().getSessionRunner();
		if (sessionRunner.getGlobalThreadPool().ownsThread(Thread.currentThread()))
			mainCallback.handlerException(handlerContext, mainHandler, he);
		else
			sessionRunner.getGlobalThreadPool().execute(this);
	}

	/**
	 * Deliver the callback in the TP
	 */
	public void run() {
		// A non-null exception decides which callback run delivers.
		if (handlerException != null)
			mainCallback.handlerException(handlerContext, mainHandler,
					handlerException);
		else
			mainCallback.handlerResult(handlerContext, mainHandler);
	}

	/**
	 * Get the thread priority from the function context
	 * 
	 * @return Priority value
	 */
	public int getThreadPriority() {
		// Reads the saved context, so it is valid only after one callback has arrived.
		return handlerContext.getFunctionContext().getPriority();
	}
}
