/*
 * Routes the command-service LogWrapper calls to the shared SdiEngine._Log logger: error goes to
 * error, verbose to info, and every trace, debug and device-trace call goes to debug.
 */
package com.cisco.nm.xms.xdi.transport.cmdsvc;

import com.cisco.nm.lib.cmdsvc.common.LogWrapper;
import com.cisco.nm.util.Str;
import com.cisco.nm.xms.xdi.SdiEngine;

public class LogAdapter extends LogWrapper
{
    public void error(Object o)
    {
        SdiEngine._Log.error(o);
    }

    public void trace(Object o)
    {
        SdiEngine._Log.debug(o);
    }

    public void trace()
    {
        SdiEngine._Log.debug("");
    }

    public void debug(Object o)
    {
        SdiEngine._Log.debug(o);
    }

    public void devtrace(String cmd, Object resp)
    {
        SdiEngine._Log.debug("cmd=" + Str.quoted(cmd) + " resp=" + resp);
    }

    public void devtrace(String id, String cmd, Object resp)
    {
        SdiEngine._Log.debug("id=" + id + "cmd=" + Str.quoted(cmd) + " resp=" + resp);
    }

    public void devtraceRaw(Object o) { SdiEngine._Log.debug(o); }

    public void verbose(Object o) { SdiEngine._Log.info(o); }

    /**
     * The throwable goes to the logger with a fixed message rather than to standard error.
     */
    public void printStackTrace(Throwable t) { SdiEngine._Log.debug("stacktrace", t); }

    /**
     * The argument is ignored; every instance writes to the same engine logger and holds no state.
     */
    protected LogWrapper create(Object o) { return new LogAdapter(); }
}
