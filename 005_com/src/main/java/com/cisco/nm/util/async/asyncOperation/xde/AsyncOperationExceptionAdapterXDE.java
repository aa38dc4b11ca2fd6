/*
 * Turns any Throwable into a FunctionException so async failures reach callers as one type. An
 * existing FunctionException passes through unchanged, and anything else is wrapped with the
 * context message and kept as the cause.
 */
package com.cisco.nm.util.async.asyncOperation.xde;

import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.async.asyncOperation.base.AsyncOperationExceptionAdapter;

public class AsyncOperationExceptionAdapterXDE implements AsyncOperationExceptionAdapter<FunctionException> {

	public FunctionException adaptException(Throwable ex, String contextMessage) {
		if (ex instanceof FunctionException) {
			return (FunctionException) ex;
		}
		else {
			FunctionException fe = new FunctionException("xde.fn.CallFailed", contextMessage, ex);
			return fe;
		}
	}

	@SuppressWarnings("unchecked")
	public Class<? extends Throwable> adaptableClass() {
		return FunctionException.class;
	}

}
