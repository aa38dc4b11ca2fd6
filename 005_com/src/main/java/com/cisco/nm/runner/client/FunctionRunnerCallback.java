package com.cisco.nm.runner.client;

import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.types.Value;

/**
 * This function is signaled when the function runner has the result
 * or asks for a value.
 */
public interface FunctionRunnerCallback
{
	/**
	 * Signal that the function has completed with a result value
	 * @param context Function resources.
	 * @param value Returning value.
	 */
	public void runFunctionResult(FunctionContext context, Value value);

	/**
	 * Signal that the function run was canceled.
	 * @param context Function resources.
	 */
	public void runFunctionCanceled(FunctionContext context);

	/**
	 * Signal that the function run threw an exception.
	 * @param context Function resources.
	 * @param exception Exception thrown.
	 */
	public void runFunctionException(FunctionContext context, FunctionException exception);
}
