package com.cisco.nm.expression.function;

import com.cisco.nm.util.types.Value;

/*
 * An external function whose result is reported asynchronously on a callback.
 */
public interface FunctionExternalAsyncFunction extends FunctionExternalFunction {

    /**
     * The result or a FunctionException is delivered through the callback instead of being
     * returned.
     */
    void externalFunctionCallAsync(FunctionExternalAsyncFunctionCallback callback, FunctionContext fc, Value[] values);

}
