package com.cisco.nm.clm.common;

import java.io.Serializable;
import java.util.HashSet;

/**
 * The <code>Group</code> object represents a device group {@link  Device}.
 */
public class Group implements Serializable
{
	/**
	 * The no-access-list constructor leaves groupAccessList null, which reads as all users may
	 * read the group.
	 */
	private String group;
	private HashSet<String> groupAccessList = null;
	private HashSet<String> devices = null;
	
	/**
	 * Creates a group instance.
	 *
	 * @param name - group name
	 */
	public Group(String name)
	{
	    // Only the device set is created; the access list stays null on purpose to mean open
	    // access.
	    group = name;
	    devices = new HashSet<String>();
	}

	/**
	 * create group instance
	 * @param name - group name
	 * @param accessList -access list of group name
	 * @param devId - devices id
	 */
	public Group(String name, HashSet<String> accessList, HashSet<String> devId)
	{
	    // Any argument may be null; a null device set is replaced only by setDevices.
	    this.group = name;
	    this.groupAccessList = accessList;
	    this.devices = devId;
	}
	
	/**
	 * Get the group name.
	 *
	 * @return group name.
	 */
	public String getGroupName()
	{
	    return group;
	}
	
	/**
	 * Get the access list which can read from this group.
	 * Returns null if all users can read from this group.
	 * @return gruop access list.
	 */
	public HashSet<String> getGroupAccessList()
	{
	    return groupAccessList;
	}
	
	/**
	 * Get the ids of the devices which are in this group.
	 * @return devices
	 */
	public HashSet<String> getDevices()
	{
	    return devices;
	}

	/**
	 * Set the id of devices in this group.
	 * @param devices 
	 */
	public void setDevices(HashSet<String> devices)
	{
	    // A null argument gives an empty set, so getDevices stays non-null after this call.
	    if(null != devices){
	        this.devices = devices;
	    }else{
	        this.devices = new HashSet<String>();
	    }
	}
	
        /**
         * Adds user to the group access list
         * @param username
         * @return true on success
         */
	public boolean addUserToGroupAccessList(String username)
	{
            // The list is created on first use; adding a user turns an open group into a
            // restricted one.
            if(null == this.groupAccessList){
                this.groupAccessList = new HashSet<String>();
            }
	    // False if the user was already in the list.
	    return this.groupAccessList.add(username);
	}
	
        /**
         * Removes the user from the group access list
         * @param username
         * @return true if the user was removed
         */
	public boolean rmUserFromGroupAccessList(String username)
	{
            // With no list there is nothing to remove; an open group stays open.
            if(null == this.groupAccessList)
                return false;
            return this.groupAccessList.remove(username);
	}

        /**
         * Remove all users from the group access list
         */
	public void removeGroupAccessList()
	{
            // Null, not an empty set, so the group reverts to open access for all users.
            this.groupAccessList = null;
	}
}
