/*
 * JMX-managed setting for the directory where canned responses are stored.
 */
package com.cisco.nm.canned;

import com.cisco.nm.util.config.JmxMgmtBean;

public class CannedResponseMgmt extends JmxMgmtBean implements CannedResponseMgmtMBean {
	/**
	 * Default root used until a value is set through JMX.
	 */
	private String cannedResponseRoot = "C:/CannedResponseRoot";
	
	@Override
	public String getCannedResponseRoot() {
		return cannedResponseRoot;
	}

	@Override
	public void setCannedResponseRoot(String cannedResponseRoot) {
		String oldVal = this.cannedResponseRoot;
		this.cannedResponseRoot = cannedResponseRoot;
		
		// Passes the old and new value so JMX listeners see the change.
		super.notifyAttributeChange("CannedResponseRoot", String.class.getName(), oldVal, cannedResponseRoot);
	}
}
