package com.cisco.nm.expression.function;

/**
 * Callback for cancellation of the function run.
 */
public interface FunctionCanceledCallback {

    /**
     * Callback when the function has been canceled
     */
    void canceled();
}
