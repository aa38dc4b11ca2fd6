package com.cisco.nm.xms.cliparser;

/** A grammar that cannot be loaded, or configuration values that no command of it can express. */
public class CliGPBException extends Exception {
    public CliGPBException(String msg) {
        super(msg);
    }
}
