/*
 * Runs subclass-chosen operations one at a time. execute asks opToProcess for the next operation
 * under a lock, marks the executor busy, reports the start to the context and invokes the
 * operation with a fresh callback. On success the callback clears the busy flag, reports the
 * finish and calls execute again at the priority it was given, so operations chain until
 * opToProcess returns null. On failure it reports the finish and passes the exception to
 * executeFailed instead of continuing. A call to execute while an operation is in flight returns
 * at once.
 */
package com.cisco.nm.util.async.asyncOperation.util;

import com.cisco.nm.util.async.asyncOperation.base.AsyncOperation;
import com.cisco.nm.util.async.asyncOperation.base.AsyncOperationCallback;
import com.cisco.nm.util.async.asyncOperation.base.AsyncOperationContext;

import java.util.concurrent.atomic.AtomicLong;

public abstract class AsyncOperationExclusiveExecutor<C extends AsyncOperationContext<E>,
                                                      E extends Throwable> {

    private static final class Callback<C extends AsyncOperationContext<E>,
                                        E extends Throwable>
        implements AsyncOperationCallback<E> {

       /**
        * Static, so execution indexes are unique and rising across all executor instances,
        * starting at 1.
        */
       private static AtomicLong operationExecutionIndexAllocator =
           new AtomicLong(0);

        private AsyncOperationExclusiveExecutor<C, E> parent;
        private AsyncOperation<C, E> operation;
        private C context;
        /**
         * Taken when the callback is built, so each operation run gets its own index, which its
         * start and finish reports share.
         */
        private long operationExecutionIndex =
           operationExecutionIndexAllocator.incrementAndGet();

        private Callback(
            AsyncOperationExclusiveExecutor<C, E> parent,
            AsyncOperation<C, E> operation,
            C context)
        {
            this.parent = parent;
            this.operation = operation;
            this.context = context;
        }

        @Override
        public void asyncOperationSucceeded(int threadPriority) {
            // Cleared before execute is called again; otherwise the next execute would see the
            // executor busy and return without running anything.
            parent.doingStuff = false;
            context.operationFinished(
               operation,
               operationExecutionIndex);
            parent.execute(context, threadPriority);
        }

        @Override
        public void asyncOperationFailed(int threadPriority, E e) {
            parent.doingStuff = false;
            context.operationFinished(
               operation,
               operationExecutionIndex);
            // No further execute happens after a failure; the subclass decides in executeFailed
            // whether and how to go on.
            parent.executeFailed(context, e);
        }

    }

    private boolean doingStuff = false;
    private final Object syncLock = new Object();

    public final void execute(C context, int threadPriority) {
        AsyncOperation<C, E> op = null;
        synchronized (syncLock) {
            // A busy executor ignores the call; after a successful operation the callback calls
            // execute, which consults opToProcess again.
            if(doingStuff) {
                return;
            }
            // opToProcess is called with the lock held, so calls made through execute never
            // overlap.
            op = opToProcess(context);
            if (op == null) {
                return;
            }
            // The busy flag is set in the same locked step as the null check, so two racing
            // callers cannot both start an operation.
            doingStuff = true;
        }
        Callback<C, E> callback =
           new Callback<C, E>(this, op, context);
        context.operationStarted(
           op,
           op.asString(context),
           callback.operationExecutionIndex);
        // A throw from invokeOperation is reported as a finished, failed operation. The flag is
        // cleared on this path, as in the failure callback.
        try {
            op.invokeOperation(callback, context, threadPriority);
        } catch (Throwable e) {
            E result = context.getExceptionAdapter().adaptException(
                e,
                "AsyncOperationExclusiveExecutor execute failed");
            doingStuff = false;
            context.operationFinished(
               op,
               callback.operationExecutionIndex);
            executeFailed(context, result);
        }
    }

    protected abstract AsyncOperation<C, E> opToProcess(C context);

    protected abstract void executeFailed(C context, E exception);

}
