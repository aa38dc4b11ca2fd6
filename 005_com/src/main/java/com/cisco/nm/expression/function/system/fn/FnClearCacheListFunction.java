/*
 * Clears cached results for a named function using an explicit argument list. The name and the
 * list are passed straight to the shared clearCache.
 */
package com.cisco.nm.expression.function.system.fn;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.types.Value;

import java.util.List;

public class FnClearCacheListFunction extends FnClearCacheFunction
{

	public FnClearCacheListFunction()
	{
		super("fn.clearCacheList", "Clear the function cache by specifying the function name as an expression, and the arguments as a list<br>. " +
                        "If a cached invocation matches the name and the list is a sublist of the invocation's arguments, it is cleared. " +
                        "Returns " + Function.TRUE + " if any invocations were cleared, " + Function.FALSE + " otherwise." +
				"Clears the internal cache of any matching function results that have been cached during the current procedure run.<br>" +
				"This will only clear functions in the currently running instance and will not affect any other running procedures.<br>" +
				"Cached functions can be identified by the " + "CacheInteraction" + " function meta tag." +
				"<pre>   e.g. fn.clearCacheList(\"myCachedFunction\", list.new(\"a\", \"b\")) would clear the cache for myCachedFunction(\"a\", \"b\")</pre>",
				new String[]{"functionName", "argList"});
	}

	@Override
	public Value call(FunctionContext context, List<Value> parameters) throws FunctionException
	{
		// Exactly two arguments are required, the name and the list. Fewer or more are rejected
		// before any conversion is attempted.
		if (parameters.size() != 2)
			throw new FunctionException("xde.builtin.WrongNumberOfParameters", "Wrong number of parameters");

		String functionName = parameters.get(0).asString();
		// A second argument that is not a list fails conversion here. Because call is synchronous,
		// the error is thrown to the caller rather than sent to a callback.
		List<Value> argList = parameters.get(1).asInternalList();

		// For example, ("myCachedFunction", list of "a" and "b") clears the entries of each
		// function with that name whose cached arguments clearResults judges to match [a, b].
		return clearCache(context, functionName, argList);
	}

}
