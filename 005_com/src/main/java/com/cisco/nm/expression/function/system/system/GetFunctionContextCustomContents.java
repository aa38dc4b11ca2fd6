/*
 * Looks up an object in the function context's custom contents by the name given as the first
 * parameter and returns it wrapped in a Value; any further parameters are ignored.
 */
package com.cisco.nm.expression.function.system.system;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.types.Value;

import java.util.List;

/**
 * 
 * Returns the custom object stored under the given name in the function context
 *
 */
public class GetFunctionContextCustomContents extends Function {
	public GetFunctionContextCustomContents() {
		super("system.getFunctionContextCustomContents", 
				"Returns the value for the given custom object in the XDE function context",
				new String[] { "objectName" });
	}
	
	public Value call(FunctionContext context, List<Value> parameters) throws FunctionException {
		// At least one parameter is needed, since the first one supplies the name to look up.
		if (parameters.size() < 1) {
			throw new FunctionException("xde.builtin.WrongNumberOfParameters", "Incorrect number of parameters");
		}
		
		String objectName = parameters.get(0).asString();
		
		// The name is handed straight to the context, so what comes back for an unknown name is
		// decided there.
		Object result = context.getCustomContents(objectName);
		return new Value(result);
	}
}
