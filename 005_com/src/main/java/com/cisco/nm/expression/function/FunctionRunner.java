package com.cisco.nm.expression.function;

import com.cisco.nm.util.types.Value;

import java.util.List;

/**
 * Provides helper routines to call functions synchronously or with a function callback.
 */
public class FunctionRunner 
{
    /**
     * Runs a function synchronously. Can block for an arbitrary amount of time.
     * @param function Function to run
     * @param functionContext Context to run with.
     * @param paramList Parameters to call the function with
     * @return Result of the call to the function
     * @throws FunctionException if a failure occurs while running the function
     */
    public static Value runFunction(Function function, FunctionContext functionContext, List<Value> paramList)
        throws FunctionException
    {
        // A fresh callback is used for each call, so concurrent synchronous runs never share
        // completion state.
        FunctionCallbackSync callback = new FunctionCallbackSync();
        FunctionRunnerContext runnerContext = FunctionRunnerContext.getContext(callback, functionContext, paramList);
        runnerContext.runFunction(functionContext, function);
        // Waits without a timeout; if the callback is never completed this blocks indefinitely.
        synchronized (callback)
        {
            // The loop re-checks the finished flag, so spurious wakeups and interrupts only make
            // it wait again. The interrupt status is not restored.
            while (!callback.finished)
            {
                try
                {
                    callback.wait();
                }
                catch (InterruptedException ie)
                {
                    // ignore and treat as spurious
                }
            }
        }
        // The outcome is copied out before reset clears the callback's fields.
        Value resultCopy = callback.result;
        FunctionException thCopy = callback.th;
        callback.reset();
        if (thCopy != null)
            throw thCopy;
        return resultCopy;
    }

    /**
     * Runs a function asynchronously. Will complete the callback, either directly, or at some later time,
     * potentially after this call returns.
     * @param callback callback to call once the function is complete
     * @param function Function to run
     * @param functionContext Context to run with.
     * @param paramList Parameters to call the function with
     */
    public static void runFunctionAsync(FunctionCallback callback, Function function,
        FunctionContext functionContext, List<Value> paramList)
    {
        // In synchronous mode the call blocks until it is done and then fires the callback.
        // Running it on a global-pool thread could deadlock, which is why that case is refused
        // just below.
        if (functionContext.getSynchronousExecution() > 0)
        {
            // We want to run the function to completion, and then fire off the callback
            // based on the results.
            if (functionContext.getFunctionRunnerFactoryInstance().getSessionRunner().getGlobalThreadPool().ownsThread(Thread.currentThread()))
            {
                callback.functionException(functionContext, function, 
                    new FunctionException("xde.operation.NotSupported",
                        "Cannot spawn a new synchronous function from the main thread pool thread as this may cause deadlock.\n" +
                        "Please use the asynchronous version of runFunction, or use a synchronous execution tranasction."));
                return;
            }
            Value result = null;
            try
            {
                result = runFunction(function, functionContext, paramList);
            }
            catch (FunctionException fe)
            {
                callback.functionException(functionContext, function, fe);
                return;
            }
            callback.functionResult(functionContext, function, result);
            return;
        }
        // In asynchronous mode the callback may fire before or after this method returns.
        FunctionRunnerContext runnerContext = FunctionRunnerContext.getContext(callback, functionContext, paramList);
        runnerContext.runFunction(functionContext, function);
    }
}
