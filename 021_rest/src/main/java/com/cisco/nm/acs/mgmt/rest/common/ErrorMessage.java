package com.cisco.nm.acs.mgmt.rest.common;

import javax.xml.bind.annotation.XmlType;

/**
 * One error of a failed call: its code and its text.
 */
@XmlType(name = "ErrorMessage")
public class ErrorMessage {

    private String errorCode;
    private String message;

    public ErrorMessage() {
    }

    public ErrorMessage(String errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
