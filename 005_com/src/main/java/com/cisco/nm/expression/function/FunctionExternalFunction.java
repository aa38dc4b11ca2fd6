package com.cisco.nm.expression.function;

import com.cisco.nm.util.types.Value;

/*
 * A function called from outside the engine with the given arguments.
 */
public interface FunctionExternalFunction {

    /**
     * Called with the run's context and the argument values; failures are thrown as
     * FunctionException.
     */
    Value externalFunctionCall(FunctionContext fc, Value[] values) throws FunctionException;

}
