package com.cisco.nm.xms.xdi.lib;

import com.cisco.nm.xms.xdi.lib.msghandler.Message;

import java.io.Serializable;

/**
 *  This class encapsulates the return information of an XMS method's
 *  completion status. When the return value of the method is void ( or primitive
 *  type) the return object is this object containing the status and other details.
 *  Information is populated into this object by an XMS implementation. But this
 *  object doesn't modify its own state.
 */
public class OperationStatus implements Serializable {
    /**
     * Values 0 to 3. Any other value makes the is* methods return false and prints nothing after
     * "Status = " in toString.
     */
    public static final int SUCCESS = 0;
    public static final int FAILURE = 1;
    public static final int INPROGRESS = 2;
    public static final int NOTAPPLICABLE = 3;
    
    private long opId = 0;
    /**
     * Left at 0, status reads as SUCCESS. A freshly constructed object therefore reports
     * isOperationComplete true until setStatus is called.
     */
    private int status;
    private int percentComplete;
    private long errorCode;
    private String errorInfo = null;
    private String errorDetail = null;
    private String message = null;
    /**
     * msgObj is a non-transient field, so serializing an instance with a non-null msgObj also
     * serializes that Message.
     */
    private Message msgObj = null;
    private String msgCode;

    /**
     * Create an instance of <code>OperationStatus</code> with op id 0.
     */
    public OperationStatus() {
    }

    /**
     * Create an instance of <code>OperationStatus</code> with given op id.
     */
    public OperationStatus(long opId) {
        this.opId = opId;
    }

    /**
     * Create an instance of <code>OperationStatus</code>
     * with given op id, status and other details.
     */
    public OperationStatus(long opId, int status, int percentComplete,
                           long errorCode, String errorInfo, String errorDetail) {
        this.opId = opId;
        this.status = status;
        this.percentComplete = percentComplete;
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
        this.errorDetail = errorDetail;
    }

   /**
     * Create an instance of <code>OperationStatus</code>
     * with given op id status and other details.
     * with details of the message issued by the device for the operation.
     */
    public OperationStatus(long opId, int status, int percentComplete,
                           long errorCode, String errorInfo, String errorDetail,
                           String message) {
        this.opId = opId;
        this.status = status;
        this.percentComplete = percentComplete;
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
        this.errorDetail = errorDetail;
        this.message = message;
    }

    /**
     * Set the op id for this object.
     */
    public void setOpId(long opId) {
        this.opId = opId;
    }

    /**
     * Set the status of this OperationStatus object.
     * @param status An integer representing the status, e.g. 0 = success,
     * 1 = failure and 2 = in progress.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Sets the status information for this object.
     */
    public void setStatus(int status, int percentComplete, long errorCode,
                          String errorInfo, String errorDetail) {
        this.status = status;
        this.percentComplete = percentComplete;
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
        this.errorDetail = errorDetail;
    }

    /**
     * Sets the percentage completed status of the operation.
     */
    public void setPercentComplete(int percent) {
        this.percentComplete = percent;
    }

    /**
     * Sets the error code associated with the operation.
     */
    public void setErrorCode(long errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * Sets the descriptive text for the error code.
     */
    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    /**
     * Sets more details about the error that occurred with the failed operation
     */
    public void setErrorDetail(String errorDetail) {
        this.errorDetail = errorDetail;
    }

    /** Returns the op id. */
    public long getOpId() {
        return opId;
    }

    /**
     * Returns the status associated with the object.
     */
    public int getStatus() {
        return status;
    }

    /**
     * Returns the percentage completed status of the operation.
     */
    public int getPercentComplete() {
        return this.percentComplete;
    }

    /**
     * Returns true if the operation is either a success or failure.
     * false otherwise.
     */
    public boolean isOperationComplete() {
        // NOTAPPLICABLE and INPROGRESS both count as not complete. So do unknown codes.
        if ((status == SUCCESS) || (status == FAILURE)) {
            return true;
        }
        return false;
    }

    /** Returns the error code. */
    public long getErrorCode() {
        return errorCode;
    }

    /**
     * Returns the error information associated with the object.
     */
    public String getErrorInfo() {
        return errorInfo;
    }

    /**
     * Returns the detailed error information associated with the object.
     */
    public String getErrorDetail() {
        return errorDetail;
    }

    /**
     * Return the message object for this Operation Object.
     * If there is no message object it returns null.
     * It returns the actual message object and not the copy or clone object
     */
    public Message getMessageObject() {
         return msgObj;
    }
    
    public void setMessageObject(Message msgObj) {
         this.msgObj = msgObj;
    }

     /** Returns the XMS msg code
     */
    public String getMessageCode() {
        return msgCode;
    }
    
    public void setMessageCode(String code) {
        this.msgCode = code;
    }

    /**
     * Creates a new instance of this object with the same op id, status,
     * error details and message.
     */
    public OperationStatus newInstance() {
        // msgObj and msgCode are not carried over, so the new instance has null for both.
        return new OperationStatus(opId, status, percentComplete, errorCode,
                                   errorInfo, errorDetail, message);
    }

    /**
     * Returns a printable formatted string containing the info
     * in this object.
     */
    public String toString() {
        // Null error fields print as "null". There is no leading space before INPROGRESS, unlike
        // the other two states.
        StringBuffer sb = new StringBuffer("Operation Status : ");
        sb.append("Op ID = ").append(opId);
        sb.append(", Error Code = ").append(errorCode);
        sb.append(", Error Info = ").append(errorInfo);
        sb.append(", Error Detail = ").append(errorDetail);
        sb.append(", Percentage Completed = ");
        sb.append(percentComplete).append(" , ");
        sb.append("Status = ");
        // The checks are independent ifs. Since status holds one value, at most one label is
        // appended, and none for NOTAPPLICABLE.
        if (status == SUCCESS) {
            sb.append(" SUCCESS, Operation Completed Successfully");
        }

        if (status == FAILURE) {
            sb.append(" FAILURE, Operation Failed");
        }

        if (status == INPROGRESS) {
            sb.append("INPROGRESS, Operation In Progress");
        }

        sb.append("\n");
        return sb.toString();
    }

    /**
     * Set's the detailed message status.
     * @param message - Detailed message status.
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the detailed message status.
     * @return The detailed message status.
     */
    public String getMessage() {
        return this.message;
    }

    /** return true if the operation is in progress
     */
    public boolean isOperationInProgress() {
       if (status == INPROGRESS) {
          return true;
       }

       return false;
    }

    /** return true if the operation is succesfull
     */
    public boolean isOperationSuccess() {
       if (status == SUCCESS) {
          return true;
       }
       
       return false;
    }

    /** return true if the operation has failed
     */
    public boolean isOperationFailure() {
       if (status == FAILURE) {
          return true;
       }
       
       return false;
    }
}
