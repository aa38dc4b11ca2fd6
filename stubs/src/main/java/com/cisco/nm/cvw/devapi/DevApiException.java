package com.cisco.nm.cvw.devapi;

import com.cisco.nm.cvw.interfaces.CvException;

/** Stand-in for the device-view host program: the device API's failure. */
public class DevApiException extends CvException {
    public DevApiException() {
        super(null);
    }

    /** How the host presents the failure: its severity as a message box type. */
    public byte _presentation;
    public int _errorCode;

    public DevApiException(String msg) {
        super(msg);
    }

    public DevApiException(String msg, int errorCode) {
        super(msg);
        _errorCode = errorCode;
    }

    public DevApiException(String msg, int errorCode, byte presentation) {
        this(msg, errorCode);
        _presentation = presentation;
    }

    public void setPresentation(byte presentation) {
        _presentation = presentation;
    }
}
