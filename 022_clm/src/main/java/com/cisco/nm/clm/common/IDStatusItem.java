package com.cisco.nm.clm.common;

import java.io.Serializable;

/**
 * The <code>IDStatusItem</code> <code>status</code> object is a contained object containing an
 * object ID and status field returned from many (if not all) methods in the APIs.
 */
public class IDStatusItem extends Status
    implements Serializable 
{
    private String m_id;
    
    /**
     * An empty constructor
     */
    public IDStatusItem()
    {
	super();
    }
    
    /**
     * A method to return the Object ID value.
     * @return The object's ID that the status applies to.
     */
    public String getID()
    {
	return m_id;
    }
    
    /**
     * Sets the ID of the object.
     * @param id - ID of the object
     */
    public void setID(String id)
    {
	m_id = id;
    }

    /**
     * Used to return the ID and status of the object.
     * @return the ID followed by the status.
     */
    @Override
    public String toString()
    {
	String tmpStr = null;

	// A null id prints as "id=null".
	tmpStr = new String("id=" + m_id);
	// The status text comes from Status.toString.
	tmpStr = tmpStr + ", " + super.toString();

	return tmpStr;
    } // end of toString

}
