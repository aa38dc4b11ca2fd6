/*
 * Clears cached results for the function named by the first argument, using the remaining
 * arguments as the list to match. The arguments are copied into a new list and passed to the
 * shared clearCache in the base class, which visits every function found under that name.
 */
package com.cisco.nm.expression.function.system.fn;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.types.Value;

import java.util.ArrayList;
import java.util.List;

public class FnClearCacheArgsFunction extends FnClearCacheFunction
{

	public FnClearCacheArgsFunction()
	{
		super("fn.clearCacheArgs", "Clear the function cache by specifying the function name as an expression, and the arguments as varargs<br>. " +
                        "If a cached invocation matches the name and the varargs are a sublist of the invocation's arguments, it is cleared. " +
                        "Returns " + Function.TRUE + " if any invocations were cleared, " + Function.FALSE + " otherwise." +
				"Clears the internal cache of any matching function results that have been cached during the current procedure run.<br>" +
				"This will only clear functions in the currently running instance and will not affect any other running procedures.<br>" +
				"Cached functions can be identified by the " + "CacheInteraction" + " function meta tag." +
				"<pre>   e.g. fn.clearCacheList(\"myCachedFunction\", \"a\", \"b\") would clear the cache for myCachedFunction(\"a\", \"b\")</pre>",
				new String[]{"functionName", Function.ELIPSES});
	}

	@Override
	public Value call(FunctionContext context, List<Value> parameters) throws FunctionException
	{
		// Only the name is required. With no further arguments, the match list is empty, and that
		// empty list is what clearResults receives for each function of that name.
		if (parameters.size() < 1)
			throw new FunctionException("xde.builtin.WrongNumberOfParameters", "Wrong number of parameters");

		String functionName = parameters.get(0).asString();
		// For example, ("myCachedFunction", "a", "b") yields the name myCachedFunction and the
		// match list [a, b]. That is the same input fn.clearCacheList builds from its list
		// argument.
		List<Value> paramList = new ArrayList<Value>();
		for( int i = 1 ; i < parameters.size() ; i ++ )
			paramList.add(parameters.get(i));

		return clearCache(context, functionName, paramList);
	}

}
