/*
 * Wraps another operation context and forwards each getter and both start and finish notifications
 * to it unchanged. A subclass can override just the calls it wants to alter while the rest still
 * reach the wrapped context.
 */
package com.cisco.nm.util.async.asyncOperation.util;

import com.cisco.nm.run.threadpool.PriorityQueueThreadPool;
import com.cisco.nm.util.async.asyncOperation.base.AsyncOperationContext;
import com.cisco.nm.util.async.asyncOperation.base.AsyncOperationExceptionAdapter;
import com.cisco.nm.util.async.asyncOperation.base.AsyncOperationLogger;
import com.cisco.nm.util.async.asyncOperation.base.AsyncOperationType;

public class AsyncOperationContextAdapter<E extends Throwable>
        implements AsyncOperationContext<E> {
    
    /**
     * The delegate behind every call; it is set once in the constructor, and a null here fails
     * with a NullPointerException on the first forwarded call.
     */
    private AsyncOperationContext<E> impl;

    public AsyncOperationContextAdapter(AsyncOperationContext<E> impl) {
        this.impl = impl;
    }

    @Override
    public AsyncOperationLogger getLogger() {
        return impl.getLogger();
    }

    @Override
    public PriorityQueueThreadPool getResultPool() {
        return impl.getResultPool();
    }

    @Override
    public AsyncOperationExceptionAdapter<E> getExceptionAdapter() {
        return impl.getExceptionAdapter();
    }

    @Override
    public void operationStarted(
        AsyncOperationType asyncOperationType,
        String details,
        long operationExecutionIndex)
    {
        // Type, details and execution index pass through unchanged, so the wrapped context sees
        // the same index here as in the matching finish call.
        impl.operationStarted(
            asyncOperationType,
            details,
            operationExecutionIndex);
    }

    @Override
    public void operationFinished(
        AsyncOperationType asyncOperationType,
        long operationExecutionIndex)
    {
        impl.operationFinished(
            asyncOperationType,
            operationExecutionIndex);
    }

}
