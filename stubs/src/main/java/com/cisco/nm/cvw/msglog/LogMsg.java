package com.cisco.nm.cvw.msglog;

/** Stand-in for the device-view host program: the host's trace and error log, on standard error. */
public class LogMsg {

    public static void trace(Object source, String text) {
        System.err.println("TRACE " + source.getClass().getName() + ": " + text);
    }

    public static void error(Object source, String text) {
        System.err.println("ERROR " + source.getClass().getName() + ": " + text);
    }
}
