package com.cisco.nm.uid.dapi;

/**
 * State object to hold severity of  syntactic/semantic validation error of entry field in application UI.  Severity value
 * is used by Designer's validation framework to determine to take corrective action.
 */
public class Severity
{
   /**
	* UIDesigner API user generated error event severity Info type.
	*/
   public static final int INFO = 1;

   /**
	* UIDesigner API user generated error event severity Warning type.
	*/
   public static final int WARNING = 2;

   /**
	* UIDesigner API user generated error event severity Fatal Error type.
	*/
   public static final int ERROR = 3;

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
    * Resolved only once. After the first load, class$Severity holds the cached Class.
    */
   public static final Class _Class = (Severity.class$Severity == null)?(Severity.class$Severity = class$("com.cisco.nm.uid.dapi.Severity")):Severity.class$Severity;

   static Class class$Severity;
}
