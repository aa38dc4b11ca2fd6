/*
 * Used where an operation is needed only to carry a label: it does no work and never reads the
 * context.
 */
package com.cisco.nm.util.async.asyncOperation.util;

import com.cisco.nm.util.async.asyncOperation.base.AsyncOperation;
import com.cisco.nm.util.async.asyncOperation.base.AsyncOperationCallback;
import com.cisco.nm.util.async.asyncOperation.base.AsyncOperationContext;

/**
 * Operation that succeeds at once; the message only appears in its
 * description
 *
 */
public class AsyncOperationLogMessage<C extends AsyncOperationContext<E>,
                                      E extends Throwable>
    extends AsyncOperation<C, E> {

    private String message;

    public AsyncOperationLogMessage(String message) {
        super();
        this.message = message;
    }

    @Override
    public void invokeOperationInternal(
        AsyncOperationCallback<E> callback,
        C context,
        int threadPriority) {
        // Success is reported on the calling thread with the caller's priority, before this method
        // returns.
        callback.asyncOperationSucceeded(threadPriority);
    }

    @Override
    public String asString(C context) {
        return "AsyncOperationLogMessage - " + message;
    }
}
