/*
 * Runs a function named by the first argument, taking its arguments from the list given as the
 * second argument. Lookup and asynchronous dispatch are delegated to the inherited callFunction.
 */
package com.cisco.nm.expression.function.system.fn;

import com.cisco.nm.expression.function.FunctionCallback;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.util.types.TypeException;
import com.cisco.nm.util.types.Value;

import java.util.List;

/**
 * 
 *  Call a function by specifying the function name and the parameters.
 *  
 *
 */
public class FnCallListFunction extends FnCallFunction {
	
	public FnCallListFunction() {
		super("fn.callList", "Run an xDE function by specifying the function name as an expression, and the arguments as a list." +
				"<br>Throws xde.fn.FunctionNotFound if the function cannot be found." +
				"<br><pre>" +
				"    e.g. fn.callList(\"string.concat\", list.new(\"a\", \"b\")) would call the XDE string.concat(\"a\", \"b\") function." +
				"</pre>", 
				new String[]{"functionName", "argList"});
	}

	@Override
	public void callAsync(final FunctionCallback callback, FunctionContext context, List<Value> parameters)

	{
		String functionName = parameters.get(0).asString();
        List<Value> paramList;
		try {
			// If the second argument is not a list, the conversion error goes to the callback and
			// no lookup happens. For example, ("string.concat", list of "a" and "b") calls
			// string.concat with the arguments [a, b].
			paramList = parameters.get(1).asInternalList();
		} catch (TypeException e) {
			callback.functionException(context, this, e);
			return;
		}
		callFunction(callback, context, functionName, paramList);
	}
}
