/*
 * Management bean for the management layer's own two settings, both true by default. Each setter
 * stores the new value, then fires a change notification with the old and new values as Boolean.
 * instance() finds the registered copy in MgmtServer by its canonical class name.
 */
package com.cisco.nm.util.config;

public class MgmtMgmt extends MgmtBean implements MgmtMgmtMBean {

	public static MgmtMgmtMBean instance() {
		return (MgmtMgmtMBean) MgmtServer.getBeanByName(MgmtMgmt.class.getCanonicalName());
	}
	
	private boolean enableJMX = true;
	@Override
	public boolean getEnableJMX() {
		return enableJMX;
	}

	@Override
	public void setEnableJMX(boolean enableJMX) {
		boolean oldenableJMX = this.enableJMX;
		this.enableJMX = enableJMX;
		super.notifyAttributeChange("EnableJMX", "java.lang.Boolean", oldenableJMX, enableJMX);
	}
	
	private boolean persistSettings = true;
	@Override
	public boolean getPersistSettings() {
		return persistSettings;
	}

	@Override
	public void setPersistSettings(boolean persistSettings) {
		boolean oldpersistSettings = this.persistSettings;
		this.persistSettings = persistSettings;
		super.notifyAttributeChange("PersistSettings", "java.lang.Boolean", oldpersistSettings, persistSettings);
	}
}
