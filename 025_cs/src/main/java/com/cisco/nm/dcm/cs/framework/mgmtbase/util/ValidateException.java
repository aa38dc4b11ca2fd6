package com.cisco.nm.dcm.cs.framework.mgmtbase.util;

/**
 * A value or command argument failed validation; the message tells the user why.
 */
public class ValidateException extends Exception {
    private static final long serialVersionUID = 1L;

    public ValidateException(String msg) {
        super(msg);
    }
}
