package com.cisco.nm.discovery.datacollector;

import com.cisco.nm.discovery.deviceinfo.CredentialInfo;

/**
 * CollectResult returns the collected data and status for a data collection
 * from a device with a colector.
 */
public class CollectResult
{
    private Object m_data;
    /**
     * Stays false until a collector calls setStatus(true), so a result left half-filled reads as
     * unsuccessful.
     */
    private boolean m_status = false; // false is the default status

    private String m_method;
    /**
     * Held as Object so each collector can store its own access handle; the CIDS collectors store
     * their DeviceContext here.
     */
    private Object m_accessor;
    private CredentialInfo m_credential;
    
    /**
     * Get collected data from the device
     */
    public Object get()
    {
        return m_data;
    }
    
    /**
     * Set collected data from the device
     */
    public void set(Object data)
    {
        m_data = data;
    }
    
    public boolean isSuccessful()
    {
        return m_status;
    }
    
    public void setStatus(boolean status)
    {
        m_status = status;
    }
    
    public String getMethod()
    {
        return m_method;
    }
    
    public void setMethod(String method)
    {
        m_method = method;
    }
    
    public Object getAccessor()
    {
        return m_accessor;
    }
    
    public void setAccessor(Object accessor)
    {
        m_accessor = accessor;
    }
    
    public CredentialInfo getCredential()
    {
        return m_credential;
    }
    
    public void setCredential(CredentialInfo credential)
    {
        m_credential = credential;
    }

}
