package com.cisco.nm.cvw.guiservice;

/**
 * Stand-in for the device-view host program: the host's command-line switches device packages
 * read; -Dcvw.traceLog=true and -Dcvw.verbose=true set them.
 */
public class CmdLineOpts {
    public static boolean traceLog = Boolean.getBoolean("cvw.traceLog");
    public static boolean verbose = Boolean.getBoolean("cvw.verbose");
}
