/*
 * Holds the cache-clearing logic shared by the fn.clearCache functions. clearCache removes
 * matching entries from the context's function cache for every function found under a name, and
 * clearEntireCache empties the cache. Both return a boolean value saying whether anything was
 * removed.
 */
package com.cisco.nm.expression.function.system.fn;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionCache;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.expression.function.system.system.PackageResourceFunction;
import com.cisco.nm.util.types.Value;

import java.util.List;

public abstract class FnClearCacheFunction extends PackageResourceFunction
{

	public FnClearCacheFunction(String name, String description, String[] params)
	{
		super(name, description, params);
	}

	protected Value clearCache(FunctionContext context, String functionName, List<Value> paramList) throws FunctionException
	{
		boolean anyCleared = false;
		FunctionCache expressionCache = context.getFunctionCache();

		// The lookup takes no argument count, so every function returned for this name is visited,
		// whatever its arity.
		List<Function> functions = lookupFunctions(context, functionName);
		for (Function function : functions)
		{
			// The non-short-circuit OR means clearResults is called for every function, and the
			// result is true if any one of them had entries removed.
			anyCleared |= expressionCache.clearResults(function, paramList);
		}
		return new Value(Boolean.valueOf(anyCleared));
	}

	protected Value clearEntireCache(FunctionContext context)
	{
		FunctionCache expressionCache = context.getFunctionCache();
		if (expressionCache.clearAll())
		{
			return new Value(Boolean.valueOf(true));
		}
		return new Value(Boolean.valueOf(false));
	}

}
