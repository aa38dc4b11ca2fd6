package com.cisco.nm.clm.common;

import java.io.Serializable;

/**
 * Contains the rehost information item for the specified request's execution
 *
 * @clm_category License
 */
public class RehostInfoStatusItem extends Status implements Serializable
{
    /** Specified request's execution rehost information */
    private RehostInfo m_info;

    /**
     * Get the rehost information item for this request
     */
    public RehostInfo getRehostInfo()
    {
        // Null until setRehostInfo is called.
        return m_info;
    }

    /**
     * Set the rehost information item for this request
     */
    public void setRehostInfo(RehostInfo info)
    {
        // Keeps the reference; later changes to the RehostInfo object show through here.
        m_info = info;
    }
}
