package com.cisco.nm.clm.common;

/**
 * Callback for delivery of a DeviceStatus.
 */
public interface DeviceStatusListener 
{
    /**
     * A method to notify the device status.
     * @param sender_id - listener id
     * @param s_status - device status
     */
    public void onStatus(String sender_id, DeviceStatus s_status);
}
