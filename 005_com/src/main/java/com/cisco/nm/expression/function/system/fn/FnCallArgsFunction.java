/*
 * Runs another function named by the first argument and passes all remaining arguments to it
 * unchanged. The lookup and the asynchronous dispatch are done by the inherited callFunction,
 * which reports the outcome as if this function had produced it.
 */
package com.cisco.nm.expression.function.system.fn;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionCallback;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.util.types.Value;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 *  Call a function by specifying the function name and the parameters.
 *  
 *
 */
public class FnCallArgsFunction extends FnCallFunction {
	
	public FnCallArgsFunction() {
		super("fn.callArgs", "Run an xDE function by specifying the function name as an expression and the arguments as arguments." +
			"<br>Throws xde.fn.FunctionNotFound if the function cannot be found." +
			"<br><pre>" +
			"    e.g. fn.callArgs(\"string.concat\", \"a\", \"b\") would call the XDE string.concat(\"a\", \"b\") function." +
			"</pre>", 
			new String[]{"functionName", Function.ELIPSES});
	}

	@Override
	public void callAsync(FunctionCallback callback, FunctionContext context, List<Value> parameters)
			
	{
		// Element 0 is always read as the target name, so the list must hold at least that value.
		// For example, ("string.concat", "a", "b") gives the name string.concat and the arguments
		// [a, b].
		String functionName = parameters.get(0).asString();
        List<Value> paramList = new ArrayList<Value>();
        for( int i = 1 ; i < parameters.size() ; i++ ) 
            paramList.add(parameters.get(i));
		callFunction(callback, context, functionName, paramList);		
	}
}
