package com.cisco.nm.util;

// Communication channel for exceptions between different contexts.

public interface ExceptionReceiverIf {

    /**
     * Implementations decide how repeated calls accumulate.
     */
    public void receive(Exception ex);

}
