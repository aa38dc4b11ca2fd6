package com.cisco.nm.clm.common;

import java.io.Serializable;

/**
 * The <code>DeviceStatusItem</code> <code>status</code> object is a contained 
 * object returned 
 * from many (if not all) methods in the API to indicate the success or failure 
 * of that method call and contains one {@link com.cisco.nm.clm.common.Device} item.
 */
public class DeviceStatusItem extends Status implements Serializable 
{
    /**
     * Null until setDevice is called.
     */
    private Device m_device;
      
    /**
     * An empty constructor.
     */
    public DeviceStatusItem()
    {
	super();
    }
         
    /**
     * A method to return the {@link com.cisco.nm.clm.common.Device} object.
     * @return The {@link com.cisco.nm.clm.common.Device} object that the status applies to.
     */
    public Device getDevice()
    { 
	return m_device; 
    } 
       
    /**
     * Set the {@link com.cisco.nm.clm.common.Device} object.
     * @param device Device object.
     */
    public void setDevice(Device device)
    { 
	m_device = device; 
    } 
       
}
