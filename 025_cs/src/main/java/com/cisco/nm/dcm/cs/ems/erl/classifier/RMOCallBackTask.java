/*
 * Runnable that delivers one callback to the handler registered for the given id. A String payload
 * goes to the registered syslog handler's setSyslog, and a HashMap payload goes to the registered
 * trap handler's setTrap. The handler is looked up when the task runs, not when it is queued.
 */
package com.cisco.nm.dcm.cs.ems.erl.classifier;

import com.cisco.nm.dcm.cs.ems.erl.controller.ERLCallBackSNMPHandlerIf;
import com.cisco.nm.dcm.cs.ems.erl.controller.ERLCallBackSyslogHandlerIf;
import com.cisco.nm.dcm.cs.ems.erl.controller.ERLDeviceManager;
import com.cisco.nm.dcm.cs.ems.exception.DcmEmsException;

import java.util.HashMap;

public class RMOCallBackTask implements Runnable {

    private String id = null;
    private String rmoid = null;
    private String timestamp = null;
    private Object data = null;
    
    public RMOCallBackTask(String id, String rmoid, String timestamp, Object data) {
       this.id = id;
       this.rmoid = rmoid;
       this.timestamp = timestamp;
       this.data = data; 
    }

    public void run() {
        ERLCallBackSyslogHandlerIf callback = null;

        // If no syslog handler is registered for the id, the String payload is dropped without
        // logging.
        if (data instanceof java.lang.String) {
            if ((callback =
                 ERLDeviceManager.getRegisteredSyslogsHandler(id)) != null) {
                try {
                    // The call and its arguments are logged before setSyslog runs, so the payload
                    // is recorded even when the handler throws.
                    SyslogClassifier.logCB("Call ERLCallBackSyslogHandlerIf.setSyslog(" +
                                           id + "," +
                                           rmoid + "," +
                                           timestamp + "," +
                                           data + ")");
                    callback.setSyslog(id,
                                       rmoid,
                                       timestamp,
                                       (String)data);
                } catch (DcmEmsException e) {
		        // Only a DcmEmsException from the handler is logged here; runtime exceptions
		        // propagate out of run into the pool thread.
		        SyslogClassifier.logCB("ERLCallBackSyslogHandlerIf.setSyslog: " + e);
                }
            }
        }
        else {
	        ERLCallBackSNMPHandlerIf callBack = null;
            
            // Payloads that are neither String nor HashMap, including null, are ignored without a
            // log entry, as is a HashMap whose id has no trap handler.
            if (data instanceof java.util.HashMap) {
                if ((callBack =
                     ERLDeviceManager.getRegisteredTrapHandler(id)) != null) {
                    try {
                        SnmpTrapClassifier.logCB("Call ERLCallBackSNMPHandlerIf.setTrap(" +
                    				   id + "," +
                    				   rmoid + "," +
                    				   timestamp + "," +
                    				   data + ")");
                        callBack.setTrap(id,
                                         rmoid,
                                         timestamp,
                                         (HashMap)data);
                    } catch (DcmEmsException e) {
                        SnmpTrapClassifier.logCB("ERLCallBackSNMPHandlerIf.setTrap: " + e);
                    }
                }
            }
        }
    }

    public static void main(String[] args)
    {
        
    }

}
