package com.cisco.nm.expression.function;

import com.cisco.nm.runner.client.FunctionRunnerCallback;
import com.cisco.nm.util.types.Value;

import java.util.Arrays;
import java.util.List;

public class FunctionContextFunctionRunner implements com.cisco.nm.runner.client.FunctionRunner 
{
    private FunctionContext context;
    
    FunctionContextFunctionRunner(FunctionContext context) 
    { 
        this.context = context;
    }
    
    /**
     * Run the function internally using this runner's context.
     */
    @Override
    public Value runFunction(String packageId, String functionName, Value... parameters) throws FunctionException
    {
        // Uses a timeout of -1; the debugging flag is never passed on by either overload.
        return runFunction(context, packageId, functionName, false, -1, parameters);
    }


    /**
     * Run the function internally in the given context. 
     */
    @Override
    public Value runFunction(FunctionContext context, String packageId, String functionName, boolean debugging, Value... parameters) throws FunctionException
    {
        return runFunction(context, packageId, functionName, false, -1, parameters);
    }


    /**
     * The timeout and debugging arguments are not used by this method.
     */
    @Override
    public Value runFunction(FunctionContext context, String packageId, String functionName, boolean debugging, long timeoutms, Value... parameters) throws FunctionException {
        // Check if we can actually do this - we can never attempt to spawn from the global thread pool 
        if (context.getFunctionRunnerFactoryInstance().getSessionRunner().getGlobalThreadPool().ownsThread(Thread.currentThread())) {
            // A synchronous call from a pool thread would block it while waiting for work that
            // needs the same pool.
            throw new FunctionException("xde.operation.NotSupported", "Cannot spawn a new synchronous function from the main thread pool thread as this may cause deadlock.\n" +
                    "Please use the asynchronous version of runFunction, or use a synchronous execution tranasction.");
        }
        // Now do the function.
        Function function = getFunction(packageId, functionName, parameters);
        
        // Blocks until the function finishes.
        return FunctionRunner.runFunction(function, context, Arrays.asList(parameters));        
    }

    /**
     * Run the function asynchronously using this runner's context.
     */
    @Override
    public int runFunction(FunctionRunnerCallback callback, String packageId, String functionName, Value... parameters)
    {
        Function function;
        try
        {
            function = getFunction(packageId, functionName, parameters);
        }
        catch (FunctionException e)
        {
            // A lookup failure is reported through the callback, and 0 is returned as with a
            // started run.
            callback.runFunctionException(context, e);
            return 0;
        }
        FunctionRunner.runFunctionAsync(new AsyncFunctionCallback(callback), function, context, Arrays.asList(parameters));

        // No run ids are issued
        return 0;
    }


    /**
     * Run the function asynchronously in the given context.
     */
    @Override
    public int runFunction(FunctionContext context, FunctionRunnerCallback callback, String packageId, String functionName, boolean debugging, Value... parameters) {
        Function function;
        try {
            function = getFunction(packageId, functionName, parameters);
        }
        catch (FunctionException e) {
            callback.runFunctionException(context, e);
            return 0;
        }
        FunctionRunner.runFunctionAsync(new AsyncFunctionCallback(callback), function, context, Arrays.asList(parameters));

        // No run ids are issued
        return 0;
    }


    /**
     * Cancelling runs is not supported.
     */
    @Override
    public boolean cancelRun(int runId)
    {
        return false;
    }
    
    /**
     * Get the function possibly throwing function not found if not available.
     * @param packageId package
     * @param functionName the function name
     * @param parameters the function parameters.
     * @return the found function.
     * @throws FunctionException if the function is not found or the package id is invalid.
     */
    public Function getFunction(String packageId, String functionName, Value... parameters) throws FunctionException {
        // Get the function
        com.cisco.nm.packages.Package pack = this.context.getPackageRepository().getPackage(packageId);

        if (pack==null) {
            throw new FunctionException("xde.fn.FunctionNotFound", "Failed to find package "+packageId);
        }
        
        // Lookup is by name and argument count only, e.g. name with 2 values; argument types play
        // no part.
        FunctionSignature functionSignature = new FunctionSignature(functionName, parameters.length);
        Function functionBase = pack.getFunction(functionSignature);
        if (functionBase==null) 
        {
            //gather all similar functions
            StringBuilder matchingFunctionsBuffer = new StringBuilder();
            // All overloads with the same name are listed in the error to show which arities
            // exist.
            List<Function> matchingFunctions = pack.getFunctions(functionName);
            if(matchingFunctions.isEmpty()) 
            {
                matchingFunctionsBuffer.append("<none>");
            } 
            else 
            {
                for(Function matchingFunction: matchingFunctions) 
                {
                    // Matches are joined with commas, with no leading comma before the first.
                    if (matchingFunctionsBuffer.length() != 0)
                        matchingFunctionsBuffer.append(",");
                    matchingFunctionsBuffer.append(matchingFunction.getFunctionAndSignature());
                }
            }
            throw new FunctionException("xde.fn.FunctionNotFound", "Failed to find function "+functionSignature + " in package " + packageId + ".  Possible matches : " + matchingFunctionsBuffer.toString());
        }
        return functionBase;
    }
    
    /**
     * Wrapper for connecting up function runner callback to functionCallback
     */
    static class AsyncFunctionCallback implements FunctionCallback {

        private FunctionRunnerCallback callback;
        
        public AsyncFunctionCallback(FunctionRunnerCallback callback) {
            this.callback = callback;
        }
        
        @Override
        public void functionResult(FunctionContext functionContext, Function functionService, Value result) {
            callback.runFunctionResult(functionContext, result);
        }

        @Override
        public void functionException(FunctionContext functionContext, Function functionService, FunctionException fe) {
            callback.runFunctionException(functionContext, fe);
        }        
    }

}
