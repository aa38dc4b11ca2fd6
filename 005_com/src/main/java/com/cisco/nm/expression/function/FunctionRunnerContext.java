package com.cisco.nm.expression.function;

import com.cisco.nm.capabilities.Capabilities;
import com.cisco.nm.expression.function.runrecord.CannedDataException;
import com.cisco.nm.expression.function.runrecord.CannedDataProvider;
import com.cisco.nm.expression.function.runrecord.XftRecorder;
import com.cisco.nm.location.ItemLocation;
import com.cisco.nm.pal.run.PALLogger;
import com.cisco.nm.util.types.Value;

import java.util.List;

/**
 * Information to help invoke a Function in an asynchronous manner.
 * Instances are cached on the stack context and reused, to avoid creating
 * several objects when calling a function.
 */
public class FunctionRunnerContext implements FunctionCallback
{
    
	/**
	 * These fields hold the state for one call; clear() resets them so a later call can reuse this
	 * instance.
	 */
	private List<Value> paramList = null;
	private FunctionCallback callback = null;
	private String threadingKey = null;
    private XftRecorder xftRecorder = null;
    private FunctionStackContext stackContext = null;
    private boolean mainRunRecordCreatorInvocation = false;
    private boolean recordFunction = false;

    /**
     * Gets a re-usable context object for running functions
     * @param callback callback to call once the function is complete
     * @param functionContext Context to run with.
     * @param paramList Parameters to call the function with
     * @return a context for running this function
     */
    public static FunctionRunnerContext getContext(
		FunctionCallback callback, 
	    FunctionContext functionContext, 
	    List<Value> paramList) {
      FunctionRunnerContext ctx = null;
      FunctionStackContext stackContext = functionContext.getStack().getStackContext();
      if (stackContext != null) {
          // Reuses the instance that the stack context cached when the previous call finished, and
          // falls back to a new one when there is nothing cached.
          ctx = stackContext.getCachedFunctionRunnerContext();
      }
      if (ctx == null) {
          ctx = new FunctionRunnerContext();
      }
      ctx.init(callback, functionContext, stackContext, paramList);
      return ctx;
    }
    
    private FunctionRunnerContext() {
    }
    
    private void init(
        FunctionCallback callback,
        FunctionContext functionContext, 
        FunctionStackContext stackContext, 
        List<Value> paramList) {
      this.paramList = paramList;
      this.callback = callback;
      this.stackContext = stackContext;
      
      threadingKey = functionContext.getStack().getThreadingKey();
      xftRecorder = functionContext.getXftRecorder();
    	  	
      // The recording flags must be reset each time, because a recycled instance still holds the
      // values from its last call.
      mainRunRecordCreatorInvocation = false;
      recordFunction = false;    	  
    };
    
    /**
     * Handing this instance back to the stack context's cache makes it available for the next
     * getContext call. After that, no field here may be relied on.
     */
    private void clear() {
      FunctionStackContext savedContext = stackContext;
      this.paramList = null;
	  this.callback = null;
	  this.xftRecorder = null;
	  this.stackContext = null;
      if (savedContext != null) {
          savedContext.setCachedFunctionRunnerContext(this);
      }
    }    

	/**
	 * Runs a function
	 * @param functionContext Context to run function in
	 * @param function Function that should be run
	 */
	public void runFunction(
	    FunctionContext functionContext, 
	    Function function)
	{
        try
        {
            Value result = null;
            // A cached result skips the real call, but it still goes through functionResult below
            // for reporting.
            if (function.hasMetaTag("CacheInteraction") && functionContext.getCapabilities().getCapabilityEnabled(Capabilities.Capability.CACHE_FUNCTIONS.toString()))
            	result = functionContext.getFunctionCache().getResult(function, paramList);
            
            if (xftRecorder != null) {
            	if (xftRecorder.isMainInvocation(threadingKey, function, paramList)) {
            		mainRunRecordCreatorInvocation = true;
             		xftRecorder.recordMainInvocationStart(threadingKey, function, paramList);
                }
            	// Recording has to begin before replay or the call itself, so the result or
            	// exception handlers can record the outcome.
            	recordFunction = xftRecorder.beginRecordedFunctionInvocation(threadingKey, function);
            }
            CannedDataProvider runRecordProvider = functionContext.getCannedDataProvider();
            if (runRecordProvider != null) {
            	try {
            		Value replayResult = runRecordProvider.replayFunctionInvocation(threadingKey, function);
                    // A replayed value stands in for the real invocation and ends the run here.
                    if (replayResult != null) {
                    	functionResult(functionContext, function, replayResult);
                    	return;
                    	
                    }
            	}  catch (CannedDataException rre) {
                    throw new FunctionException("xde.fn.CannotRerunFunction", "Unable to replay function invocation: " + rre.getMessage(), rre);            		
            	}
            }
            
            if (result == null) {
                if (stackContext != null) {
                    stackContext.setCurrentFunction(function);
                }
            	
            	// Make sure we get the class loader for this function.
            	Thread.currentThread().setContextClassLoader(function.getClass().getClassLoader());
            	// Passes this object as the callback, so the function's completion comes back
            	// through functionResult or functionException.
            	function.callAsync(this, functionContext, paramList);
            	return;
            }
            else {
            	functionResult(functionContext, function, result);
            	return;
            }
			
        }
        catch (FunctionException fe) {
        	functionException(functionContext, function, fe);
			return;
        }
		catch (Throwable th) {
			// Any other failure is wrapped with the "xde.fn.CallFailed" name, so callers only ever
			// receive FunctionException.
			functionException(functionContext, function, 
		        new FunctionException("xde.fn.CallFailed", th.getMessage(), th));
			return;
		}
	}
	
	/**
	 * A result from running a function has been achieved by the system.
	 */
	public void functionResult(FunctionContext functionContext, Function function, Value result) {
        if (stackContext != null) {
            // Marks that no function is running on this stack any more.
            stackContext.setCurrentFunction(null);
        }
		if (function.hasMetaTag("progressFunction") && functionContext.getCapabilities().getCapabilityEnabled(Capabilities.Capability.PROGRESS_FUNCTION_REPORTING.toString())) {
			FunctionReport functionReport = new FunctionReport(function, paramList, result);
			functionContext.getProgress().progressFunctionReport(functionContext, functionReport);
		}
		
		if (function.hasMetaTag("resultDocFunction") && functionContext.getCapabilities().getCapabilityEnabled(Capabilities.Capability.RESULT_DOC_FUNCTION_REPORTING.toString())) {
			FunctionReport functionReport = new FunctionReport(function, paramList, result);
			functionContext.addFunctionReport(functionReport);
		}		
        
        if (function.hasMetaTag("CacheInteraction") && functionContext.getCapabilities().getCapabilityEnabled(Capabilities.Capability.CACHE_FUNCTIONS.toString())) {
        	// A result that came from the cache is stored again here.
        	functionContext.getFunctionCache().addResult(function, paramList, result);
        }
		
		if (function.hasMetaTag("logFunction") && PALLogger.debugEnabled()) {
			FunctionReport functionReport = new FunctionReport(function, paramList, result);
			if (PALLogger.logger.isDebugEnabled())
				PALLogger.logger.debug("Run ID " + functionContext.getRunId() + ". Function report : " + functionReport.createString());
		}	
	      
        if (xftRecorder != null) {
            if (mainRunRecordCreatorInvocation) {
          	  xftRecorder.recordMainResult(threadingKey, result);
          	  xftRecorder.recordObservationDocument(functionContext.getObservationRecorder().getObservationDocument());                	                	  
            }
            
            if (recordFunction) {
          	  xftRecorder.recordFunctionInvocationResult(threadingKey, result);
            }	  
        }
		
		
        if (functionContext.getDebugController().getDebugging() &&
            functionContext.getDebugController().getSteppingInto() &&
            !function.hasMetaTag("noAutoDebug"))
        {
            ItemLocation location = new FunctionRunnerInformationProvider.FunctionRunnerItemLocation(function);
            if (functionContext.getItemLocationController().notifyItemLocation(location))
            {
                FunctionRunnerInformationProvider informationProvider = new FunctionRunnerInformationProvider(functionContext, function, paramList, result);
                functionContext.getItemLocationController().notifyItemLocationWithInformation(location, informationProvider);
            }
        }

        // Must clear state before calling callback, as the callback might call a function that
        // causes us to get recycled. If there is state that needs to be cleaned from the
        // call back, make a copy of it, then clear state, then use the copies
        FunctionCallback callbackCopy = callback;
    	FunctionContext functionContextCopy = functionContext;
		clear();    	       
        
        try
        {
            callbackCopy.functionResult(functionContextCopy, function, result);
        }
        catch (Throwable th)
        {
            // A failure thrown by the callback's result handler is sent to the same callback's
            // exception handler.
            callbackCopy.functionException(functionContextCopy, function, 
            	new FunctionException("xde.fn.CallFailed", th.getMessage(), th));

        }
	}

	/**
	 * Running a function has failed and must be reported as a failure. 
	 */
	public void functionException(FunctionContext functionContext, Function function, FunctionException fe) {
        if (stackContext != null) {
            stackContext.setCurrentFunction(null);
        }
        if (xftRecorder != null) {
          if (mainRunRecordCreatorInvocation) {
        	  xftRecorder.recordMainFunctionException(threadingKey, fe.getName(), fe.getMessage());
        	  xftRecorder.recordObservationDocument(functionContext.getObservationRecorder().getObservationDocument());                	                	  
          }
          
          if (recordFunction) {
        	  xftRecorder.recordFunctionInvocationException(threadingKey, fe);
          }	
        }		
		
        // Must clear state before calling callback, as the callback might call a function that
        // causes us to get recycled. If there is state that needs to be cleaned from the
        // call back, make a copy of it, then clear state, then use the copies.          
        FunctionCallback callbackCopy = callback;
        FunctionContext functionContextCopy = functionContext;
		clear();    	       
		
        // Unlike the result path, an exception thrown here reaches the caller.
        callbackCopy.functionException(functionContextCopy, function, fe);
	}	
}
