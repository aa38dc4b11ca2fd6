package com.cisco.nm.clm.common;

import java.io.Serializable;

/**
 * The <code>ExpiringLicenseStatus</code> object
 * contains a list of {@link com.cisco.nm.clm.common.ExpiringLicenseStatusItem}.
 */
public class ExpiringLicenseStatus extends Status
    implements Serializable
{
    /**
     * Null until a list is set; it is not defaulted to an empty array.
     */
    private ExpiringLicenseStatusItem[] m_item_list;

    /**
     * An empty constructor.
     */
    public ExpiringLicenseStatus()
    {
	super();
    }

    /**
     * A method to return the {@link com.cisco.nm.clm.common.ExpiringLicenseStatusItem}
     * @return an <code>ExpiringLicenseStatusItem []</code> object.
     */
    public ExpiringLicenseStatusItem[] getExpiringLicenseStatusItems()
    {
	// Returns the stored array itself, not a copy.
	return m_item_list;
    }

    /**
     * Sets the {@link com.cisco.nm.clm.common.ExpiringLicenseStatusItem}
     * @param item_list - expiring license status item list
     */
    public void  setExpiringLicenseStatusItems(ExpiringLicenseStatusItem[] item_list)
    {
	m_item_list = item_list;
    }
}
