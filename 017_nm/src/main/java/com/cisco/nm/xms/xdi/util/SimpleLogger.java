/*
 * Writes messages at five levels, each gated by its own static EngineOpts flag that is read on
 * every call, so changing a flag takes effect for the next message. All levels print through
 * Log.println with the same first argument 1, so levels differ only in which flag gates them. The
 * two-argument forms also print the throwable's stack trace to Log._Out after the message.
 * isDebugEnabled returns the same flag that the debug methods check.
 */
package com.cisco.nm.xms.xdi.util;

import com.cisco.nm.util.Log;
import com.cisco.nm.xms.xdi.dapi.Logger;

/**
 * SimpleLogger implements the {@link com.cisco.nm.xms.xdi.dapi.Logger Logger}  
 * interface.
 */
public class SimpleLogger implements Logger 
{
    public SimpleLogger() 
    {
    }

    /**
     * Logs debug messages.
     */
    public void debug(Object message) 
    {
        // message.toString() runs only when the flag is set, so a null message throws
        // NullPointerException only then.
        if (EngineOpts.showDebugLogMsgs)
            Log.println(1, message.toString());
    }

    /**
     * Logs debug messages (and exceptions).
     */
    public void debug(Object message, Throwable t) 
    {
        if (EngineOpts.showDebugLogMsgs) {
            Log.println(1, message.toString());
            // The trace follows the message on the same stream; a null t throws
            // NullPointerException after the message is already printed.
            t.printStackTrace(Log._Out);
        }
    }

    /**
     * Logs error messages.
     */
    public void error(Object message) 
    {
        if (EngineOpts.showErrorLogMsgs)
            Log.println(1, message.toString());
    }

    /**
     * Logs error messages (and exceptions).
     */
    public void error(Object message, Throwable t) 
    {
        if (EngineOpts.showErrorLogMsgs) {
            Log.println(1, message.toString());
            t.printStackTrace(Log._Out);
        }
    }

    /**
     * Logs fatal messages.
     */
    public void fatal(Object message)
    {
        if (EngineOpts.showFatalLogMsgs)
            Log.println(1, message.toString());
    }

    /**
     * Logs fatal messages (and exceptions).
     */
    public void fatal(Object message, Throwable t) 
    {
        if (EngineOpts.showFatalLogMsgs) {
            Log.println(1, message.toString());
            t.printStackTrace(Log._Out);
        }
    }

    /**
     * Logs info messages.
     */
    public void info(Object message) 
    {
        if (EngineOpts.showInfoLogMsgs)
            Log.println(1, message.toString());
    }

    /**
     * Logs info messages (and exceptions).
     */
    public void info(Object message, Throwable t) 
    {
        if (EngineOpts.showInfoLogMsgs) {
            Log.println(1, message.toString());
            t.printStackTrace(Log._Out);
        }
    }

    /**
     * Logs warning messages.
     */
    public void warn(Object message)
    {
        if (EngineOpts.showWarnLogMsgs)
            Log.println(1, message.toString());
    }

    /**
     * Logs warning messages (and exceptions).
     */
    public void warn(Object message, Throwable t)
    {
        if (EngineOpts.showWarnLogMsgs) {
            Log.println(1, message.toString());
            t.printStackTrace(Log._Out);
        }
    }

    public boolean isDebugEnabled() 
    {
        // Read live, so with the default true this returns true until showDebugLogMsgs is cleared.
        return EngineOpts.showDebugLogMsgs;
    }

}
