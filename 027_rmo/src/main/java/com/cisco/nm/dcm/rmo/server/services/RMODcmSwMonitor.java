/*
 * Defines a node monitor whose command handler extends MonitorCmdHandler but does nothing when
 * polling starts or stops and returns null as its poll results.
 */
package com.cisco.nm.dcm.rmo.server.services;

import com.cisco.nm.dcm.cs.ems.erl.poller.PollResults;
import com.cisco.nm.dcm.cs.framework.mgmtbase.MgmtCmdHandler;
import com.cisco.nm.dcm.cs.framework.mgmtbase.MgmtException;
import com.cisco.nm.dcm.cs.framework.mgmtbase.RMOBase;
import com.cisco.nm.dcm.rmo.server.monitor.RMOMonitorBase;

import java.util.ArrayList;

public class RMODcmSwMonitor extends RMOMonitorBase
{

    public RMODcmSwMonitor(String nodeId, String arg)
    {
        super(nodeId, arg);
    }

    //--------------------------------------------------------------------------
    // RMO methods
    //--------------------------------------------------------------------------

    //--------------------------------------------------------------------------
    /** Returns the default command handler for the instance. 
     *  NOTE: This method is only for the static class command handler that applies to
     *  this instance.
     */
    protected MgmtCmdHandler getClassCmdHandler()
    {
        // Each call creates a new handler bound to this instance.
        return new DcmSwMonitorCmdHandler(this);
    }
    
    
  // command handler
    public static class DcmSwMonitorCmdHandler extends MonitorCmdHandler {

        public DcmSwMonitorCmdHandler(RMOBase rmobj)
        {
            super(rmobj);
        }
        
        /**
         * Starting and stopping polling are no-ops here, so nothing is scheduled or set up.
         */
        protected void doStartPolling() throws MgmtException.CmdExecException
        {
        }
        
        protected void doStopPolling() throws MgmtException.CmdExecException
        {
        }
        
        protected PollResults[] pollMonitorData(ArrayList groups) throws MgmtException.CmdExecException
        {
           // Null is returned rather than an empty array, so callers get no results object for any
           // group list.
           return null;
        }
    }
}
