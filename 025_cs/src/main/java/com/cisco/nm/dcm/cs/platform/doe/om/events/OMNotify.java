package com.cisco.nm.dcm.cs.platform.doe.om.events;

import java.io.Serializable;

public class OMNotify {
	final public static String type = "om_notify";
	/**
	 * Notification carrying a typed request
	 */
	public static class Indication implements Serializable {
		/**
		 * Type of the received indciaiton
		 */
		public String type;
		
		/**
		 * The request
		 */
		public Serializable request;

		@Override
		public String toString()
		{
            // Inside Indication, type means the instance field, which hides the outer static
            // OMNotify.type.
            return type + ".Indication :: type :" + type + "request :" + request;
		}
    }
}
