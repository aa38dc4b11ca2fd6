package com.cisco.nm.xms.ctm.common;

import java.io.ObjectInputFilter;

/** Constants for defining several static fields
 *
 */
public class CTMConstants {


     /**
      * Encoding style codes. 1 is also the default encodingStyle in CTMClientProperties and
      * CTMRequestHeader.
      */
     public final static int CTM_BINARY	= 1;
     public final static int CTM_SOAP	= 2;


     public final static int PRODUCT	 	 = 11;

     public final static int SERVER	 	 = 12;

     public final static int NORTHBOUND	 = 13;


     /**
      * Classes that a request to a CTM server or to the registry, or a response over HTTP, may carry:
      * the CTM messages, the applications' own parameter and result classes and the JDK's; a server
      * refuses any other class in a request, and the client in a response.
      */
     public final static ObjectInputFilter REQUEST_CLASSES = ObjectInputFilter.Config.createFilter("com.cisco.**;java.**;!*");


     /** should not be instantiated */
     private CTMConstants() {
     }

}
