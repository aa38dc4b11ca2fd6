/*
 * Logging sink for async operations; isDebugEnabled lets callers skip building debug messages.
 */
package com.cisco.nm.util.async.asyncOperation.base;

public interface AsyncOperationLogger {
	public boolean isDebugEnabled();
	
	public void logInfo(Object msg);
	public void logDebug(Object msg);
	public void logWarn(Object msg);
	public void logError(Object msg);
	public void logError(Object msg, Throwable th);
}
