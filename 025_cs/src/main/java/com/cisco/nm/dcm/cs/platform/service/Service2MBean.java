package com.cisco.nm.dcm.cs.platform.service;

/**
 * MBean interface of Service2 with the create and destroy event types.
 *
 * @see Service2
 */
public interface Service2MBean extends Service2 {
    /**
     * Notification type strings for create and destroy events; listeners match on the exact text.
     */
    public static final String CREATE_EVENT
            = "com.inkra.mgmt.service.ServiceMBean.create";

    public static final String DESTROY_EVENT
            = "com.inkra.mgmt.service.ServiceMBean.destroy";
}
