package com.cisco.nm.dcm.cs.platform.doe.om.events;

import java.io.Serializable;

/**
 * Detach a node
 *
 **/
public class OMDetach {
	/**
	 * Key that identifies detach events.
	 */
	final public static String type = "om_detach";
	
        /**
         * The request names the node both by path and by OMID; neither is checked here.
         */
        static public class Request implements Serializable {
                /**
                 * Path in the tree
                 *
                 **/
                public String path;

		/**
		 *  OM id
		 *
		 **/
		public String OMID;

		/**
		 * String representation of this object
		 **/
		public String toString()
		{
			return "om_detach.Request:: path :" + path + ", OM id :" + OMID;
		}
        }//End Class Request
	
        static public class Response extends OMResponse implements Serializable {
                /**
                 * String representation of this response
                 **/
		public String toString()
		{
			// Only the inherited exception is reported; no other data comes back.
			return "om_detach.Response Exception :" + ex;
		}
        }//End Class Response

}
