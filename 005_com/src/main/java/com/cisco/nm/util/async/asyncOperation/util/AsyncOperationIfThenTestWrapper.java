/*
 * Adapts a synchronous test to the asynchronous test interface by calling it and passing its
 * answer straight to the callback on the calling thread.
 */
package com.cisco.nm.util.async.asyncOperation.util;

/**
 * Simple wrapper for an AsyncOperationIfThenTest synchronous test
 *
 */
public class AsyncOperationIfThenTestWrapper<C>
    implements AsyncOperationIfThenAsyncTest<C> {

    private AsyncOperationIfThenTest<C> test;

    public AsyncOperationIfThenTestWrapper(AsyncOperationIfThenTest<C> test) {
        this.test = test;
    }

    @Override
    public void asyncIfThenTest(
        AsyncOperationIfThenAsyncTestCallback callback,
        C context,
        int threadPriority) {
        // The thread priority is ignored, and the result is reported before this method returns.
        callback.asyncIfThenTestResult(test.asyncIfThenTest(context));
    }

    @Override
    public String toString() {
        return "Wrapped:" + test.toString();
    }

}
