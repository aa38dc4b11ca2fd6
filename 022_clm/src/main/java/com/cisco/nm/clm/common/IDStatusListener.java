package com.cisco.nm.clm.common;

/**
 * Callback for delivery of an IDStatus.
 */
public interface IDStatusListener 
{
    /**
     * Listens for the status information for the given id.
     * @param sender_id - notifier id
     * @param s_status - status information
     */
    public void onStatus(String sender_id, IDStatus s_status);
}
