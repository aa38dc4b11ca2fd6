package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.cli;

import com.cisco.nm.cvw.devapi.DevApiException;

import java.io.Serializable;

/**
 * This exception is thrown when the encapsulated channel for talking to the device 
 * isn't available or doesn't exist.
 */


public class ConnectionFailureException extends DevApiException implements Serializable {
    /**
     * The message is passed to DevApiException unchanged.
     */
    public ConnectionFailureException(String msg) {
        super(msg);
    }
}
