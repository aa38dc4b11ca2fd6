/*
 * Routes HA syslog events to HaSyslogHandler. registerCallback subscribes a new instance with the
 * DeviceManagerProxy singleton for two syslog ids. setSyslog then sends state-change events to
 * updateHaState and replication-done events to handleReplicationDone, and only prints any other
 * id.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.hautil;

import com.cisco.nm.dcm.cs.ems.erl.controller.ERLCallBackSyslogHandlerIf;
import com.cisco.nm.dcm.cs.ems.erl.server.DeviceManagerProxy;
import com.cisco.nm.dcm.cs.ems.exception.DcmEmsException;

/**
 * Syslog callback for HA events.
 */
public class HaSyslogCallback implements ERLCallBackSyslogHandlerIf {
    /**
     * These fields are public and not final; registerCallback and setSyslog read their values at
     * each call.
     */
    public static String SYSLOG_ID_HA_STATE_CHANGE = "727012";
    public static String SYSLOG_ID_HA_REPLICATION_DONE = "727005";

    @Override
    public void setSyslog(String syslogId, String rmoId, String timeStamp, String message) throws DcmEmsException {
        if (SYSLOG_ID_HA_STATE_CHANGE.equals(syslogId)) {
            System.out.println("HaSyslogCallback: HA state change for " + rmoId + ", msg=" + message);
            HaSyslogHandler.updateHaState(rmoId, timeStamp, message);
        } else if (SYSLOG_ID_HA_REPLICATION_DONE.equals(syslogId)) {
            System.out.println("HaSyslogCallback: HA replication done for " + rmoId + ", msg=" + message);
            HaSyslogHandler.handleReplicationDone(rmoId, timeStamp, message);
        } else {
            System.out.println("HaSyslogCallback: Unknown syslog Id " + syslogId);
        }
    }

    public static void registerCallback() {
        try {
            System.out.println("HaSyslogCallback: register callback");
            DeviceManagerProxy.getInstance().registerERLCallBackSyslog(new String[]{SYSLOG_ID_HA_STATE_CHANGE, SYSLOG_ID_HA_REPLICATION_DONE}, new HaSyslogCallback());
        } catch (DcmEmsException ex) {
            // A registration failure is printed and not rethrown, so callers cannot tell that it
            // failed.
            ex.printStackTrace();
        }
    }

    public static void main(String[] args) {

    }
}
