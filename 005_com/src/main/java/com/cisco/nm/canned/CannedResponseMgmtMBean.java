/*
 * Management interface exposing the canned-response root directory as a readable and writable JMX
 * attribute.
 */
package com.cisco.nm.canned;

import com.cisco.nm.util.config.MgmtDoc;
import com.cisco.nm.util.config.MgmtPropertyDoc;

@MgmtDoc(description = "XDE/PAL canned responses system")
public interface CannedResponseMgmtMBean {
	@MgmtPropertyDoc(description = "Absolute path of the directory where canned responses are stored")
	public String getCannedResponseRoot();
	
	public void setCannedResponseRoot(String cannedResponseRoot);
}
