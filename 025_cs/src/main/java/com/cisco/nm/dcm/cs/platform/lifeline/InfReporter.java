/*
 * Contract for an output sink with direct print methods and a separate log buffer that can be read
 * and reset.
 */
package com.cisco.nm.dcm.cs.platform.lifeline;

public interface InfReporter  {

    public static final int MAX_LOG_SIZE = 20000;
    public static final String TAB = "   ";

    public void print(String msg);
    public void println(String msg);

    public boolean log(String msg);
    public boolean logln(String msg);
    public void resetLog();
    public String getLogContent();
}
