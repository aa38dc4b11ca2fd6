/*
 * Exposes the two MgmtMgmt settings as get/set pairs, each getter annotated with MgmtPropertyDoc
 * text.
 */
package com.cisco.nm.util.config;

@MgmtDoc(description = "XDE/PAL Management Interfaces")
public interface MgmtMgmtMBean {
	@MgmtPropertyDoc(description = "Enables/Disables JMX binding for the XDE settings")
	public boolean getEnableJMX();
	public void setEnableJMX(boolean enableJMX);
	
	@MgmtPropertyDoc(description = "Persist any mgmt changes to the file")
	public boolean getPersistSettings();
	public void setPersistSettings(boolean persistSettings);
}
