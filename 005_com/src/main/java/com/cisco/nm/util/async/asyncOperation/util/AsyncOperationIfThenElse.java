/*
 * Composite operation that runs an asynchronous test, then the then operation when it answers true
 * or the optional else operation when it answers false. The caller's callback is passed straight
 * to whichever branch runs. A synchronous test is adapted through a wrapper, so every constructor
 * ends in the asynchronous form. When the test is false and there is no else branch, the operation
 * succeeds at once. A throw from the call to the test becomes a failure of the whole operation.
 */
package com.cisco.nm.util.async.asyncOperation.util;

import com.cisco.nm.util.async.asyncOperation.base.AsyncOperation;
import com.cisco.nm.util.async.asyncOperation.base.AsyncOperationCallback;
import com.cisco.nm.util.async.asyncOperation.base.AsyncOperationContext;

public class AsyncOperationIfThenElse<C extends AsyncOperationContext<E>,
                                      E extends Throwable>
    extends AsyncOperation<C, E> {
    
    /**
     * Per-invocation state carried to the test's callback, so each invocation keeps its own
     * callback, context and priority while the branches and test stay shared fields of the outer
     * instance.
     */
    private class AsyncOperationIfThenContext
        implements AsyncOperationIfThenAsyncTestCallback {
        
        private AsyncOperationCallback<E> topLevelCallback;
        private C context;
        private int threadPriority;
        
        AsyncOperationIfThenContext(
            AsyncOperationCallback<E> topLevelCallback,
            C context, 
            int threadPriority) {
            this.topLevelCallback = topLevelCallback;
            this.context = context;
            this.threadPriority = threadPriority;
        }

        @Override
        public void asyncIfThenTestResult(boolean result) {
            // The message includes the test's toString, e.g. the "Wrapped:" form for a synchronous
            // test, and is built only when debug is enabled.
            if(context.getLogger().isDebugEnabled()) {
                context.getLogger().logDebug(
                   "If test " + test + " returned " + result +
                   " priority " + threadPriority);
            }
            // Branch operations get the top-level callback directly, so their success or failure
            // is the result of the whole if-then-else.
            if(result) {
                // Run the 'then' operation as usual
                thenOperation.invokeOperation(
                   topLevelCallback,
                   context,
                   threadPriority);
            } else {
                // With no else branch, a false test is a success with the caller's priority.
                if(elseOperation != null) {
                    // Run the 'else' operation
                    elseOperation.invokeOperation(
                       topLevelCallback,
                       context,
                       threadPriority);
                } else {
                    // Signal operation succeeded
                    topLevelCallback.asyncOperationSucceeded(threadPriority);
                }
            }
        }
        
    }

    private AsyncOperationIfThenAsyncTest<C> test;
    private AsyncOperation<C, E> thenOperation;
    private AsyncOperation<C, E> elseOperation;

    /**
     * Two-argument forms pass null as the else branch.
     */
    public AsyncOperationIfThenElse(
        AsyncOperationIfThenTest<C> test,
        AsyncOperation<C, E> thenOperation) {
        this(test, thenOperation, null);
    }

    public AsyncOperationIfThenElse(
        AsyncOperationIfThenTest<C> test,
        AsyncOperation<C, E> thenOperation,
        AsyncOperation<C, E> elseOperation) {
        // Adapts the synchronous test so the rest of the class handles only the asynchronous form.
        this(new AsyncOperationIfThenTestWrapper<C>(test),
           thenOperation,
           elseOperation);
    }

    public AsyncOperationIfThenElse(
        AsyncOperationIfThenAsyncTest<C> test,
        AsyncOperation<C, E> thenOperation) {
        this(test, thenOperation, null);
    }

    public AsyncOperationIfThenElse(
        AsyncOperationIfThenAsyncTest<C> test,
        AsyncOperation<C, E> thenOperation,
        AsyncOperation<C, E> elseOperation) {
        super();
        this.test = test;
        this.thenOperation = thenOperation;
        this.elseOperation = elseOperation;
    }

    @Override
    protected void invokeOperationInternal(
        AsyncOperationCallback<E> topLevelCallback,
        C context,
        int threadPriority) {
        AsyncOperationIfThenContext testCallback =
           new AsyncOperationIfThenContext(
              topLevelCallback,
              context,
              threadPriority);
        // With the synchronous wrapper the chosen branch is invoked inside this call, so a throw
        // from that branch's invocation is caught here too and reported with the test-failure
        // message.
        try {
            test.asyncIfThenTest(testCallback, context, threadPriority);
        } catch(Throwable th) {
            topLevelCallback.asyncOperationFailed(
                threadPriority,
                context.getExceptionAdapter().adaptException(
                    th,
                    "Failed to call AsyncOperationIfThenTest"));
        }
    }

    @Override
    public String asString(C context) {
        // Describes both branches, writing "null" when there is no else branch; the test itself is
        // not part of the text.
        return "AsyncOperationIfThenElse - " +
            thenOperation.asString(context) +
            " else " +
            (elseOperation == null ? "null" : elseOperation.asString(context));
    }

}
