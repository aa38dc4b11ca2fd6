package com.cisco.nm.pal.handler;

/**
 * Callback used to report results out of an async handler.
 */
public interface HandlerCallback {

	/**
	 * Report handler result
	 * 
	 * @param handlerContext Context the handler executed under
	 * @param handler Handler that was executed
	 */
	public void handlerResult(HandlerContext handlerContext, Handler handler);

	/**
	 * Report handler exception
	 * 
	 * @param handlerContext Context the handler executed under
	 * @param handler Handler that was executed
	 * @param he Exception that occurred
	 */
	public void handlerException(HandlerContext handlerContext,
			Handler handler, HandlerException he);
}
