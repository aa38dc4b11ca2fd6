/*
 * DALException whose getMessage reports the attached error data through that object's toString
 * instead of the constructor text; its constructors mirror the base class and may also set
 * errorCode.
 */
package com.cisco.nm.dcm.dal.common;

public class DALCLIDeliveryException extends DALException {
    public DALCLIDeliveryException() {
    }

    public DALCLIDeliveryException(String exceptionText) {
        super(exceptionText);
    }

    public DALCLIDeliveryException(String exceptionText, DALErrorCode errorCode) {
        super(exceptionText);
        this.errorCode = errorCode;
    }

    public DALCLIDeliveryException(String message, Throwable cause) {
        super(message, cause);
    }

    public DALCLIDeliveryException(String message, DALErrorCode errorCode, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    public String getMessage() {
        // The text given to a constructor is never returned here; with no errorData set, the
        // message is "unknown error".
        return (errorData != null) ? errorData.toString() : "unknown error"; 
    }
}
