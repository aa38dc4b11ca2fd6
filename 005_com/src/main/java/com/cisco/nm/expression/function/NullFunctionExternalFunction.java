/*
 * Acts as a placeholder external function that fails on every call, reporting that no external
 * function was set in the function context.
 */
package com.cisco.nm.expression.function;

import com.cisco.nm.util.types.Value;

/**
 * Default null external function
 */
public class NullFunctionExternalFunction implements FunctionExternalFunction {

    public static final NullFunctionExternalFunction instance = new NullFunctionExternalFunction();

    public Value externalFunctionCall(FunctionContext context, Value[] params) throws FunctionException {
        // Every call ends here with the xde.fn.CallFailed code.
        throw new FunctionException("xde.fn.CallFailed", "Default external function called, no external function set in the function context");
    }

}
