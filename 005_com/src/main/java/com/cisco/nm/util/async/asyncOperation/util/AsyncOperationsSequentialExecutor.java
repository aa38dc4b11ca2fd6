/*
 * Runs a collection of async operations one after another, starting each only after the previous
 * one reports success. Each invocation builds an InternalAsyncIterator over the collection, and
 * that iterator is the callback given to every operation. A success continues the iteration with
 * the next item, and a failure halts it. The overridden finish hooks then pass the outcome to the
 * caller's callback at the priority given at invocation. The operations must be set through a
 * constructor or setOperations before invokeOperation or asString is called.
 */
package com.cisco.nm.util.async.asyncOperation.util;

import com.cisco.nm.util.async.AsyncIterator;
import com.cisco.nm.util.async.asyncOperation.base.AsyncOperation;
import com.cisco.nm.util.async.asyncOperation.base.AsyncOperationCallback;
import com.cisco.nm.util.async.asyncOperation.base.AsyncOperationContext;

import java.util.Arrays;
import java.util.Collection;

public class AsyncOperationsSequentialExecutor<Cout extends AsyncOperationContext<Eout>, Eout extends Throwable>
        extends AsyncOperation<Cout, Eout> {

    private Collection<AsyncOperation<Cout, Eout>> operations;

    private static final class InternalAsyncIterator<Cin extends AsyncOperationContext<Ein>, Ein extends Throwable>
            extends AsyncIterator<AsyncOperation<Cin, Ein>, Ein> implements AsyncOperationCallback<Ein> {
        private AsyncOperationCallback<Ein> externalCallback;
        private Cin context;
        private int threadPriority;

        /**
         * One iterator per invocation, holding the caller's callback, context and priority for the
         * whole run.
         */
        InternalAsyncIterator(AsyncOperationCallback<Ein> externalCallback, Cin context,
                int threadPriority) {
            // AsyncIterator is given the exception class that this context's adapter produces.
            super(context.getExceptionAdapter().adaptableClass());
            this.externalCallback = externalCallback;
            this.context = context;
            this.threadPriority = threadPriority;
        }

        @Override
        protected void processIterationItem(AsyncOperation<Cin, Ein> item) throws Throwable {
            // The iterator itself is the callback, so the next item starts only when this one
            // reports back.
            item.invokeOperation(this, context, threadPriority);
        }

        public void asyncOperationSucceeded(int threadPriority) {
            continueIteration();
        }

        public void asyncOperationFailed(int threadPriority, Ein th) {
            haltIterationWithException(th);
        }

        @Override
        protected Ein processIterationException(Throwable th) {
            return context.getExceptionAdapter().adaptException(th, "Exception during AsyncOperationsSequentialExecutor");
        }

        @Override
        protected void finishedIterationWithException(Ein th) {
            externalCallback.asyncOperationFailed(threadPriority, th);
        }

        @Override
        protected void finishedIterationWithSuccess() throws Throwable {
            externalCallback.asyncOperationSucceeded(threadPriority);
        }
    }

    /**
     * Leaves operations null; setOperations must be called before invocation, because
     * invokeOperationInternal and asString dereference it.
     */
    public AsyncOperationsSequentialExecutor() {
        operations = null;
    }

    @SafeVarargs
    public AsyncOperationsSequentialExecutor(AsyncOperation<Cout, Eout>... operations) {
        // Arrays.asList gives a fixed-size list backed by the varargs array.
        this.operations = Arrays.asList(operations);
    }
    
    public AsyncOperationsSequentialExecutor(Collection<AsyncOperation<Cout, Eout>> operations) {
        this.operations = operations;
    }
    
    public void setOperations(Collection<AsyncOperation<Cout, Eout>> operations) {
        this.operations = operations;
    }
    

    @Override
    protected void invokeOperationInternal(final AsyncOperationCallback<Eout> callback, Cout context,
            int threadPriority) {
        InternalAsyncIterator<Cout, Eout> itor = new InternalAsyncIterator<Cout, Eout>(callback, context, threadPriority);
        // Each call gets a fresh iterator, so overlapping invocations of the same executor keep
        // separate positions.
        itor.initializeIterator(operations.iterator());
        itor.startIteration();
    }

    @Override
    public String asString(Cout context) {
        return "AsyncOperationsSequentialExecutor: " + operations.size() + " async operations";
    }

}
