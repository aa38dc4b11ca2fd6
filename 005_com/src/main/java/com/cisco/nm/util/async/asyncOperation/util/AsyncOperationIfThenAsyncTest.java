/*
 * Asynchronous yes/no test on a context whose answer is delivered later through a callback.
 */
package com.cisco.nm.util.async.asyncOperation.util;

public interface AsyncOperationIfThenAsyncTest<C> {
    
    void asyncIfThenTest(
        AsyncOperationIfThenAsyncTestCallback callback,
        C context,
        int threadPriority);

}
