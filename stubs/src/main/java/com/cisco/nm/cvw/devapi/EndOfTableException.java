package com.cisco.nm.cvw.devapi;

/** Stand-in for the device-view host program: the device API's failure of this kind. */
public class EndOfTableException extends DevApiException {
    public EndOfTableException() {
    }

    public EndOfTableException(String msg) {
        super(msg);
    }
}
