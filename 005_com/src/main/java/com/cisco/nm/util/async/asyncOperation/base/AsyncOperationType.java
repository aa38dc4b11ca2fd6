/*
 * Identifies an operation by number; this is the type passed to context hooks.
 */
package com.cisco.nm.util.async.asyncOperation.base;

public interface AsyncOperationType {
	public long getOperationNumber();
}
