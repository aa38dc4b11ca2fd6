/*
 * Operation that does no work, ignores the context and reports success with the caller's priority.
 */
package com.cisco.nm.util.async.asyncOperation.util;

import com.cisco.nm.util.async.asyncOperation.base.AsyncOperation;
import com.cisco.nm.util.async.asyncOperation.base.AsyncOperationCallback;
import com.cisco.nm.util.async.asyncOperation.base.AsyncOperationContext;

/**
 * Simple do nothing operation
 *
 */
public class AsyncOperationNullOperation<C extends AsyncOperationContext<E>,
                                         E extends Throwable>
    extends AsyncOperation<C, E> {

    @Override
    protected void invokeOperationInternal(
        AsyncOperationCallback<E> callback,
        C context,
        int threadPriority) {
        // Success is reported on the calling thread, so the callback runs before this method
        // returns.
        callback.asyncOperationSucceeded(threadPriority);
    }

    @Override
    public String asString(C context) {
        return "AsyncOperationNullOperation";
    }
}
