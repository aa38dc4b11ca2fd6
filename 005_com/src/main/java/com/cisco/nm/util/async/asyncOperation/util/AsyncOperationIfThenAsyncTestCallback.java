/*
 * Receives the boolean answer of an asynchronous if-then test.
 */
package com.cisco.nm.util.async.asyncOperation.util;

public interface AsyncOperationIfThenAsyncTestCallback {
    
    void asyncIfThenTestResult(boolean result);

}
