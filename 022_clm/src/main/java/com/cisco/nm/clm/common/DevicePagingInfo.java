/*
 * Carries one page of devices together with a status and a total count, which is stored as given
 * rather than taken from the array's length.
 */
package com.cisco.nm.clm.common;

import java.io.Serializable;

public class DevicePagingInfo implements Serializable{

	private Status m_status;
	private int m_total_count;
	private Device[] m_devs;

	/**
	 * Constructor
	 */
        public DevicePagingInfo(Status status, int cnt, Device[] devs)
        {
                m_status = status;
                m_total_count = cnt;
                m_devs = devs;
        }

	public Status getStatus()
	{
		return m_status;
	}

	public int getTotalCount()
	{
		return m_total_count;
	}

	public Device[] getDevices() 
	{
		return m_devs;
	}

	/**
	 * Replaces only the device array; the status and total count keep their constructor values.
	 */
	public void setDevices(Device[] devs)
	{
		m_devs = devs; 
	}
}
