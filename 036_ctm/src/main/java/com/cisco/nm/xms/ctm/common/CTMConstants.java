package com.cisco.nm.xms.ctm.common;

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


     /** should not be instantiated */
     private CTMConstants() {
     }

}
