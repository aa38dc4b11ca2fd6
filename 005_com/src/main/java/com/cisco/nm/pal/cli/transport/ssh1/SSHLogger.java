package com.cisco.nm.pal.cli.transport.ssh1;

import org.apache.log4j.Logger;

/** 
 * Holds a static reference to a log4j logger that can be accessed anywhere in the SSH code.
 * 
 */ 
public class SSHLogger {
      
    /**
     * Single shared category for all SSH1 transport logging.
     */
    public static final Logger logger = Logger.getLogger("XDE.clitransport.ssh1");
}
