package com.cisco.nm.dcm.cs.platform.doe.om.events;

import java.io.Serializable;

public class OMDelete {
	/**
	 * Key that identifies delete events.
	 */
	final public static String type = "om_delete";
	
        /**
         * A null path prints as "Path :null" and is not checked here.
         */
        static public class Request implements Serializable {
                /**
                 * Path in the tree to delete the node
                 *
                 **/
                public String path;
                
                /**
                 * Return the string version of this object
                 */
                public String toString()
                {
                    return "om_delete.Request: Path :" + path;
                }
                
        }//End Class Request
	
        static public class Response extends OMResponse implements Serializable {
                
                /**
                 * Return the string version of this object
                 */
                public String toString()
                {
                    // ex is inherited from OMResponse and is null unless an error was recorded.
                    return "om_delete.Response Exception :" + ex;
                }
                
        }//End Class Response

}
