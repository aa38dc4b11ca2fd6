/*
 * JMX-managed setting naming the SNMPTransportHandlerImpl class that SNMPTransportHandler
 * instantiates in configure.
 */
package com.cisco.nm.pal.customhandler.snmp;

import com.cisco.nm.util.config.JmxMgmt;
import com.cisco.nm.util.config.JmxMgmtBean;

public class SNMPTransportHandlerMgmt extends JmxMgmtBean implements SNMPTransportHandlerMgmtMBean  
{
	public static SNMPTransportHandlerMgmtMBean instance()
	{
		return (SNMPTransportHandlerMgmtMBean)JmxMgmt.getBeanByName(SNMPTransportHandlerMgmt.class.getCanonicalName());
	}

	/**
	 * Defaults to SNMP4JTransportHandler; a change affects only handlers configured afterwards.
	 */
	private String snmpHandlerClass = SNMP4JTransportHandler.class.getCanonicalName();

	@Override
	public String getSNMPTransportHandlerClass()
	{
		return snmpHandlerClass;
	}

	@Override
	public void setSNMPTransportHandlerClass(String snmpHandlerClass)
	{
		Object oldVal = this.snmpHandlerClass;
		this.snmpHandlerClass = snmpHandlerClass;
		// Publishes the old and new class names as an attribute change notification.
		super.notifyAttributeChange("SNMPTransportHandlerClass", "java.lang.String", oldVal, snmpHandlerClass);
	}
}
