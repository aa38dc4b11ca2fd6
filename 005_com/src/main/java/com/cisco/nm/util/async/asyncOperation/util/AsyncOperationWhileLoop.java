/*
 * Repeats a fixed list of async operations while an asynchronous test reports true. The test is
 * asked first. On true, the operations run in order through one AsyncOperationsSequentialExecutor,
 * and each successful pass asks the test again, so the body runs zero or more times. A false test
 * ends the loop with success. A body failure ends it with that failure, and the test is not asked
 * again. Synchronous tests are adapted through AsyncOperationIfThenTestWrapper.
 */
package com.cisco.nm.util.async.asyncOperation.util;

import com.cisco.nm.util.async.asyncOperation.base.AsyncOperation;
import com.cisco.nm.util.async.asyncOperation.base.AsyncOperationCallback;
import com.cisco.nm.util.async.asyncOperation.base.AsyncOperationContext;

import java.util.Arrays;
import java.util.Collection;

public class AsyncOperationWhileLoop<C extends AsyncOperationContext<E>, E extends Throwable>
        extends AsyncOperation<C, E> {
    private AsyncOperationsSequentialExecutor<C, E> executor;
    private AsyncOperationIfThenAsyncTest<C> test;

    /**
     * Per-invocation loop state. It is both the test's result callback and the executor's
     * callback, which is how the loop alternates between test and body without a Java loop.
     */
    private class AsyncOperationWhileLoopContext implements AsyncOperationIfThenAsyncTestCallback,
            AsyncOperationCallback<E> {
        private AsyncOperationCallback<E> callback;
        private C context;
        private int threadPriority;

        private AsyncOperationWhileLoopContext(AsyncOperationCallback<E> callback, C context, int threadPriority) {
            super();
            this.callback = callback;
            this.context = context;
            this.threadPriority = threadPriority;
        }

        public void asyncIfThenTestResult(boolean result) {
            if (result) {
                // This object is the body's callback, so its success comes back to
                // asyncOperationSucceeded below and triggers the next test. When the test and body
                // complete on the calling thread, each pass nests inside the previous one's call
                // stack.
                executor.invokeOperation(this, context, threadPriority);
            } else {
                callback.asyncOperationSucceeded(threadPriority);
            }
        }

        public void asyncOperationSucceeded(int threadPriority) {
            // Re-tests with the priority saved at invocation, not the one the body reported.
            test.asyncIfThenTest(this, context, threadPriority);
        }

        public void asyncOperationFailed(int threadPriority, E th) {
            callback.asyncOperationFailed(threadPriority, th);
        }
    }

    @SafeVarargs
    public AsyncOperationWhileLoop(AsyncOperationIfThenTest<C> test, AsyncOperation<C, E>... operations) {
        this(new AsyncOperationIfThenTestWrapper(test), Arrays.asList(operations));
    }
    
    @SafeVarargs
    public AsyncOperationWhileLoop(AsyncOperationIfThenAsyncTest<C> test, AsyncOperation<C, E>... operations) {
        this(test, Arrays.asList(operations));
    }


    public AsyncOperationWhileLoop(AsyncOperationIfThenTest<C> test, Collection<AsyncOperation<C, E>> operations) {
        this(new AsyncOperationIfThenTestWrapper(test), operations);
    }
    
    public AsyncOperationWhileLoop(AsyncOperationIfThenAsyncTest<C> test, Collection<AsyncOperation<C, E>> operations) {
        // Built once and reused for every pass and every invocation. It keeps the given collection
        // itself, so each pass iterates whatever the collection holds at that moment.
        executor = new AsyncOperationsSequentialExecutor<C, E>(operations);
        this.test = test;
    }
    
    

    @Override
    protected void invokeOperationInternal(AsyncOperationCallback<E> callback, C context, int threadPriority) {
        AsyncOperationWhileLoopContext loopContext = new AsyncOperationWhileLoopContext(callback, context,
                threadPriority);
        test.asyncIfThenTest(loopContext, context, threadPriority);
    }

    @Override
    public String asString(C context) {
        return "AsyncOperationWhileLoop:" + test + " " + executor.asString(context);
    }
}
