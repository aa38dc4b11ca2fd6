package com.cisco.nm.clm.common;

import java.io.Serializable;

/**
 * The <code>DeviceStatus </code> class is used as the return value to indicate the success or failure
 * of a method call on the API and contains the list of {@link  com.cisco.nm.clm.common.DeviceStatusItem}.
 * One such instance is created for each call of a single or batch method. Returned also by 
 * the listener to indicate if a status to be sent back is successful or not.
 */
public class DeviceStatus extends Status implements Serializable 
{
    /**
     * Null until a list is set; an empty array and null are kept distinct.
     */
    private DeviceStatusItem[] m_item_list;

    /**
     * An empty constructor
     */
    public DeviceStatus(){
        super();
    }
   
    /**
     * A method to return a list of {@link  com.cisco.nm.clm.common.DeviceStatusItem} 
     * @return list of device status.
     */
    public DeviceStatusItem[] getDeviceStatusItems()
    {
	// Returns the stored array itself, so changes to its elements show through this status.
	return m_item_list;
    }

     /**
     * Sets a list of {@link  com.cisco.nm.clm.common.DeviceStatusItem} 
     * to the status.
     * @param item_list - list of the device items in the status
     */
    public void  setDeviceStatusItems(DeviceStatusItem[] item_list) 
    {
	m_item_list = item_list;
    }   
        
}
