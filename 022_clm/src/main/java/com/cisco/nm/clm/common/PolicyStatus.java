package com.cisco.nm.clm.common;

import java.io.Serializable;

/**
 * @clm_category Policies
 *
 */
public class PolicyStatus extends Status implements Serializable
{
    /** Policy for the particular request */
    private Policy m_policy;
    
    
    /**
     * Get the Policy for the request
     */
    public Policy getPolicy()
    {
        // Returns the stored reference, or null until setPolicy has been called.
        return m_policy;
    }
    
    /**
     * Set the Policy for the request
     */
    public void setPolicy( Policy policy)
    {
        // Stores the reference as given; null is accepted and not checked.
        m_policy = policy;
    }
}
