package com.cisco.nm.dcm.cs.platform.license;

import com.cisco.nm.dcm.cs.platform.log.Logger;

/**
 * The log of the licence manager.
 */
class LicenseLog {
    private static final Logger logger = Logger.getLogger("License");

    static void info(String msg) {
        logger.info(msg);
    }

    static void debug(String msg) {
        logger.debug(msg);
    }

    static void error(String msg) {
        logger.error(msg);
    }
}
