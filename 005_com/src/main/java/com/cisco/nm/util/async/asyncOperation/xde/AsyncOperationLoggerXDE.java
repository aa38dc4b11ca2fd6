/*
 * Forwards each log call of the async-operation framework to the shared XDELogger.logger at the
 * matching level, and reports whether debug is on through XDELogger.debugEnabled.
 */
package com.cisco.nm.util.async.asyncOperation.xde;

import com.cisco.nm.util.async.asyncOperation.base.AsyncOperationLogger;
import com.cisco.nm.workflow.util.XDELogger;

public class AsyncOperationLoggerXDE implements AsyncOperationLogger {


	public boolean isDebugEnabled() {
		return XDELogger.debugEnabled();
	}

	public void logInfo(Object msgObj) {
		XDELogger.logger.info(msgObj);
	}
	
	public void logDebug(Object msgObj) {
		XDELogger.logger.debug(msgObj);
	}
	
	public void logWarn(Object msgObj) {
		XDELogger.logger.warn(msgObj);
	}
	
	public void logError(Object msgObj) {
		XDELogger.logger.error(msgObj);
	}
	
	/**
	 * This overload also passes the throwable on, so its stack trace can be logged with the
	 * message.
	 */
	public void logError(Object msgObj, Throwable t) {
		XDELogger.logger.error(msgObj, t);
	}
}
