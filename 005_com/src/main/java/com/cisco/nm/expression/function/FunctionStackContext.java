package com.cisco.nm.expression.function;

import com.cisco.nm.credential.CredentialProvider;
import com.cisco.nm.credential.CredentialValues;
import com.cisco.nm.location.ItemLocation;
import com.cisco.nm.location.ItemLocationStack;
import com.cisco.nm.location.ItemLocationStackVariable;
import com.cisco.nm.util.types.Value;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A particular function stack context
 */
public abstract class FunctionStackContext {
	private Function currentFunction;
	private FunctionRunnerContext cachedRunnerContext;
	
	public void setCurrentFunction(Function function){
		this.currentFunction = function;
	}
	
	public Function getCurrentFunction(){
		return this.currentFunction;
	}
    /**
     * Set the return value for the stack context
     * @param returnValue the return value for the stack context
     */
    public abstract void setReturnValue(Value returnValue);
    
    /**
     * Get the current name of the stack context
     * @return the stack context name
     */
    public abstract ItemLocation getStackName();
    
    /**
     * Get a human readable version of this function stack context for debugging purposes
     * @param includeVariables true if variables are to be included, false otherwise
     * @return the debug information
     */
    public abstract ItemLocationStack getDebugStack(boolean includeVariables);

    /**
     * Take the cached runner context for this stack context, clearing the cache
     * @return the cached runner context for this stack context, or null if none
     */
    public FunctionRunnerContext getCachedFunctionRunnerContext() {
    	// Unsynchronized pre-check, then a re-check under the lock, so only one caller can take
    	// the cached context.
    	FunctionRunnerContext runCtx = null;
    	if(cachedRunnerContext != null) {
	    	synchronized(this) {
				if(cachedRunnerContext != null) {
					runCtx = cachedRunnerContext;
					cachedRunnerContext = null;
				}
	    	}
    	}
		
    	return runCtx;
    }

	/**
	 * Store a cached runner context for this stack context
	 * @param runCtx the runner context to cache
	 */
    public void setCachedFunctionRunnerContext(FunctionRunnerContext runCtx) {
        synchronized(this) {
        	cachedRunnerContext = runCtx;
        }
    }
    
    /**
     * Call this to add the list of system variables to a produced stack. 
     */
    protected void addSystemVariables(FunctionContext functionContext, List<ItemLocationStackVariable> debugScope) {
        // Each subject's credential values become a map Value under "__INVENTORY__", built fresh
        // on every call.
        CredentialProvider credentialProvider = functionContext.getCredentialProvider();
        
        Map<String, Value> allInventoryProperties = new HashMap<String, Value>();
        for (String subject : credentialProvider.getAllSubjects()) {
            Map<String, Value> deviceInventoryProperties = new HashMap<String, Value>();
            CredentialValues creds = credentialProvider.getAllCredentials(subject);
            for (Map.Entry<String, String> entry : creds.getAllCredentialValues().entrySet()) {
                deviceInventoryProperties.put(entry.getKey(), new Value(entry.getValue()));
            }
            allInventoryProperties.put(subject, new Value(deviceInventoryProperties, false));
        }
        debugScope.add(new ItemLocationStackVariable("__INVENTORY__", new Value(allInventoryProperties, false), true));
        
        // Register the observation document under a special variable name
        debugScope.add(new ItemLocationStackVariable("__observations__", new Value(functionContext.getObservationRecorder().getObservationDocument(), false), false));
    }

}
