package com.cisco.nm.util;

/**
 * Settings of the util package.
 */
public class UtilEnv extends Env
{
    public static UtilEnv object = new UtilEnv();

    public static boolean debug = false;
    public static String debug_DESCR = "print stack traces of the util package's errors";

    public static boolean verbose = false;
    public static String verbose_DESCR = "print what the util package loads";
}
