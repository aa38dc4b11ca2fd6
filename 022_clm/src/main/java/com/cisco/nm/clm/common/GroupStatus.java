package com.cisco.nm.clm.common;

import java.io.Serializable;

/**
 * The <code>GroupStatus </code> class is used as the return value to indicate the success or failure
 * of a method call on the API and contains the list of {@link com.cisco.nm.clm.common.GroupStatusItem}.
 * One such instance is created for each call of a single or batch method. 
 */
public class GroupStatus extends Status implements Serializable
{
    /**
     * Null until a list is set.
     */
    private GroupStatusItem[] m_item_list;
    
    /**
     * An empty constructor.
     */
    public GroupStatus()
    {
	super();
    }
      
    /**
     * A method to return a list of {@link com.cisco.nm.clm.common.GroupStatusItem} 
     * @return list of group status.
     */
    public GroupStatusItem[] getGroupStatusItems()
    {
	return m_item_list;
    }
   
    /**
     * Sets a list of {@link com.cisco.nm.clm.common.GroupStatusItem} 
     * to the status.
     * @param item_list - list of the group items in the status
     */
    public void  setGroupStatusItems(GroupStatusItem[] item_list) 
    {
	m_item_list = item_list;
    }
}
