/*
 * Base class for the fn.call family. callFunction resolves a target function by name and argument
 * count, then runs it asynchronously. It relays the outcome through the caller's callback, with
 * this function put in place of the callee. Subclasses only build the name and the argument list,
 * so callers see the fn.call function as the source of the result or error.
 */
package com.cisco.nm.expression.function.system.fn;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionCallback;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.expression.function.FunctionRunner;
import com.cisco.nm.expression.function.system.system.PackageResourceFunction;
import com.cisco.nm.util.types.Value;

import java.util.List;

public abstract class FnCallFunction extends PackageResourceFunction {

	public FnCallFunction(String functionName, String description, String[] params) {
		super(functionName, description, params);
	}

	protected void callFunction(final FunctionCallback callback, final FunctionContext context, String functionName, List<Value> paramList) {
		// The argument count goes to the lookup together with the name.
		int arity = paramList.size();
		Function function;
		try
		{
			function = lookupFunction(context, functionName, arity);
		} catch( FunctionException fe ) {
			// A failed lookup is reported to the callback, and the method returns before anything
			// runs.
			callback.functionException(context, this, fe);
			return;
		}
		FunctionRunner.runFunctionAsync(new FunctionCallback()
		{
			public void functionResult(FunctionContext functionContext, Function function, Value result)
			{
				callback.functionResult(functionContext, FnCallFunction.this, result);
			}

			public void functionException(FunctionContext functionContext, Function function, FunctionException fe)
			{
				callback.functionException(functionContext, FnCallFunction.this, fe);
			}
		}, function, context, paramList);
	}
}
