/*
 * Turns log4j events that carry a UserLogMessage into LogMsg records and passes them to dispatch.
 * Each event takes the next sequence number and the host name resolved once at construction. Only
 * ERROR, WARN and INFO events are forwarded, with severity taken from the log4j level rather than
 * the message's own level field.
 */
package com.cisco.nm.dcm.cs.platform.log;

import com.cisco.nm.dcm.cs.ems.exception.DcmEmsException;
import com.cisco.nm.dcm.cs.sysapi.ems.InfEventMsg;
import com.cisco.nm.dcm.cs.sysapi.ems.InfMsgBase;
import com.cisco.nm.dcm.cs.sysapi.ems.LogMsg;

import java.net.InetAddress;
import java.net.UnknownHostException;

import org.apache.log4j.spi.LoggingEvent;

public class UserLogAppender extends DispatcherAppender {
    
    private int seqNum;
    private final String hostName;
    
    public UserLogAppender() {
        
        String tmp;
        try {
            // If the lookup fails, every record carries "unknown-host".
            tmp = InetAddress.getLocalHost().getHostName();
        }
        catch (UnknownHostException e) {
            tmp = "unknown-host";
        }
        
        hostName = tmp;
        
    }

    @Override
    protected void append(LoggingEvent event) {
        
        // Every event reaching this appender must carry a UserLogMessage, or the cast throws.
        UserLogMessage ulm = (UserLogMessage) event.getMessage();

        // The counter advances before the level check, so a dropped DEBUG event between two INFO
        // events leaves a gap.
        int seqNum = this.seqNum++;
        String subSourceId = null;
        String sourceName = null;
        String facility = null;
        InfEventMsg.Severity severity = null;
        org.apache.log4j.Level level = event.getLevel();
        if (level == org.apache.log4j.Level.ERROR)
            severity = InfEventMsg.Severity.ERROR;
        else if (level == org.apache.log4j.Level.WARN)
            severity = InfEventMsg.Severity.WARNING;
        else if (level == org.apache.log4j.Level.INFO)
            severity = InfEventMsg.Severity.INFO;
        
        // Any other level, such as DEBUG or FATAL, is reported on standard error and not
        // dispatched.
        if (severity == null) {
            System.err.println(String.format(
                "Bad user log level \"%s\" for message \"%s\"",
                level, ulm._detail));
            
            return;
        }

        LogMsg lm;
        
        try {
            lm = new LogMsg("main", InfMsgBase.Pipe.ANM, ulm._timestamp, seqNum,
                hostName,
                ulm._sourceId,
                subSourceId, sourceName,
                facility,
                severity,
                ulm._docRef,
                null, 0,
                null, 0,
                null, 0, 
                null,
                ulm._detail);
        }
        catch (DcmEmsException e) {
            e.printStackTrace();
            return;
        }

        dispatch(lm);

    }

}
