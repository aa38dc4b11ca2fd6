/*
 * Empties the whole function result cache of the current context and reports whether anything was
 * removed. The work is done by clearEntireCache in the shared base class.
 */
package com.cisco.nm.expression.function.system.fn;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.types.Value;

import java.util.List;

public class FnClearCacheAllFunction extends FnClearCacheFunction
{

	public FnClearCacheAllFunction()
	{
		super("fn.clearCacheAll", "Clear the entire function cache." +
                "<br>Returns " + Function.TRUE + " if any invocations were cleared, " + Function.FALSE + " otherwise." +
                "Clears the internal cache of any function results that have been cached during the current procedure run.<br>" +
				"This will only clear functions in the currently running instance and will not affect any other running procedures.<br>" +
				"Cached functions can be identified by the " + "CacheInteraction" + " function meta tag.",
				new String[0]);
	}

	@Override
	public Value call(FunctionContext context, List<Value> parameters) throws FunctionException
	{
		// The function takes no arguments, and any supplied argument is rejected with a
		// wrong-number-of-parameters error rather than ignored.
		if (parameters.size() != 0)
			throw new FunctionException("xde.builtin.WrongNumberOfParameters", "Wrong number of parameters");

		// Returns a boolean value that is true when clearAll reports that entries were removed.
		return clearEntireCache(context);
	}

}
