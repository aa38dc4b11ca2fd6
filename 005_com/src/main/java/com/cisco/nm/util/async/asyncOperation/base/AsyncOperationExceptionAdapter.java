/*
 * Converts any Throwable plus a message into the operation's failure type E.
 */
package com.cisco.nm.util.async.asyncOperation.base;

public interface AsyncOperationExceptionAdapter<E extends Throwable> {
	public Class<? extends Throwable> adaptableClass();
	public E adaptException(Throwable prev, String message);
}
