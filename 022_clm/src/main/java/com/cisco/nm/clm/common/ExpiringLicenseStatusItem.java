package com.cisco.nm.clm.common;

import java.io.Serializable;

/**
 * The <code>ExpiringLicenseStatusItem</code> <code>status</code> object is a contained 
 * object returned 
 * from many (if not all) methods in the API to indicate the success or failure 
 * of that method call and contains one {@link com.cisco.nm.clm.common.ExpiringLicense} item.
 * @see com.cisco.nm.clm.common.Status
 */
public class ExpiringLicenseStatusItem extends Status
    implements Serializable 
{
    /**
     * Null until setExpiringLicense is called.
     */
    private ExpiringLicense m_lic;

    /**
     * An empty constructor.
     */
    public ExpiringLicenseStatusItem()
    {
	super();
    }
    
    /**
     * A method to return the {@link com.cisco.nm.clm.common.ExpiringLicense} object.
     * @return The {@link com.cisco.nm.clm.common.ExpiringLicense} object that 
     * the status applies to.
     */
    public ExpiringLicense getExpiringLicense()
    { 
	return m_lic; 
    }
    
    /**
     * Set the {@link com.cisco.nm.clm.common.ExpiringLicense} object.
     * @param exp_license - The {@link com.cisco.nm.clm.common.ExpiringLicense} object.
     */
    public void setExpiringLicense( ExpiringLicense exp_license )
    { 
	// Stores the reference without copying.
	m_lic = exp_license; 
    }
    
}
