/*
 * Declares the event type name "om_aya" with an empty serializable request and a response that
 * holds only the inherited exception.
 */
package com.cisco.nm.dcm.cs.platform.doe.om.events;

import java.io.Serializable;

public class OMAYA {
	final public static String type = "om_aya";
	
        static public class Request implements Serializable {
        }//End Class Request
	
        static public class Response extends OMResponse implements Serializable {
        }//End Class Response

}
