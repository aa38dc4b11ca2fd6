package com.cisco.nm.util.config;

import javax.management.AttributeChangeNotification;
import javax.management.MBeanNotificationInfo;
import javax.management.NotificationBroadcasterSupport;

/**
 * Abstract base class for most XDE management MBeans.
 * 
 */
public abstract class JmxMgmtBean extends NotificationBroadcasterSupport
{

    private static final String	MGMT_NOTIFICATION_TYPE = "com.cisco.nm.util.config.Mgmt";
    
    /**
     * Increments after every notification, so each bean numbers its own notifications from 0.
     */
    private long seqNum = 0;
    private MBeanNotificationInfo[] info = new MBeanNotificationInfo[1];
    
    public JmxMgmtBean() {
        String[] notifTypes = new String[]{ MGMT_NOTIFICATION_TYPE };
        // Advertised so JMX clients know this bean emits AttributeChangeNotification.
        info[0] = new MBeanNotificationInfo(notifTypes, AttributeChangeNotification.class.getName(), "Changes to XDE management attributes");
    }
    
    /**
     * Broadcast a change in mgmt MBean attribute.
     * @param name name of attribute changing
     * @param type type of attribute - this can be synthesized
     * @param oldVal old value (before change; can be null)
     * @param newVal new value (after the change; can be null)
     */
    protected void notifyAttributeChange(String name, String type, Object oldVal, Object newVal) {
        String msg = "Mgmt attribute " + name + " changed from " + oldVal + " to " + newVal;
        // The source is this bean; the MBean server rewrites a bean reference to its ObjectName
        // for listeners, which the persistence helper casts it to.
        super.sendNotification(new AttributeChangeNotification(this, seqNum, System.currentTimeMillis(),
                msg, name, type, oldVal, newVal));
        seqNum++;
    }

    @Override
    public MBeanNotificationInfo[] getNotificationInfo() {
        return info;
    }

    
    /**
     * @return the bean mgmt type name
     */
    public String getName() {
        // The registered type, and the persist key prefix, change if the class is renamed.
        return getClass().getCanonicalName();
    }
}
