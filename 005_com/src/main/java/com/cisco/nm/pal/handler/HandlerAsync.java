package com.cisco.nm.pal.handler;

import com.cisco.nm.pal.run.ThreadLocalUtils;

/**
 * HandlerAsync is an asynchronous extension of Handler. This is the handler's
 * handle method, but it does not return the results synchronously. Rather, the
 * handler supplies a callback object with the results when it calls the
 * callback.
 */
public interface HandlerAsync extends Handler {
	/**
	 * handleAsync is just like handle, but allows the handler to return results
	 * through a callback to be passed
	 * 
	 * @param callback
	 *            Callback to supply results via
	 * @param threadUtils
	 *            Thread context
	 * @param handlerContext
	 *            Handler call context
	 * @param properties Property container
	 */
	public abstract void handleAsync(HandlerCallback callback,
			ThreadLocalUtils threadUtils, HandlerContext handlerContext,
			HandlerProperties properties);
}
