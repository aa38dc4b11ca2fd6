package com.cisco.nm.uid.dapi;

/**
 * Exception that is raised by Designer UI application to indicate that data validation and other errors pertaining to 
 * the state of the application.
 */
public class UidException extends Exception
{
   /**
    * Without an explicit value, severity is ERROR and presentation is POPUP.
    */
   protected String _message;
   protected String _cause;
   protected String _action;
   protected String _detailTag;
   protected int _severity = Severity.ERROR;
   protected byte _presentation = POPUP;
   protected UidException _next;

   public static final byte POPUP = (byte)1;
   public static final byte STATUS_BAR = (byte)2;

   /**
    * Loads a class by name. A missing class is rethrown as NoClassDefFoundError.
    */
   static Class class$(String className)
   {
	    try
	    {
		    return Class.forName(className);
	    }
	    catch(ClassNotFoundException e)
	    {
		    throw new NoClassDefFoundError(e.getMessage());
	    }
    }

   /**
    * Resolved only once. After the first load, class$UidException holds the cached Class.
    */
   public static final Class _Class = (UidException.class$UidException == null)?(UidException.class$UidException = class$("com.cisco.nm.uid.dapi.UidException")):UidException.class$UidException;

   static Class class$UidException;

   public UidException()
   {
      super();
   }

   public UidException(String msg)
   {
      super(msg);
      _message = msg;
   }

   public UidException(String msg, int severity, byte presentation)
   {
	  super(msg);
	  _message = msg;
	  _severity = severity;
	  _presentation = presentation;
   }

   /**
	* Contructs a UIDException object with the error message specified by <code>ex.getMessage()</code>.
	* @param ex Exception object;
    */
   public UidException(Exception ex) { _message = ex.getMessage(); }

   /**
	* Contructs a UIDException object with the error message specified by <code>msg</code>, the error severity specified by 
	* <code>severity</code> and the error presentation style specified by <code>presentation</code>.
	* @param msg Error message
	* @param severity Error severity
	* @param presentation Error presentation style; POPUP or STATUS_BAR
    */
   public UidException(String msg, int severity, String cause, String action, String detailTag, byte presentation)
   {
	  _message = msg;
	  _severity = severity;
	  _cause = cause;
	  _action = action; 
	  _detailTag = detailTag;
	  _presentation = presentation;
   }

   /**
    * Copies the text fields and severity only. Presentation stays POPUP and no chained exception
    * is copied.
    */
   public UidException(UidException ex)
   {
	  _severity = ex._severity;
	  _message = ex._message;
	  _cause = ex._cause;
	  _action = ex._action;
	  _detailTag = ex._detailTag;
	  
   }

   /**
	* Returns the severity level of the error for this UIDException.
	* @return Severity level could be INFO or WARNING or ERROR.
    */
   public int severity() { return _severity; }

   /**
	* Returns the message that describes the error for this UIDException.
	* @return The error message.
    */
   public String message() { return _message; }

   /**
	* Returns the cause of the error for this UIDException.
	* @return The cause of the error.
    */
   public String cause() { return _cause; }

   /**
	* Returns the recommended action of the error for this UIDException.
	* @return The recommended action of the error.
    */
   public String action() { return _action; }

   /**
	* Returns the message detailed message label for this UIDException.
	* @return The detailed message label.
    */
   public String detailTag() { return _detailTag; }

   /**
	* Returns presentation style of the error for this UIDException.
	* @return presentation style could be POPUP or STATUS_BAR
    */
   public byte presentation() { return _presentation; }

   /**
	 * Sets severity of UIDException to one of INFO, WARNING or ERROR constants.
	 * @param severity Severity level could be INFO or WARNING or ERROR.
     */
   public void setSeverity(int severity) { _severity = severity; }   

   /**
	* Sets message of UIDException.
	* @param msg Error message string.
    */
   public void setMessage(String msg) { _message = msg; }   

   /**
	* Sets cause of UIDException.
	* @param cause Cause of exception.
    */
   public void setCause(String cause) { _cause = cause; }   

   /**
	* Sets action of UIDException.
	* @param action Action of exception.
    */
   public void setAction(String action) { _action = action; }   

   /**
	* Sets the message detailed message label for this UIDException.
	* @param tag The detailed message label.
    */
   public void setDetailTag(String tag) { _detailTag = tag; }

   /**
	* Sets the presentation style for this UIDException
	* @param mode The presentation style
    */
   public void setPresentation(byte mode) { _presentation = mode; }

   /**
	* Adds a multi-error to UIDException.
	* @param ex UIDException object to be added to this chain.
    */
   public void add(UidException ex)
   {
	  UidException tail = this;
	  while (tail._next != null) tail = tail._next;
	  tail._next = ex;
   }

   /**
	* Returns the next UIDException in the multi-error chain.
	* @return UIDException object.
    */
   public UidException next() { return _next; }

   /**
	* Returns the string representation of UIDException.
	* @return UIDException string.
    */
   public String toString()
   {
	  // Any presentation value other than POPUP is printed as "status bar".
	  String errStr = "Severity=" + _severity + ", Message=" + _message +
		  ", Cause=" + _cause + ", Action=" + _action +
		  ", Detail Tag=" + _detailTag +
		  ", Presentation=" + ((_presentation == POPUP)?"popup":"status bar");
	  // Recurses down the chain, giving one line per exception.
	  if (_next != null) errStr += "\n" + _next.toString();
	  return errStr;
   }

   /**
	* Returns the message that describes the error for this UIDException.
	* @return The error message.
    */
   public String getMessage() { return _message; }
}
