package com.cisco.nm.pal.handler;

import com.cisco.nm.pal.run.ThreadLocalUtils;

/**
 * Helper class for turning asynch handler exec into a synchronous op
 */
public class HandlerCallbackSync implements HandlerCallback {
	/**
	 * Public and written under the callback's own lock, so the waiting thread reads them inside
	 * the same monitor.
	 */
	public HandlerException he = null;
	public boolean finished = false;

	/**
	 * Utility function to run a handler instance handle method either
	 * synchonously or asynchonously if the handler supports it
	 * 
	 * @param handler
	 *            Handler to run
	 * @param threadUtils
	 *            Current thread utils
	 * @param handlerContext
	 *            Current handler context
	 * @param handlerProperties Handler properties
	 * @throws HandlerException 
	 */
	public static void runHandler(Handler handler,
			ThreadLocalUtils threadUtils, HandlerContext handlerContext,
			HandlerProperties handlerProperties) throws HandlerException {
		if (handler instanceof HandlerAsync) {
			HandlerCallbackSync callback = new HandlerCallbackSync();

			((HandlerAsync) handler).handleAsync(callback, threadUtils, handlerContext,
					handlerProperties);

			// Wait for it to finish - when finished flag becomes
			// true or HandlerCallback.notify is called
			synchronized (callback) {
				// The loop guards against spurious wakeups and against the callback firing before
				// the wait begins. An interrupt ends the wait and the interrupt status is restored
				// so the caller can see the cancellation.
				while (!callback.finished) {
					try {
						callback.wait();
					} catch (InterruptedException ex) {
						Thread.currentThread().interrupt();
						return;
					}
				}
			}

			// If exception was generated - throw it
			if (callback.he != null)
				throw callback.he;
		} else
			handler.handle(threadUtils, handlerContext, handlerProperties);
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
		synchronized (this) {
			finished = true;
			// A single waiter exists per instance, so notify is enough.
			notify();
		}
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
		synchronized (this) {
			this.he = he;
			// The exception is set before finished so the waiter sees it when it wakes.
			finished = true;
			notify();
		}
	}

	/**
	 * Reset the assignment
	 */
	void reset() {
		// Lets one instance be reused for another run.
		synchronized (this) {
			finished = false;
			he = null;
		}
	}

}
