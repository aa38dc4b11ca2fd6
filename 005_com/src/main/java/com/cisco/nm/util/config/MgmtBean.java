/*
 * Each attribute change builds one notification. It goes first to the directly added listeners and
 * then, through sendNotification, to JMX listeners. The listener list and the counter are guarded
 * by the bean's own monitor.
 */
package com.cisco.nm.util.config;

import com.cisco.nm.util.collections.SmallList;

import javax.management.NotificationBroadcasterSupport;

/**
 * Base for management beans: tracks change listeners and a sequence number for change
 * notifications, which also go to the listeners of the bean's MBean (see JmxMgmtServer).
 */
public abstract class MgmtBean extends NotificationBroadcasterSupport {

	/**
	 * Starts at 0 and goes up by one only after a notification is sent, so the first change
	 * carries 0 and the second carries 1.
	 */
	private long seqNum = 0;

	private SmallList<MgmtBeanNotificationListener> listeners = new SmallList<MgmtBeanNotificationListener>();

	protected synchronized void notifyAttributeChange(String name, String type, Object oldVal, Object newVal) {
		String msg = "Mgmt attribute "+name+" changed from "+oldVal+" to "+newVal;
		
		MgmtBeanNotification notifiction =	new MgmtBeanNotification(this, seqNum, System.currentTimeMillis(), msg, name, type, oldVal, newVal);
		if (!listeners.isEmpty()) {
			for (MgmtBeanNotificationListener listener : listeners) {
				try {
					listener.handleNotification(notifiction);
				} catch (Throwable th) {
					MgmtServer.logger.warn("Failed to notify mgmt attribute change " + th.getMessage(), th);
				}
			}
		}
		sendNotification(notifiction);
			
		seqNum++;
	}

	public synchronized void addNotificationListener(MgmtBeanNotificationListener listener) {
		listeners.add(listener);
	}
	
	public synchronized void removeNotificationListener(MgmtBeanNotificationListener listener) {
		listeners.remove(listener);
	}
	
	/**
	 * This is the key MgmtServer registers under and the type part of the JMX object name. It is
	 * public and not final, so subclasses can change it.
	 */
	public String getName() {
		return this.getClass().getCanonicalName();
	}
}
