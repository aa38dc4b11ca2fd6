package com.cisco.nm.pal.snmp.service;

/**
 * Operations should invoke its registered implementation of this interface upon completion.
 * 
 */
public interface OperationCompletionListener {

    /**
     * This method will be called when an operation has completed its execution. A thread which calls this method need
     * not acquire any locks before making this call. The implementation should be thread safe.
     * 
     * @param op
     *                The operation that has just completed execution.
     */
    public <A> void done(SNMPOperation<A> op);
}
