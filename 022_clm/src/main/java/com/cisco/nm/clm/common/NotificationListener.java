package com.cisco.nm.clm.common;

/**
 * Callback through which each Notification is passed to interested code.
 */
public interface NotificationListener {
	public void onNotification(Notification notification);
}
