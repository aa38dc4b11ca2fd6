package com.cisco.nm.dcm.cs.platform.doe.om.events;

import java.io.Serializable;

/**
 * Get the current timestamp from the OM
 **/
public class OMGetTS {
	/**
	 * Key that asks for the current timestamp.
	 */
	final public static String type = "om_getTS";
	
        static public class Request implements Serializable {
        }//End Class Request
	
        /**
         * TS defaults to 0 until the responder sets it.
         */
        static public class Response extends OMResponse implements Serializable {
                /**
                 * TS
                 *
                 **/
                 public long TS;
        }//End Class Response

}
