/*
 * MgmtException subtype whose constructors pass message, optional numeric code and optional cause
 * straight to the parent; 1010 and 1011 are codes for the code-taking constructors.
 */
package com.cisco.nm.dcm.rmo.device.util;

import com.cisco.nm.dcm.cs.framework.mgmtbase.MgmtException;

public class MgmtDalException
extends MgmtException
{
    public static final int DAL_DEVICE_TIMEOUT = 1010;
    public static final int DAL_DEVICE_NOTREACHABLE = 1011;

    public MgmtDalException(String message) {
        super(message);
    }

    public MgmtDalException(int code, String message) {
        super(code, message);
    }

    public MgmtDalException(String message, Throwable cause) {
        super(message, cause);
    }

    public MgmtDalException(int code, String message, Throwable cause) {
        super(code, message, cause);
    }
}
