package com.cisco.nm.dcm.cs.platform.doe.om.events;

import java.io.Serializable;

public class OMCreate {
	/**
	 * Key that identifies create events.
	 */
	final public static String type = "om_create";
	
        /**
         * arg is typed Object, so serializing the request works only if the value put there is
         * itself serializable; otherwise writing it fails at runtime.
         */
        static public class Request implements Serializable {
                /**
                 * Path in the tree
                 *
                 **/
                public String path;
                
                /**
                 * Class name of the obecjt to create
                 */
                public String className;
                
                /**
                 * Optional arguments
                 */
                public Object arg;
                
                /**
                 * Return the string version of this object
                 */
                public String toString()
                {
                    return "om_create.Request: path : " + path + ", className: " + className + ", arg : " + arg;
                }
        }//End Class Request
	
        static public class Response extends OMResponse implements Serializable {
                
                /**
                 * Return the string version of this object
                 */
                public String toString()
                {
                    // ex stays null when no error is set, so a plain response prints "Exception
                    // :null".
                    return "om_create.Response Exception :" + ex;
                }
        }//End Class Response

}
