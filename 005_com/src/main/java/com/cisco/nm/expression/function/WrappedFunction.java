/*
 * Exposes an existing Function under another name, taking its description, parameters, schema and
 * meta tags at construction and passing calls and type queries to it.
 */
package com.cisco.nm.expression.function;

import com.cisco.nm.util.types.Value;

import java.util.List;

/**
 * Wrapper around an existing function that can change the function name
 */
public class WrappedFunction extends Function {
	private Function wrappedFunction;

	public WrappedFunction(String newName, Function wrappedFunction) {
		// Only the name differs; every other constructor argument comes from the wrapped
		// function's getters.
		super(newName, wrappedFunction.getDescription(), wrappedFunction.getParamNames(), wrappedFunction.getSchema(), wrappedFunction.getMetaTags());
		this.wrappedFunction = wrappedFunction;
	}

    @Override
    public void callAsync(FunctionCallback callback, FunctionContext functionContext, List<Value> parameters) {
        // The callback receives the wrapped function's result.
        wrappedFunction.callAsync(callback, functionContext, parameters);
    }

    @Override
    public Value getType(List<Value> types) {   	
        return wrappedFunction.getType(types);
    }

	@Override
	public Value getTypeFromExecution(List<Value> types) {
		return wrappedFunction.getTypeFromExecution(types);
	}
}
