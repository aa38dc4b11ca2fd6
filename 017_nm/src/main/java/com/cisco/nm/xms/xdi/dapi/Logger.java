package com.cisco.nm.xms.xdi.dapi;

/**
 * Where the engine and its packages log, by severity.
 */
public interface Logger
{
    public void debug(Object message);
    public void debug(Object message, Throwable t);
    public void info(Object message);
    public void info(Object message, Throwable t);
    public void warn(Object message);
    public void warn(Object message, Throwable t);
    public void error(Object message);
    public void error(Object message, Throwable t);
    public void fatal(Object message);
    public void fatal(Object message, Throwable t);
    public boolean isDebugEnabled();
}
