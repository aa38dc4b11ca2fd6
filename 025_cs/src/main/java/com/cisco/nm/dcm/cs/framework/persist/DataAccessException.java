package com.cisco.nm.dcm.cs.framework.persist;

/**
 * Reading or writing the persistent store failed.
 */
public class DataAccessException extends Exception {
    private static final long serialVersionUID = 1L;

    public DataAccessException(String msg) {
        super(msg);
    }

    public DataAccessException(String msg, Throwable ex) {
        super(msg, ex);
    }
}
