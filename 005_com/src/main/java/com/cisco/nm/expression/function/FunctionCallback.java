package com.cisco.nm.expression.function;

import com.cisco.nm.util.types.Value;

/**
 * Callback for function results.
 */
public interface FunctionCallback {

    /**
     * Result of a function execution.
     * 
     * @param result the result of the function call
     */
    public void functionResult(FunctionContext context, Function functionService, Value result);

    /**
     * Exception thrown by a function.
     */
    public void functionException(FunctionContext context, Function functionService, FunctionException th);
}
