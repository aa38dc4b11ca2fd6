/*
 * Holds the payloads for a user authentication exchange under the type string. A Request carries
 * raw credential bytes or a logout flag. A Response adds an exception, a home value and
 * password-expiry details to the base command response.
 */
package com.cisco.nm.dcm.cs.framework.sys.secmgr.events;

import com.cisco.nm.dcm.cs.framework.mgmtbase.events.MgmtCommandEvent;

import java.io.Serializable;

/**
 * This defines the event sent to perform user authentication
 */
public class UserAuthenticationEvent {
	public static final String type = "sm_userauth";

	/**
	 * Event sent in the request action
	 */
	public static class Request implements Serializable {
		public byte[] authData;
		public boolean logout = false;
        public boolean hasPasswordExpired = false;
        public String userNode;
		public String ipAddr = null;

		public Request() {
		}

		public Request(byte[] auth) {
			authData = auth;
		}
		public Request(boolean logout) {
			this.logout = logout;
		}

		/**
		 * Sets the expiry flag and the user node in one call, so the two fields are updated
		 * together.
		 */
		public void setHasPasswordExpired(boolean hasPasswordExpired, String userNode) {
		    this.hasPasswordExpired = hasPasswordExpired;
		    this.userNode = userNode;
		}
	}

	/**
	 * Event sent in the response action
	 */
	public static class Response extends MgmtCommandEvent.Response implements Serializable {
		public Exception ex;
		public String home;
	    public boolean hasPasswordExpired = false;
	    public Object passwordExpiration;
	}
}
