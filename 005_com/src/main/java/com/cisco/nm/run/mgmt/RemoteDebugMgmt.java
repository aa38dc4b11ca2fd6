/*
 * Holds the remote-debugging settings as a JMX management bean. Each getter returns a field. Each
 * setter stores the new value and then reports the old and new values through
 * notifyAttributeChange, along with the attribute name and its boxed Java type.
 */
package com.cisco.nm.run.mgmt;

import com.cisco.nm.util.config.JmxMgmt;
import com.cisco.nm.util.config.JmxMgmtBean;

public class RemoteDebugMgmt extends JmxMgmtBean implements RemoteDebugMgmtMBean {
	
    private int port = 8090;
    private boolean enabledRemoteDebuging = false;
    /**
     * Default pattern .* matches any function name.
     */
    private String autoDebugMask = ".*";
    private long waitForAttach = 0; // 0 -- no wait
    
	/**
	 * Looks up the registered bean by this class's canonical name instead of constructing one, so
	 * callers share the instance the JMX registry holds and see values changed through it.
	 */
	public static RemoteDebugMgmtMBean instance() {
        return (RemoteDebugMgmtMBean) JmxMgmt.getBeanByName(RemoteDebugMgmt.class.getCanonicalName());
    }
	
	@Override
	public int 		getPortNumber() 			{ return port; }
	
	@Override
	public void 	setPortNumber(int portNumber) { Object oldVal = this.port; this.port = portNumber; super.notifyAttributeChange("PortNumber", "java.lang.Integer", oldVal, portNumber); }

	@Override
	public boolean getEnableRemoteDebugging() 	{ return enabledRemoteDebuging; }

	@Override
	public void 	setEnableRemoteDebugging(boolean remoteDebugging) { Object oldVal = this.enabledRemoteDebuging; this.enabledRemoteDebuging = remoteDebugging; super.notifyAttributeChange("EnableRemoteDebugging", "java.lang.Boolean", oldVal, remoteDebugging); }
	
	@Override
	public String 	getAutoDebugMask() 			{ return autoDebugMask; }
	
	@Override
	public void 	setAutoDebugMask(String autoDebugMask) { Object oldVal = this.autoDebugMask; this.autoDebugMask = autoDebugMask; super.notifyAttributeChange("AutoDebugMask", "java.lang.String", oldVal, autoDebugMask); }

	@Override
	public long 	getWaitForAttach() 			{ return waitForAttach; }
	
	@Override
	public void 	setWaitForAttach(long waitForAttach) { Object oldVal = this.waitForAttach; this.waitForAttach = waitForAttach; super.notifyAttributeChange("WaitForAttach", "java.lang.Long", oldVal, waitForAttach); }
}
