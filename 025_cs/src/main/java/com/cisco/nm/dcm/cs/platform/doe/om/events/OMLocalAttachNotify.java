package com.cisco.nm.dcm.cs.platform.doe.om.events;

import java.io.Serializable;

public class OMLocalAttachNotify {
	final public static String type = "om_local_attach_notify";
	/**
	 * This class is used to indicate attachment status for this node
	 */
	public static class Indication implements Serializable {
		public boolean attached;
		public String toString() {
			// type here is the static event key, since this class declares no field of that name.
			return type+" attached :" + attached ;
		}
	}
}
