package com.cisco.nm.lib.cmdsvc.ssh2;

/** The logging switches of the SSH-2 transport. */
public class Env
{
    static public boolean _err = true;
    static public boolean _trace;
    static public boolean _dbg;
}
