package com.cisco.nm.clm.common;

import java.io.Serializable;

/**
 * The <code>LicLineStatus </code> class is used as the return value to indicate the success or failure
 * of a method call on the API and contains the list of {@link com.cisco.nm.clm.common.LicLineStatusItem}.
 * One such instance is created for each call of a single or batch method. 
 */
public class  LicLineStatus extends Status
    implements Serializable
{
    /**
     * Null until a list is set.
     */
    private LicLineStatusItem[] m_item_list;

    /**
     * An empty constructor
     */
    public LicLineStatus()
    {
	super();
    }

    /**
     * A method to return a list of {@link com.cisco.nm.clm.common.LicLineStatusItem} 
     * @return list of licenseline status items.
     */
    public LicLineStatusItem[] getLicLineStatusItems()
    {
	// Returns the stored array itself, not a copy.
	return m_item_list;
    }

    /**
     * Sets a list of {@link com.cisco.nm.clm.common.LicLineStatusItem} 
     * to the status.
     * @param item_list - list of the licenseline items in the status
     */
    public void  setLicLineStatusItems(LicLineStatusItem[] item_list) 
    {
	m_item_list = item_list;
    }

}
