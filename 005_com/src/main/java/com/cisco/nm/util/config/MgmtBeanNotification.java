package com.cisco.nm.util.config;

import javax.management.AttributeChangeNotification;

/**
 * The change of one attribute of a management bean, as sent to its MgmtBeanNotificationListeners.
 */
public class MgmtBeanNotification extends AttributeChangeNotification {

	private static final long serialVersionUID = 1L;

	public MgmtBeanNotification(Object source, long sequenceNumber, long timeStamp, String msg,
			String attributeName, String attributeType, Object oldValue, Object newValue) {
		super(source, sequenceNumber, timeStamp, msg, attributeName, attributeType, oldValue, newValue);
	}
}
