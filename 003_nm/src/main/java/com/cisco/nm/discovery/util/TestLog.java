/*
 * Prints the given string to standard output on its own line.
 */
package com.cisco.nm.discovery.util;

public class TestLog {

    public static void log(String s) {
        System.out.println(s);
    }
}
