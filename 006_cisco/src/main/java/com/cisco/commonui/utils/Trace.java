package com.cisco.commonui.utils;

/**
 * A class to handle tracing.
 */
public class Trace {
    /** To turn debugging on or off. */
    private static boolean debug = false;

    /**
     * Turn debugging on or off
     */
    public static void setDebug(boolean value) {
        debug = value;
    }

    /**
     * Prints the message if debugging is on.
     *
     * @param msg Message to print.
     */
    public static void trace(String msg) {
        if (debug)
            System.out.println(msg);
    }
}
