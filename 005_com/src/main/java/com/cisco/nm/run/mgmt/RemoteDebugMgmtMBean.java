/*
 * Declares the JMX interface for remote debugging: four read/write attributes (port, enable flag,
 * auto-debug pattern and attach wait in ms), each described for management tools through MgmtDoc
 * and MgmtPropertyDoc.
 */
package com.cisco.nm.run.mgmt;

import com.cisco.nm.util.config.MgmtDoc;
import com.cisco.nm.util.config.MgmtPropertyDoc;

@MgmtDoc(description = "XDE/PAL Remote debugging")
public interface RemoteDebugMgmtMBean {

	@MgmtPropertyDoc(description = "Port to listen on for remote debugging")
	public int 		getPortNumber();
	/**
	 * Setters carry no doc annotation; the description sits on the matching getter.
	 */
	public void 	setPortNumber(int portNumber);
	
	@MgmtPropertyDoc(description = "Enable remote debugging")
	public boolean 	getEnableRemoteDebugging();
	public void 	setEnableRemoteDebugging(boolean remoteDebugging);
	
	@MgmtPropertyDoc(description = "When a remote debugger is attached, automaticaly debug functions that match this expression")
	public String 	getAutoDebugMask();
	public void 	setAutoDebugMask(String autoDebugMask);
	
	@MgmtPropertyDoc(description = "How long to wait for remote debugger attach in ms (0 is no wait)")
	public long 	getWaitForAttach();
	public void 	setWaitForAttach(long waitForAttach);
}
