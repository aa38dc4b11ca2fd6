/*
 * Stores the second parameter under the name given by the first in the function context's custom
 * contents and returns that same object, so the call can also be used as a value; parameters
 * beyond two are ignored.
 */
package com.cisco.nm.expression.function.system.system;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.types.Value;

import java.util.List;

/**
 * 
 * Stores a custom object under the given name in the function context and returns it
 *
 */
public class SetFunctionContextCustomContents extends Function {
	public SetFunctionContextCustomContents() {
		super("system.setFunctionContextCustomContents", 
				"Set the value for the given custom object in the XDE function context",
				new String[] { "objectName", "value" });
	}
	
	public Value call(FunctionContext context, List<Value> parameters) throws FunctionException {
		// With fewer than two parameters the call fails before anything is stored.
		if (parameters.size() < 2) {
			throw new FunctionException("xde.builtin.WrongNumberOfParameters", "Incorrect number of parameters");
		}
		
		String objectName = parameters.get(0).asString();
		// The value is taken as a plain object, so a value of any type can be stored.
		Object value = parameters.get(1).asObject();
		
		context.setCustomContents(objectName, value);
		return new Value(value);
	}
}
