package com.cisco.nm.clm.common;

import java.io.Serializable;

/**
 * The <code>GroupStatusItem</code> <code>status</code> object is a contained object containing a
 * {@link com.cisco.nm.clm.common.Group} object and status field returned from API calls.
 *
 */
public class GroupStatusItem  extends Status
    implements Serializable
{
    /**
     * Null until setGroup is called.
     */
    private Group m_group;

    
    /**
     * An empty constructor
     */
    public GroupStatusItem()
    {
	super();
    }
    
    /**
     * Gets the {@link com.cisco.nm.clm.common.Group} object.
     * @return a Group object.
     */
    public Group getGroup()
    {
	return m_group;
    }

    /**
     * Sets the {@link com.cisco.nm.clm.common.Group} object.
     * @param group - Group object.
     */
    public void setGroup(Group group)
    { 
	m_group = group; 
    } 
  
}
