/*
 * Implements an external function that logs the parameters it receives at debug level and always
 * returns a boolean true Value, ignoring the function context.
 */
package com.cisco.nm.expression.function;

import com.cisco.nm.util.types.Value;

import java.util.Arrays;

public class LoggingFunctionExternalFunction implements FunctionExternalFunction
{
	/**
	 * The class holds no state, so callers can share this one instance.
	 */
	public static final LoggingFunctionExternalFunction instance = new LoggingFunctionExternalFunction();

	public Value externalFunctionCall(FunctionContext functionContext, Value[] params)
		throws FunctionException
	{
		Function.logger.debug("External function called with params " + Arrays.toString(params));
		// Returns true whatever the parameters, including none.
		return new Value(Boolean.valueOf(true));
	}

}
