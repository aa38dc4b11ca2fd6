/*
 * Checked management exception thrown by the adapter for unknown commands and failed requests,
 * commits and flushes, optionally carrying a cause.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.services.handler;

import com.cisco.nm.dcm.cs.framework.mgmtbase.MgmtException;

public class VCServiceObjectException
    extends MgmtException
{
    public VCServiceObjectException(String message, Throwable cause)
    {
        super(message, cause);
    }

    public VCServiceObjectException(String message)
    {
        super(message);
    }
}
