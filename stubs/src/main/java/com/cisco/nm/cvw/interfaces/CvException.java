package com.cisco.nm.cvw.interfaces;

/** Stand-in for the device-view host program: a failure the host reports. */
public class CvException extends Exception {
    public CvException(String msg) {
        super(msg);
    }
}
