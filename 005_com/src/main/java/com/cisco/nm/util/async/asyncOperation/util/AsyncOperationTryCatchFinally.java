/*
 * Chains async operations in try/catch/finally order. The try operation runs with an
 * InternalTryContext as its callback. That object holds the caller's callback, context, priority
 * and failure state, and it is shared by the catch and finally callbacks created from it. On a try
 * failure the exception is stored and the catch operation runs if present, and then the finally
 * operation runs if present. A finally failure always becomes the result. Otherwise a stored try
 * or catch exception is reported unless a catch succeeded. A null catch or finally just skips that
 * step.
 */
package com.cisco.nm.util.async.asyncOperation.util;

import com.cisco.nm.util.async.asyncOperation.base.AsyncOperation;
import com.cisco.nm.util.async.asyncOperation.base.AsyncOperationCallback;
import com.cisco.nm.util.async.asyncOperation.base.AsyncOperationContext;

public class AsyncOperationTryCatchFinally<C extends AsyncOperationContext<E>, E extends Throwable>
        extends AsyncOperation<C, E> {

    private AsyncOperation<C, E> tryOperation;
    private AsyncOperation<C, E> catchOperation;
    private AsyncOperation<C, E> finallyOperation;


    
    /**
     * Callback for the finally step. A finally failure is passed on as is and replaces any stored
     * exception. A finally success reports the stored exception when tryFailed is still set, so a
     * successful finally keeps an unrecovered try or catch failure.
     */
    private class InteralFinallyContext implements AsyncOperationCallback<E> {
        private InternalTryContext tryContext;
        private InteralFinallyContext(InternalTryContext tryContext) {
            this.tryContext = tryContext;
        }
        
        public void asyncOperationSucceeded(int threadPriority) {
            if (tryContext.tryFailed) {
                tryContext.finalCallback.asyncOperationFailed(threadPriority, tryContext.finalException);
            } else {
                tryContext.finalCallback.asyncOperationSucceeded(threadPriority);
            }
        }

        public void asyncOperationFailed(int threadPriority, E th) {
            tryContext.finalCallback.asyncOperationFailed(threadPriority, th);
        }
        
    }

    private class InternalCatchContext implements AsyncOperationCallback<E> {
        private InternalTryContext tryContext;
        private InternalCatchContext(InternalTryContext tryContext) {
            this.tryContext = tryContext;
        }

        public void asyncOperationSucceeded(int threadPriority) {
            // A successful catch clears the try failure. For example, try fails, catch succeeds,
            // finally succeeds, and the caller sees success.
            tryContext.tryFailed = false;
            if (finallyOperation == null) {
                tryContext.finalCallback.asyncOperationSucceeded(threadPriority);
            } else {
                AsyncOperationCallback<E> callback = new InteralFinallyContext(tryContext);
                // The finally step runs with the priority from the original invocation, not the
                // one the catch reported.
                finallyOperation.invokeOperation(callback, tryContext.context, tryContext.threadPriority);
            }
        }

        public void asyncOperationFailed(int threadPriority, E ex) {
            // tryFailed is left true, so a later successful finally reports this catch exception
            // instead of the try exception.
            tryContext.finalException = ex;
            if (finallyOperation == null) {
                tryContext.finalCallback.asyncOperationFailed(threadPriority, ex);
            } else {
                AsyncOperationCallback<E> callback = new InteralFinallyContext(tryContext);
                finallyOperation.invokeOperation(callback, tryContext.context, tryContext.threadPriority);
            }
        }
    }
    
    /**
     * Callback given to the try operation, and the state shared by all three steps of one
     * invocation. A new one is made per call, so overlapping runs of the same instance keep
     * separate tryFailed and finalException values.
     */
    private class InternalTryContext implements AsyncOperationCallback<E> {
        private AsyncOperationCallback<E> finalCallback;
        private C context;
        private int threadPriority;
        private boolean tryFailed = false;
        private E finalException;
        

        private InternalTryContext(AsyncOperationCallback<E> finalCallback, C context, int threadPriority) {
            this.finalCallback = finalCallback;
            this.threadPriority = threadPriority;
            this.context = context;
        }

        public void asyncOperationSucceeded(int threadPriority) {
            if (finallyOperation == null) {
                finalCallback.asyncOperationSucceeded(threadPriority);
                return;
            }
            AsyncOperationCallback<E> callback = new InteralFinallyContext(this);
            finallyOperation.invokeOperation(callback, context, threadPriority);
        }

        public void asyncOperationFailed(int threadPriority, E ex) {
            // Recorded before catch or finally run, so the finally callback can still fail with
            // this exception when no catch recovers it.
            this.tryFailed = true;
            this.finalException = ex;
            if (catchOperation == null) {
                if (finallyOperation == null) {
                    finalCallback.asyncOperationFailed(threadPriority, ex);
                    return;
                }
                AsyncOperationCallback<E> callback = new InteralFinallyContext(this);
                finallyOperation.invokeOperation(callback, context, threadPriority);
                return;
            }

            AsyncOperationCallback<E> callback = new InternalCatchContext(this);
            // A catch operation that also implements AsyncOperationCatchInterface is told the
            // caught exception before it is invoked. If that notification throws, the adapted
            // error goes to the catch callback, so the catch body is skipped but finally still
            // runs.
            if (catchOperation instanceof AsyncOperationCatchInterface) {
                try {
                    AsyncOperationCatchInterface<C, E> catchInterface = (AsyncOperationCatchInterface<C, E>) catchOperation;
                    catchInterface.tryCatchExceptionCaught(context, ex);
                } catch (Throwable th) {
                    ex = context.getExceptionAdapter().adaptException(th, "Failed to invoke catch interface");
                    callback.asyncOperationFailed(threadPriority, ex);
                    return;
                }
            }
            catchOperation.invokeOperation(callback, context, threadPriority);
        }
    }

    
    public AsyncOperationTryCatchFinally(AsyncOperation<C, E> tryOperation, AsyncOperation<C, E> catchOperation,
            AsyncOperation<C, E> finallyOperation) {
        this.tryOperation = tryOperation;
        this.catchOperation = catchOperation;
        this.finallyOperation = finallyOperation;
    }

    @Override
    public void invokeOperationInternal(AsyncOperationCallback<E> topLevelCallback, C context, int threadPriority) {
        // The caller's callback is not passed to the try operation; it is reached only through
        // this context once all steps are done.
        AsyncOperationCallback<E> callback = new InternalTryContext(topLevelCallback, context, threadPriority);
        
        tryOperation.invokeOperation(callback, context, threadPriority);
        
    }

    @Override
    public String asString(C context) {
        return "AsyncOperationTryCatchFinally: try " + (tryOperation == null ? "null" : tryOperation.asString(context))
                + " catch " + (catchOperation == null ? "null" : catchOperation.asString(context)) + " finally "
                + (finallyOperation == null ? "null" : finallyOperation.asString(context));
    }
}
