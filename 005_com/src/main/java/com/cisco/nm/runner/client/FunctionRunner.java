package com.cisco.nm.runner.client;

import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.types.Value;

/**
 * Function Runner Interface.
 */
public interface FunctionRunner
{
	/**
	 * Run a function and wait for the result.
	 * @param packageName Package holding the function.
	 * @param functionName Function name.
	 * @param parameters Passed parameters.
	 * @return Returning value.
	 * @exception FunctionException Thrown when something goes wrong.
	 */
	public Value runFunction(String packageName, String functionName, Value... parameters) throws FunctionException;

	/**
	 * Run a function and wait for the result.
	 * @param context Context to run under.
	 * @param packageName Package holding the function.
	 * @param functionName Function name.
	 * @param debug If <code>true</code> allow debugging.
	 * @param parameters Passed parameters.
	 * @return Returning value.
	 * @exception FunctionException Thrown when something goes wrong.
	 */
	public Value runFunction(FunctionContext context, String packageName, String functionName, boolean debug, Value... parameters) throws FunctionException;


	/**
	 * Run a function and wait for the result with a timeout.
	 * @param context Context to run under.
	 * @param packageName Package holding the function.
	 * @param functionName Function name.
	 * @param debug If <code>true</code> allow debugging.
	 * @param timeout Max timeout to wait for (milliseconds).
	 * @param parameters Passed parameters.
	 * @return Returning value.
	 * @exception FunctionException Thrown when something goes wrong.
	 */
	public Value runFunction(FunctionContext context, String packageName, String functionName, boolean debug, long timeout, Value... parameters) throws FunctionException;
	
	/**
	 * Run a function in the background.
	 * @param callback Callback.
	 * @param packageName Package holding the function.
	 * @param functionName Function name.
	 * @param parameters Passed parameters.
	 * @return Run Id.
	 */
	public int runFunction(FunctionRunnerCallback callback, String packageName, String functionName, Value... parameters);
	
	/**
	 * Run a function in the background.
	 * @param context Context to run under.
	 * @param callback Callback.
	 * @param packageName Package holding the function.
	 * @param functionName Function name.
	 * @param debug If <code>true</code> allow remote debugging.
	 * @param parameters Passed parameters.
	 * @return Run Id.
	 */
	public int runFunction(FunctionContext context, FunctionRunnerCallback callback, String packageName, String functionName, boolean debug, Value... parameters);

	/**
	 * Cancel a function run.
	 * @param runId Run Id.
	 * @return <code>true</code> if successfully canceled, <code>false</code> otherwise.
	 */
	public boolean cancelRun(int runId);
}
