/*
 * Callback that gets each change notification a MgmtBean sends to its directly added listeners.
 */
package com.cisco.nm.util.config;

public interface MgmtBeanNotificationListener {
	public void handleNotification(MgmtBeanNotification notification);
}
