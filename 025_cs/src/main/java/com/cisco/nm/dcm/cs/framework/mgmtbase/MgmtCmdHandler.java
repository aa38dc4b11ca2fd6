package com.cisco.nm.dcm.cs.framework.mgmtbase;

import com.cisco.nm.dcm.cs.framework.mgmtbase.events.MgmtCommandEvent;

/**
 * The base class for all management commands
 * This provides interface for the management deamon to
 * communicate with RMB and RMO.
 */
public interface MgmtCmdHandler {
    // query current object tree for GUI and CLI
    public MgmtCommandEvent.Response processMgmtReq(MgmtCommandEvent.Request cmdReq)
        throws MgmtException;
}
