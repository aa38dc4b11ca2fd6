package com.cisco.nm.cvw.util;

/**
 * Stand-in for the device-view host program: the host's cipher of stored credentials is not part
 * of the stand-in (it would hide the package's strings), so stored login data can be neither
 * written nor read.
 */
public class LogUtil {

    public static String encr(String text) {
        throw new UnsupportedOperationException("the host's credential cipher is not in the stand-in");
    }

    public static String decr(String text) {
        throw new UnsupportedOperationException("the host's credential cipher is not in the stand-in");
    }
}
