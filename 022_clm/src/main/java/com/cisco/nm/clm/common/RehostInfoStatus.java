package com.cisco.nm.clm.common;

import java.io.Serializable;

/**
 * Contains rehost information for the specified request's execution
 *
 * @clm_category License
 */
public class RehostInfoStatus extends Status implements Serializable
{
    /** Specified request's execution rehost information item list */
    private RehostInfoStatusItem[] m_item_list;
    
    /**
     * Get the rehost information item list for this request
     */
    public RehostInfoStatusItem[] getRehostInfoStatusItems()
    {
        // Null until set; the array is returned by reference.
        return m_item_list;
    }

    /**
     * Set the rehost information item list for this request
     */
    public void setRehostInfoStatusItems(RehostInfoStatusItem[] item_list)
    {
        // Stored as given; null and empty arrays are both accepted.
        m_item_list = item_list;
    }
}
