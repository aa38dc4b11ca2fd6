/*
 * Base for an async step that runs one XDE function through the function runner and reports how it
 * ended. invokeOperationInternal first lets processRequest skip the call. It then hands a new
 * XDEAsyncScheduledOperation to the scheduler, with an XDEAsyncOperationContext as the callback.
 * The scheduled operation gets the package id, function name and parameters from the subclass,
 * starts the run, and stores the runner's Value or adapted exception in its shared finishedResult
 * field. The context callback then moves to the result pool, where the processResult hooks can
 * inspect or clear the outcome before the caller's callback hears success or failure.
 */
package com.cisco.nm.util.async.asyncOperation.util;

import com.cisco.nm.capabilities.Capabilities;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.run.threadpool.PriorityQueueThreadPool;
import com.cisco.nm.runner.client.FunctionRunnerCallback;
import com.cisco.nm.util.StringUtilities;
import com.cisco.nm.util.async.asyncOperation.base.AsyncOperation;
import com.cisco.nm.util.async.asyncOperation.base.AsyncOperationCallback;
import com.cisco.nm.util.async.asyncOperation.base.AsyncOperationContext;
import com.cisco.nm.util.types.Value;
import com.cisco.nm.workflow.client.XDEFactory;

public abstract  class XDEAsyncOperation<C extends AsyncOperationContext<E>, E extends Throwable> extends AsyncOperation<C, E> {
    /**
     * Receives each scheduled sub-operation together with the result callback; when and where it
     * is invoked is left to the scheduler.
     */
    private AsyncOperationScheduler<C, E> scheduler;
    
    /**
     * Serves first as the scheduler's callback and then as the task run on the result pool. Both
     * outcomes are re-posted to the pool, so processResult and the final callback run on a pool
     * thread. The priority stored here is the caller's, and it is reported both to the pool and to
     * the final callback.
     */
    private class XDEAsyncOperationContext implements PriorityQueueThreadPool.PriorityRunnable, AsyncOperationCallback<E> {
        private AsyncOperationCallback<E> finalCallback;
        private XDEAsyncScheduledOperation subOp;
        private int threadPriority;
        
        XDEAsyncOperationContext(AsyncOperationCallback<E> finalCallback, XDEAsyncScheduledOperation subOp, int threadPriority) {
            this.finalCallback = finalCallback;
            this.subOp = subOp;
            this.threadPriority = threadPriority;
        }

        public void asyncOperationSucceeded(int threadPriority) {
            subOp.context.getResultPool().execute(this);
        }

        public void asyncOperationFailed(int threadPriority, E th) {
            // Overwrites finishedResult with the exception the scheduler reports. This also covers
            // errors raised before the runner was called, where nothing else sets the field.
            subOp.finishedResult = th;
            subOp.context.getResultPool().execute(this);
        }

        public int getThreadPriority() {
            return threadPriority;
        }
        
        public final void run() {
            Object finishedResult = subOp.finishedResult;
            // A Throwable here is the adapted exception stored by asyncOperationFailed;
            // processResult can clear it by returning null, which turns the failure into success.
            if (finishedResult instanceof Throwable) {
                Throwable result = processResult(subOp.context, (Throwable) finishedResult);
                if (result == null) {
                    finalCallback.asyncOperationSucceeded(threadPriority);
                } else {
                    // The Throwable returned by processResult is wrapped again through
                    // createException, which adds the package, function and runId to the message.
                    E resultEx = createException(subOp.context, subOp.runId, result);
                    finalCallback.asyncOperationFailed(threadPriority, resultEx);
                }
                return;
            }
            
            try {
                // If no Throwable was stored, the result is the Value from runFunctionResult.
                processResult(subOp.context, (Value) finishedResult);
            } catch (Throwable th) {
                // A Value hook that throws turns a successful run into a failure, tagged with the
                // same runId.
                E resultEx = createException(subOp.context, subOp.runId, th);
                finalCallback.asyncOperationFailed(threadPriority, resultEx);
                return;
            }
            finalCallback.asyncOperationSucceeded(threadPriority);
        }
    

    }

    
    /**
     * One attempt to run the function, created per invocation. It is both the operation given to
     * the scheduler and the FunctionRunnerCallback the runner reports to, so its callback, runId
     * and finishedResult belong to a single run.
     */
    private class XDEAsyncScheduledOperation extends AsyncOperation<C, E> implements FunctionRunnerCallback {
        private AsyncOperationCallback<E> callback;
        private C context;
        private Object finishedResult;
        private int runId;
        private int threadPriority;
        
        /**
         * invokeOperationInternal uses the context it is passed, while the runner callbacks and
         * XDEAsyncOperationContext use this stored one.
         */
        public XDEAsyncScheduledOperation(C context) {
            this.context = context;
        }
        
        @Override
        public void invokeOperationInternal(AsyncOperationCallback<E> callback, C context, int threadPriority) {
            // Saved before the run starts, because the runner reports back later through
            // runFunctionResult or runFunctionException using these fields.
            this.callback = callback;
            this.threadPriority = threadPriority;
            FunctionContext fnContext = createFunctionContext(context);
            String packageId;
            String functionName;
            Value[] parameters;
            try {
                // The subclass getters may throw; such errors are adapted and reported without
                // ever calling the runner.
                packageId = getPackageId(context);
                functionName = getFunctionName(context);
                parameters = getParameters(context);
            } catch (Throwable e) {
                E resultEx = context.getExceptionAdapter().adaptException(e, "Exception while fetching XDE function parameters");
                callback.asyncOperationFailed(threadPriority, resultEx);
                return;
            }
            try {
                // runId is assigned only when runFunction returns, so an exception from it is
                // reported with the field's earlier value, which is 0 for a fresh sub-operation.
                runId = XDEFactory.getFunctionRunner().runFunction(fnContext, this,
                       packageId, functionName, false, parameters);
                if (context.getLogger().isDebugEnabled()) {
                    context.getLogger().logDebug("Executing xde function, runId " + runId + " [" + packageId + "]" + functionName + "/" + parameters.length + " priority " + threadPriority);
                }
            } catch (Throwable e) {
                E resultEx = createException(context, runId, e);
                callback.asyncOperationFailed(threadPriority, resultEx);
                return;
            }
            
        }
        
        @Override
        public final void runFunctionResult(FunctionContext context, Value result) {
            if (this.context.getLogger().isDebugEnabled()) {
                this.context.getLogger().logDebug("Finished executing xde function, runId " + context.getRunId());   
                this.context.getLogger().logDebug("Result runId " + context.getRunId() + " : " + result);
            }

            // Stored before the callback, so XDEAsyncOperationContext.run can read it later on the
            // pool thread.
            finishedResult = result;
            callback.asyncOperationSucceeded(threadPriority);
        }

        public final void runFunctionCanceled(FunctionContext context) {
            // Cancellation is turned into a FunctionException and takes the same path as a failed
            // run.
            FunctionException ex = new FunctionException("xde.fn.CallFailed", "Function canceled");
            this.runFunctionException(context, ex);  
        }

        @Override
        public final void runFunctionException(FunctionContext context, FunctionException ex) {
            this.context.getLogger().logError("Finished executing xde function with exception, runId " + context.getRunId());
            if (this.context.getLogger().isDebugEnabled()) {
                this.context.getLogger().logDebug("Result runId " + context.getRunId() + " " + StringUtilities.getExceptionStackAsString(ex));
            }
            // Uses the runId saved from runFunction rather than the one in the runner's
            // FunctionContext.
            E resultEx = createException(this.context, runId, ex);
            // Stored as a Throwable so that run takes the failure branch.
            finishedResult = resultEx;
            callback.asyncOperationFailed(threadPriority, resultEx);
        }

        @Override
        public String asString(C context) {
            try {
                return "XDEAsyncScheduledOperation [" + getPackageId(context) + "]" + getFunctionName(context);
            } catch (Throwable ex) {
                return "XDEAsyncScheduledOperation";
            }
        }
    }

    public XDEAsyncOperation(AsyncOperationScheduler<C, E> executionScheduler) {
        scheduler = executionScheduler;
    }

    @Override
    public final void invokeOperationInternal(AsyncOperationCallback<E> callback, C context, int threadPriority) {
        try {
            // A false result means nothing needs running. The step succeeds at once without
            // scheduling, and neither processResult hook is called.
            if (!processRequest(context)) {
                callback.asyncOperationSucceeded(threadPriority);
                return;
            }
        } catch (Throwable th) {
            E resultEx = context.getExceptionAdapter().adaptException(th, "Exception while invoking XDE function");
            callback.asyncOperationFailed(threadPriority, resultEx);
            return;
        }
        
        XDEAsyncScheduledOperation subOp = new XDEAsyncScheduledOperation(context);
        AsyncOperationCallback<E> taskFinishedCallback = new XDEAsyncOperationContext(callback, subOp, threadPriority);
        scheduler.scheduleOperation(subOp, taskFinishedCallback, context, threadPriority);
    }
    
    /**
     * By default every request runs the function.
     */
    protected boolean processRequest(C context) throws E {
        return true;
    }

    /**
     * Return null to turn a failed run into success; any other Throwable becomes the reported
     * error after passing through createException.
     */
    protected Throwable processResult(C context, Throwable result) {
        return result;
    }

    /**
     * Called on the result pool with the run's Value; throwing makes the whole step fail.
     */
    protected void processResult(C context, Value result) throws E {
        
    }

    
    protected abstract String getPackageId(C context) throws E;

    protected abstract String getFunctionName(C context) throws E;

    protected abstract Value[] getParameters(C context) throws E;

    /**
     * The message is built from the subclass getters. If they throw, it falls back to only the
     * runId, and the original Throwable is still the one adapted.
     */
    protected E createException(C context, int runId, Throwable th) {
        E resultEx;
        try {
            resultEx = context.getExceptionAdapter().adaptException(th, "Exception while executing XDE function [" + getPackageId(context) + "]" + getFunctionName(context) + ", runId " + runId);
        } catch (Throwable e) {
            resultEx = context.getExceptionAdapter().adaptException(th, "Exception while executing XDE function, runId " + runId);
        }
        return resultEx;
    }

    /**
     * Each run gets a fresh FunctionContext with the PROGRESS_FUNCTION_REPORTING,
     * RESULT_DOC_FUNCTION_REPORTING, CACHE_FUNCTIONS and IOS_IN_CLI_RESULT capabilities turned
     * off.
     */
    protected FunctionContext createFunctionContext(C context) {
        FunctionContext functionContext = new FunctionContext();
        Capabilities capabilities = functionContext.getCapabilities();
        capabilities.setCapabilityEnabled(Capabilities.Capability.PROGRESS_FUNCTION_REPORTING.toString(), false);
        capabilities.setCapabilityEnabled(Capabilities.Capability.RESULT_DOC_FUNCTION_REPORTING.toString(), false);
        capabilities.setCapabilityEnabled(Capabilities.Capability.CACHE_FUNCTIONS.toString(), false);
        capabilities.setCapabilityEnabled(Capabilities.Capability.IOS_IN_CLI_RESULT.toString(), false);
        return functionContext; 
    }
    
    @Override
    public String asString(C context) {
        // Falls back to the bare label when the getters throw, so describing the operation does
        // not itself raise an exception.
        try {
            return "XDEAsyncOperation [" + getPackageId(context) + "]" + getFunctionName(context);
        } catch (Throwable ex) {
            return "XDEAsyncOperation";
        }
    }

}
