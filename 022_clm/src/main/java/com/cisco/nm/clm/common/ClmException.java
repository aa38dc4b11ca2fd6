package com.cisco.nm.clm.common;

/**
 * Checked exception carrying a component, function, error number, message, detail message and
 * optional cause.
 */
public class ClmException extends Exception {
    private int error_no;

    private String componentName;

    private String functionName;

    private String errMsg;

    private String detailMsg;

    /**
     * Kept in its own field rather than passed to the superclass, so getCause does not return it.
     */
    private Exception ex;

    /**
     * Default constructor.
     */
    public ClmException() {
    }

    /**
     * Constructor that takes the component name and function name.
     * 
     * @param component
     *            the component name
     * @param function
     *            the function name
     * @param error_no
     *            the error number
     * @param aMsg
     *            the error message
     * @param aexMsg
     *            the detailed description about the cause of error
     */
    public ClmException(String component, String function, int error_no, String aMsg, String aexMsg) {
        this.error_no = error_no;
        this.componentName = component;
        this.functionName = function;
        this.errMsg = aMsg;
        this.detailMsg = aexMsg;
    }

    /**
     * Constructor that takes the component name, function name, and the caught exception.
     * 
     * @param component
     *            the component name
     * @param function
     *            the function name
     * @param error_no
     *            the error number
     * @param a_message
     *            the error message
     * @param aexMsg
     *            the detailed description on the cause of error
     * @param a_ex
     *            the caught exception
     */
    public ClmException(String component, String function, int error_no, String a_message, String aexMsg, Exception a_ex) {
        this.error_no = error_no;
        this.componentName = component;
        this.functionName = function;
        this.errMsg = a_message;
        this.detailMsg = aexMsg;
        this.ex = a_ex;
    }

    /**
     * Returns the function name.
     * 
     * @return the function name
     */
    public String getFunctionName() {
        return this.functionName;
    }

    /**
     * Returns the component name.
     * 
     * @return the component name
     */
    public String getComponentName() {
        return this.componentName;
    }

    /**
     * Returns the error message.
     * 
     * @return the error message
     */
    public String getErrorMessage() {
        return this.errMsg;
    }

    /**
     * Returns the error number.
     * 
     * @return the error number
     */
    public int getErrorNumber() {
        return this.error_no;
    }

    /**
     * Sets the function name.
     * 
     * @param in_func
     *            the function name
     * 
     */
    public void setFunctionMessage(String in_func) {
        // Despite its name this sets the function name, not a message.
        functionName = in_func;
    }

    /**
     * Sets the error message.
     * 
     * @param in_errMsg
     *            the error message
     * 
     */
    public void setErrorMessage(String in_errMsg) {
        errMsg = in_errMsg;
    }

    /**
     * Sets the error number.
     * 
     * @param in_err_no
     *            the error number
     * 
     */
    public void setErrorNumber(int in_err_no) {
        error_no = in_err_no;
    }

    /**
     * Sets the detailed error message.
     * 
     * @param p_detailMsg
     *            the detailed error message
     * 
     */
    public void setDetailErrorMessage(String p_detailMsg) {
        detailMsg = p_detailMsg;
    }

    /**
     * Gets the detailed error message.
     * 
     * @return the detailed error message
     * 
     */
    public String getDetailErrorMessage() {
        return detailMsg;
    }

    /**
     * Sets the component name.
     * 
     * @param a_component
     *            the component name
     */
    public void setComponentName(String a_component) {
        this.componentName = a_component;
    }

    /**
     * Returns the full multi-line toString report, not only the error message.
     */
    @Override
    public String getMessage() {
        return (toString());
    }

    /**
     * Returns the Clm exception display message.
     * 
     * @return the Clm exception display message
     */
    public String getDisplayMessage() {
        String msg = new String("");
        if (errMsg != null) {
            msg = msg + errMsg + "\n";
        }
        if (detailMsg != null) {
            msg = msg + detailMsg + "\n";
        }
        return msg;
    }

    /**
     * Returns the string representation of Clm exception.
     * 
     * @return the string representation of Clm exception
     */
    @Override
    public String toString() {
        String msg = new String("componentName : " + this.componentName + "\n");
        msg = msg + "functionName   : " + this.functionName + "\n";
        msg = msg + "error number  : " + this.error_no + "\n";
        msg = msg + "error message  : " + this.errMsg + "\n";
        if (detailMsg != null) {
            msg = msg + "detail message : " + this.detailMsg + "\n";
        }
        if (ex != null) {
            // Only the cause's toString is added, not its stack trace.
            msg = msg + "exception detail : " + this.ex.toString() + "\n";
        }
        return msg;
    }
}
