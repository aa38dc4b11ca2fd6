/*
 * Declares a logging contract with debug, trace, fatal and error methods, each taking either a
 * string or an object as the source, plus a warning that takes only an object.
 */
package com.cisco.nm.uid.extif;

public interface LogIf
{
    public void debug(String soMsg, String message);
    public void debug(Object o, String message);
    public void trace(String soMsg, String message);
    public void trace(Object o, String message);
    public void fatal(String soMsg, String message);
    public void fatal(Object o, String message);
    public void error(String soMsg, String message);
    public void error(Object o, String message);
    public void warning(Object o, String message);
}
