package com.cisco.nm.clm.common;

import java.io.Serializable;

/**
 * The <code>IDPagingInfo </code> class may be used as a return object from any calls
 * that return a list of IDs and contains the paging information for those calls. 
 * The status of the call is may be contained as well.
 */
public class IDPagingInfo implements Serializable 
{
    
    /**
     * Every value is fixed at construction; there are no setters.
     */
    private Status m_status;
    /**
     * The total matching count may be larger than the number of ids in this page.
     */
    private int m_total_count;
    private String[] m_ids;
    
    /**
     * Constructs an IDPagingInfo object.
     * @param status - status object
     * @param cnt - count
     * @param ids - IDs of the records
     */
    public IDPagingInfo(Status status, int cnt, String[] ids)
    {
	m_status = status;
	m_total_count = cnt;
	m_ids = ids;
    }
    
    /**
     * Returns the {@link com.cisco.nm.clm.common.Status}.
     *
     * @return status object.
     */
    public Status getStatus()
    {
	return m_status;
    }
    
    /**
     * Returns the count.
     *
     * @return the total count
     */
    public int getTotalCount()
    {
	return m_total_count;
    }
    
    /**
     * Returns the list of IDs of the records found after the query based on the 
     * {@link com.cisco.nm.clm.service.ClmDeviceService#getDeviceIdList getDeviceIdList()},
     * {@link com.cisco.nm.clm.service.ClmLicenseService#getLicenseIdList getLicenseIdList()}, 
     * {@link com.cisco.nm.clm.service.ClmLicenseService#getExpiryIdList getExpiryIdList()},
     * {@link com.cisco.nm.clm.service.ClmAlarmService#getAlarmIdList getAlarmIdList()}, 
     * {@link com.cisco.nm.clm.service.ClmServiceExtension#sqlSearchIds sqlSearchIds()} and 
     * {@link com.cisco.nm.clm.service.ClmServiceExtension#search search()} ClmServiceExtension
     * methods.
     * @return the list of IDs of records.
     */
    public String[] getIDs()
    {
	// Returns the stored array, which may be null.
	return m_ids;
    }
}
