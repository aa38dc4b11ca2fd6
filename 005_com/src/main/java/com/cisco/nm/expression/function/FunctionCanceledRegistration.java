package com.cisco.nm.expression.function;

/**
 * Report back on canceled registration.
 */
public interface FunctionCanceledRegistration {

    /**
     * Has this been canceled.
     * 
     * @return true if the function has been canceled.
     */
    public boolean getCanceled();
    
    /**
     * Register an interest in the function being canceled.
     * 
     * @param callback to inform on cancellation.
     */
    public void addCancelCallback(FunctionCanceledCallback callback);

    /**
     * Remove registration for the function being canceled.
     * 
     * @param callback to inform on cancellation.
     */
    public void removeCancelCallback(FunctionCanceledCallback callback);
}
