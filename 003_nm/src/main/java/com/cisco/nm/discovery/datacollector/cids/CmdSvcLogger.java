package com.cisco.nm.discovery.datacollector.cids;

import com.cisco.nm.lib.cmdsvc.common.LogWrapper;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.apache.commons.logging.Log;

/**
 * Glue class to make a commons logger look somewhat like a command service
 * logger
 */
public class CmdSvcLogger extends LogWrapper {
    /**
     * Every method calls through this log without a null check, so the constructor must be given a
     * non-null Log.
     */
    private Log _log;


    /**
     * Constructor.
     */
    public CmdSvcLogger(Log log) {
        _log = log;
    }


    /**
     * Error message.
     */
    public void error(Object errorMsg) {
        if (_log.isErrorEnabled()) {
            // errorMsg must be non-null whenever error level is enabled, because toString is
            // called on it.
            _log.error(errorMsg.toString());
        }
    }

    /**
     * This method logs a trace message. <br>
     * 
     */
    public void trace(Object errorMsg) {
        if (_log.isTraceEnabled()) {
            _log.trace(errorMsg.toString());
        }
    }

    /**
     * This method does nothing. <br>
     * 
     */
    public void trace() {
    }

    public void debug(Object debugMsg) {
        if (_log.isDebugEnabled()) {
            _log.debug(debugMsg.toString());
        }
    }

    public synchronized void devtrace(String damp, Object msg) {
        // With no topic, the header is just "<DEVTRACE>".
        devtrace(null,damp, msg) ;
    }

    /**
     * Example: topic "T", damp "show ver", msg "up" gives "<DEVTRACE T>  Sent: 'show ver'\n"
     * followed by "up" between the dashed lines. A null or empty damp drops the Sent part. A null
     * or empty String msg drops the output block. Any other non-null msg is always printed.
     */
    public synchronized void devtrace(String topic, String damp, Object msg) {
        if (_log.isTraceEnabled()) {
            String msgToLog = "<DEVTRACE" ;
                    
            if (topic != null) {
                msgToLog += (" " + topic) ;
            }
            msgToLog += ">" ;

            if (damp != null && damp.length() > 0) {
                msgToLog += ("  Sent: '" + damp + "'\n") ;
            }
            if (msg != null && (!(msg instanceof String) || ((String)msg).length() > 0)) { 
                msgToLog += ("---------- Device Output ----------\n" + msg + "\n" +
                        "-----------------------------------\n") ;
            }

            _log.trace(msgToLog) ;
        }
    }

    /**
     * This method logs the raw device output in a byte array. <br>
     * 
     */
    public synchronized void devtraceRaw(Object output) {
        if (_log.isTraceEnabled()) {
            _log.trace(output.toString()) ; 
        }
    }

    public void verbose(Object verboseMsg) {
        if (_log.isTraceEnabled()) {
            _log.trace("[VERBOSE] " + verboseMsg.toString()) ; 
        }
    }

    /**
     * This method logs the stack trace of a throwable at trace level. <br>
     * 
     */
    public void printStackTrace(Throwable t) {
        StringWriter strWriter = new StringWriter();
        PrintWriter prtWriter = new PrintWriter(strWriter, true);

        // The trace is rendered before the level check, so t must be non-null even when trace is
        // off.
        t.printStackTrace(prtWriter);

        if (_log.isTraceEnabled()) {
            _log.trace("\n" + strWriter.toString()) ; 
        }
    }


    protected LogWrapper create(Object o)    {
        // Every create hands back this same wrapper, so all callers share one underlying log.
        return this;
    }
}
