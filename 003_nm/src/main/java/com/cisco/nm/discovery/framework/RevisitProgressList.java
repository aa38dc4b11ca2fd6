package com.cisco.nm.discovery.framework;

import com.cisco.nm.discovery.deviceinfo.DeviceObject;

import java.util.Hashtable;

/**
 * Holds devices queued for revisiting in a Hashtable that starts empty and is owned by this list.
 */
public class RevisitProgressList
{
	private Hashtable revisitList;
	
	public RevisitProgressList()
	{
		revisitList = new Hashtable();
	}
	
	/**
	 * retrieves the next device that is ready for revisiting.
	 */
	public DeviceObject getNextDevice()
	{
		return null;
	}
	
	/**
	 * Adds a device to the list in prepartion for revisiting.
	 */
	public void addDeviceObject(DeviceObject device)
	{
	}
	
	/**
	 * Indicates that the device has been completed.
	 */
	public void completedDevice(DeviceObject device)
	{
		
	}
	
	public boolean hasReadyDevice()
	{
		return false;
	}
}
