package com.cisco.nm.lib.scope;

/** Settings of the show-command output parsers. */
public class Scope {
    /** Whether the parsers trace what they match. */
    public static boolean _Trace = false;
}
