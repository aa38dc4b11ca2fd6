package com.cisco.nm.expression.function;

import com.cisco.nm.util.types.Value;

/**
 * External functions that implement this interface will be notified of the call stack when the function is invoked
 */
public interface HookAwareExternalFunction extends FunctionExternalFunction {
    /**
     * Method that is called before evaluating this function with its arguments
     * @param context thread context for this external function call 
     * @param stackValue the stack invoking this function
     * @throws FunctionException if there is a problem notifying the stack value
     */
    public void hookFunctionCall(FunctionContext context, Value stackValue) throws FunctionException;
}
