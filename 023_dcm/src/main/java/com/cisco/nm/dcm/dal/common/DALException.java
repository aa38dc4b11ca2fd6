/*
 * Checked exception that can carry, besides a message and cause, an error code, an untyped error
 * object and a free-form string naming that object's type. Subclasses read errorData to build
 * their messages, and constructors without a code leave errorCode null.
 */
package com.cisco.nm.dcm.dal.common;

import java.io.Serializable;

public class DALException extends Exception implements Serializable {
    /**
     * Null unless a constructor taking a code or setErrorCode supplied one, so callers of
     * getErrorCode must allow for null.
     */
    protected DALErrorCode errorCode;
    protected String errorDataType;
    /**
     * Untyped: DALCLIFilterException expects a CLICmdBlock here, while DALCLIDeliveryException
     * uses any object's toString.
     */
    protected Object errorData;

    public DALException() {
    }

    public DALException(String exceptionText) {
        super(exceptionText);
    }

    public DALException(String exceptionText, DALErrorCode errorCode) {
        super(exceptionText);
        this.errorCode = errorCode;
    }

    public DALException(String message, Throwable cause) {
        super(message, cause);
    }

    public DALException(String message, DALErrorCode errorCode, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    public DALErrorCode getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(DALErrorCode errorCode) {
        this.errorCode = errorCode;
    }

    public Object getErrorData() {
        return errorData;
    }

    public void setErrorData(Object errorData) {
        this.errorData = errorData;
    }

    public String getErrorDataType() {
        return errorDataType;
    }

    public void setErrorDataType(String errorDataType) {
        this.errorDataType = errorDataType;
    }


}
