/*
 * Runs a wrapped async operation on the context's result pool instead of on the caller's thread.
 * invokeOperationInternal packs the wrapped operation, the caller's callback, the context and the
 * priority into a PriorityRunnable and submits it. When a pool thread runs that task, the wrapped
 * operation is invoked with the same callback, so its success or failure goes straight to the
 * caller and does not pass back through this class.
 */
package com.cisco.nm.util.async.asyncOperation.util;

import com.cisco.nm.run.threadpool.PriorityQueueThreadPool;
import com.cisco.nm.util.async.asyncOperation.base.AsyncOperation;
import com.cisco.nm.util.async.asyncOperation.base.AsyncOperationCallback;
import com.cisco.nm.util.async.asyncOperation.base.AsyncOperationContext;

/**
 * Used to make an async operation be invoked on the context's result pool.
 */
public class AsyncOperationThreadDelegator<C extends AsyncOperationContext<E>, E extends Throwable>
        extends AsyncOperation<C, E> {
    /**
     * The operation that gets submitted to the pool; this class only submits it and does not
     * invoke it itself.
     */
    private AsyncOperation<C, E> delegatedOperation;

    /**
     * Holds one invocation's arguments until a pool thread runs it, and reports the caller's
     * priority to the priority pool through getThreadPriority.
     */
    private static final class AsyncOperationThreadDelegatorContext<C2 extends AsyncOperationContext<E2>, E2 extends Throwable>
    implements PriorityQueueThreadPool.PriorityRunnable {
        private AsyncOperation<C2, E2> delegatedOperation;
        private AsyncOperationCallback<E2> callback;
        private C2 context;
        private int threadPriority;

        public AsyncOperationThreadDelegatorContext(AsyncOperation<C2, E2> delegatedOperation, 
                AsyncOperationCallback<E2> callback, C2 context,
                int threadPriority) {
            super();
            this.delegatedOperation = delegatedOperation;
            this.callback = callback;
            this.context = context;
            this.threadPriority = threadPriority;
        }
        
        public void run() {
            // The same callback and priority the caller passed are forwarded unchanged.
            delegatedOperation.invokeOperation(callback, context, threadPriority);
        }
        
        public int getThreadPriority() {
            return threadPriority;
        }
    }

    
    
    public AsyncOperationThreadDelegator(AsyncOperation<C, E> delegatedOperation) {
        this.delegatedOperation = delegatedOperation;
    }

    @Override
    protected void invokeOperationInternal(AsyncOperationCallback<E> callback, C context, int threadPriority) {
        PriorityQueueThreadPool.PriorityRunnable runnable = new AsyncOperationThreadDelegatorContext<C, E>(delegatedOperation, callback, context, threadPriority);
        // This method does not wait for the result; the callback is invoked later by whichever
        // pool thread runs the task.
        context.getResultPool().execute(runnable);
    }

    @Override
    public String asString(C context) {
        return "AsyncOperationThreadDelegator: " + delegatedOperation.asString(context);
    }
}
