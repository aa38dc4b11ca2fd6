package com.cisco.nm.expression.function;

import com.cisco.nm.util.types.Value;

/*
 * This is an interface that results get reported on.
 */
public interface FunctionExternalAsyncFunctionCallback {

    /**
     * Receives the value of a successful asynchronous call.
     */
    void functionExternalAsyncFunctionResult(Value value);

    /**
     * Receives the failure of an asynchronous call.
     */
    void functionExternalAsyncFunctionException(FunctionException e);

}
