/*
 * Carries four strings (message type, message, cause and action) alongside the Exception; each can
 * be read and replaced after construction, and toString joins them.
 */
package com.cisco.nm.xms.grapher.ds.api;

public class DataSourceException extends Exception{
  
  private String messageType = "";
  private String message = "";
  private String cause = "";
  private String action = "";
  
  public DataSourceException()
  {
      
  }
  
  public DataSourceException(String dMessage) {
      super(dMessage);
      message = dMessage;
  }
  
  public DataSourceException(String dMessageType, String dMessage, String dCause, String dAction) {
      super(dMessage);
      messageType = dMessageType;
      message = dMessage;
      cause = dCause;
      action = dAction;
  }
  
  public void setMessageType(String dMessageType){
  	messageType =	dMessageType;
  }
  
  public String getMessageType(){
  	return messageType;
  }
  
	public void setMessage(String dMessage){
  	message =	dMessage;
  }
  
  /**
   * Returns the field rather than Throwable's message, so setMessage changes what is reported, and
   * the no-argument constructor yields an empty string.
   */
  public String getMessage(){
  	return message;
  }
  
  public void setCause(String dCause) {
    cause = dCause;
  }
  
  /**
   * Returns the cause string; Throwable.getCause stays separate.
   */
  public String getCause_2() {
    return cause;
  }
  
  public void setAction(String dAction) {
    action = dAction;
  }
  
  public String getAction() {
    return action;
  }
  
  public String toString() {
      // Labels are joined with no separator, e.g. type E and message M give "MessageType =
      // EMessage = M...".
      String errMsg = "MessageType = "+messageType+"Message = "+message + "Cause = "+cause + "Action = "+action ;
      return errMsg ;
  }
  
}
