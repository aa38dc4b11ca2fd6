package com.cisco.nm.clm.common;

import java.io.Serializable;

/**
 * The <code>IDStatus </code> class is used as the return value to indicate the success or failure
 * of many calls on the API and contains the list of {@link com.cisco.nm.clm.common.IDStatusItem}.
 * One such instance is created for each call of a single or batch method. 
 */
public class IDStatus extends Status implements Serializable  
{
    /**
     * Null unless set; toString returns null in that case.
     */
    private IDStatusItem[] m_item_list;

    /**
     * False unless setExceedLimit is called with true.
     */
    private boolean _exceed_limit = false;

    /**
     * An empty constructor
     */
    public IDStatus()
    {
	super();
    }

    /**
     * A method to return the {@link com.cisco.nm.clm.common.IDStatusItem}
     * @return an <code>IDStatusItem []</code> object.
     */
    public IDStatusItem[] getIDStatusItems()
    {
	return m_item_list;
    }

    /**
     * Sets the {@link com.cisco.nm.clm.common.IDStatusItem}
     * @param item_list -USED ONLY in the case of the success of the query asyncAddDevice 
     * when two separate calls will generate two separate device IDs. An example of this
     * is during an add device based on SN.  It generates a FEATURE ID as well.  This item 
     * list accompanies that object's status containing the FEATURE ID.
     */
    public void  setIDStatusItems(IDStatusItem[] item_list) 
    {
	m_item_list = item_list;
    }

    /**
     * Sets the limitation bit for the NMC-Device monitoring
     * @param ex - limitation flag
     */
    public void setExceedLimit(boolean ex)
    { 
	_exceed_limit = ex; 
    }

    /**
     * Checks whether the request has exceeded the license limitation allocated
     * to the NMC.
     * @return true/false
     */
    public boolean isExceedLimit()
    {
	return _exceed_limit; 
    }

    /**
     * Lists the status items, separated by "; ".
     * @return the items as text, or null if there are none.
     */
    @Override
    public String toString()
    {
	String tmpStr = null;

	// Null, not an empty string, when no items are set.
	if(null == m_item_list)
	    return null;

	// Example: items "id=1, ..." and "id=2, ..." give "id=1, ...; id=2, ...". An empty array
	// leaves tmpStr null.
	for(int i=0; i<m_item_list.length; i++)
	    {
		// A null element throws NullPointerException here.
		tmpStr = (tmpStr == null ? "" : tmpStr + "; ") + m_item_list[i].toString();
	    }

	return tmpStr;
    } // end of toString
}
