/*
 * Adds every bean held by MgmtServer to the MBean server from MBeanServerFactory, and later
 * removes them. Each bean is named com.cisco.nm.xde:type=<bean name>. Both passes do nothing when
 * MgmtMgmt's EnableJMX setting is false. A failure on one bean is logged, and the loop goes on to
 * the next.
 */
package com.cisco.nm.util.config;

import javax.management.InstanceNotFoundException;
import javax.management.MBeanServer;
import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;

import org.apache.log4j.Logger;

public class JmxMgmtServer {

	public static final String MBEAN_OBJNAME_DOMAIN = "com.cisco.nm.xde";
	public static final Logger logger = MgmtServer.logger;

	public static void registerJmxBeans()
	{
		// The flag is read on each call, so it decides anew for every register or unregister pass.
		if (!MgmtMgmt.instance().getEnableJMX())
			return;
		
		MBeanServer mBeanServer = MBeanServerFactory.getMBeanServer();
		// getAllBeans returns a copy, so registry changes during the loop do not disturb it.
		for (MgmtBean mgmtBean : MgmtServer.getAllBeans())
		{
			String type = mgmtBean.getName();
			logger.debug("XDE JMX registering bean of type "+type);
			try {
				ObjectName mBeanName = createMBeanName(type);
				mBeanServer.registerMBean(mgmtBean, mBeanName);
			} catch (Exception ex) {
				logger.error("Failed to register XDE JMX mbean "+type+": "+ex.getMessage(), ex);
			}
		}
	}
	
	public static void unregisterJmxBeans()
	{
		if (!MgmtMgmt.instance().getEnableJMX())
			return;
		
		MBeanServer mBeanServer = MBeanServerFactory.getMBeanServer();
		for (MgmtBean mgmtBean : MgmtServer.getAllBeans())
		{
			String type = mgmtBean.getName();
			logger.debug("XDE JMX unregistering bean of type "+type);
			try {
				ObjectName mBeanName = createMBeanName(type);
				mBeanServer.unregisterMBean(mBeanName);
			} catch (InstanceNotFoundException infe) {
				// not registered, nothing to remove
			} catch (Exception ex) {
				logger.error("Failed to unregister XDE JMX mbean "+type+": "+ex.getMessage(), ex);
			}
		}
	}

	private static ObjectName createMBeanName(String type) throws MalformedObjectNameException {
		// With the default getName, type is a canonical class name, so MgmtMgmt gives
		// com.cisco.nm.xde:type=com.cisco.nm.util.config.MgmtMgmt. A name that ObjectName rejects
		// throws MalformedObjectNameException, which both callers log.
		return new ObjectName(MBEAN_OBJNAME_DOMAIN + ":type=" + type);
	}
}
