/*
 * Holds the mibservice tracing switches as public static booleans, each paired with a description
 * string and, for verbose, a short alias string.
 */
package com.cisco.nm.util.mibservice;

import com.cisco.nm.util.Env;

/**
 * Environment settings for mibservice
 */
public class Opts extends Env {
    public static Opts object = new Opts();

    public static boolean verbose = false;
    public static String verbose_ALIAS = "v";
    public static String verbose_DESCR  = "Enable verbose tracing";

    public static boolean traceMibservice=false;
    public static String traceMibservice_DESCR = "Trace MIB service calls";

    public static boolean showMibCollisions=false;
    public static String showMibCollisions_DESCR = "show MIB variable collisions while loading MIBs";

    public static boolean showMibserviceException=false;
    public static String showMibserviceException_DESCR = "Show MIB service exceptions";

    static byte END;

    /**
     * Passes the command-line arguments to load on the shared instance, then prints the resulting
     * values.
     */
    public static void main(String[] args) {
        object.load(args);
        object.printValues();
    }
}
