package com.cisco.nm.dcm.cs.framework.mgmtbase.util;

import com.cisco.nm.dcm.cs.framework.mgmtbase.MgmtException;

/**
 * A value or command argument failed validation; the message tells the user why.
 */
public class ValidateException extends MgmtException {
    private static final long serialVersionUID = 1L;

    public ValidateException(String msg) {
        super(msg);
    }
}
