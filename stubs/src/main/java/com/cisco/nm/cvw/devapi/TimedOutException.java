package com.cisco.nm.cvw.devapi;

/** Stand-in for the device-view host program: the device API's failure of this kind. */
public class TimedOutException extends DevApiException {
    public TimedOutException() {
    }

    public TimedOutException(String msg) {
        super(msg);
    }
}
