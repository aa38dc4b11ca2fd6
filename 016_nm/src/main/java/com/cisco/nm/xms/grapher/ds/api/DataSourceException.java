package com.cisco.nm.xms.grapher.ds.api;

/**
 * DataSourceException will bring the exception occurs in the data source level
 */
public class DataSourceException extends Exception {

    /**
     * All four fields default to "", so unset parts print as empty rather than null.
     */
    private String messageType = "";
    private String message = "";
    private String cause = "";
    private String action = "";

    /**
     * Every field stays "", so getMessage returns "" here, not null.
     */
    public DataSourceException() {
    }


    public DataSourceException(String dMessage) {
        super (dMessage);
        message = dMessage;
    }

    public DataSourceException(String dMessageType, String dMessage, String dCause, String dAction) {
        super (dMessage);
        messageType = dMessageType;
        message = dMessage;
        cause = dCause;
        action = dAction;
    }

        /**
     * Get action
     *
     * @return action 
     */

    public String  getAction() {
        return (action);
    }

        /**
     * Get cause
     *
     * @return cause 
     */

    public String  getCause_2() {
        // Returns the cause text field; Throwable.getCause is left as inherited.
        return (cause);
    }

        /**
     * Get message
     *
     * @return message 
     */

    public String  getMessage() {
        // Overrides Throwable.getMessage, so setMessage changes what callers see, while the detail
        // passed to super stays as constructed.
        return (message);
    }

        /**
     * Get messageType
     *
     * @return messageType 
     */

    public String  getMessageType() {
        return (messageType);
    }


        /**
     * Set action
     *
     * @param        dAction     Action
     */

    public void  setAction(String dAction) {
        action = dAction;
    }

        /**
     * Set cause
     *
     * @param        dCause  Cause
     */

    public void  setCause(String dCause) {
        cause = dCause;
    }

        /**
     * Set message
     *
     * @param        dMessage     Message     
     */

    public void  setMessage(String dMessage) {
        message = dMessage;
    }

        /**
     * Set message Type
     *
     * @param        dMessageType     Message Type
     */

    public void  setMessageType(String dMessageType) {
        messageType = dMessageType;
    }


    public String toString() {
        // Labels are joined without separators. For example, type "E" and message "x" give
        // "MessageType = EMessage = xCause = Action = ".
        String errMsg = "MessageType = " + messageType +
                        "Message = " + message +
                        "Cause = " + cause +
                        "Action = " + action;
        return (errMsg);
    }
}
