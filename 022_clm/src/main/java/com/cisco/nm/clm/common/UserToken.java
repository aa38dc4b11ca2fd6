package com.cisco.nm.clm.common;

import java.io.Serializable;

/**
 * This class contains all the information about an authentication token.
 */
public class UserToken implements Serializable {

    private String m_token = null;
    private String m_username = null;
    /**
     * 0 until setIdleTimeout is called. The setters don't validate their values.
     */
    private int m_timeout = 0; 
    private boolean m_ssl_enabled = false;
    /**
     * The default request limit is 10000 until setRequestLimit replaces it.
     */
    private int m_req_limit = 10000;

    public UserToken() {
        
    }
    
    public UserToken(String id) {
        this.m_token = id;
    }
    
    /**
     * Returns the token ID
     * @return String
     */
    public String getToken() {
        return m_token;
    }

    /**
     * Returns the username
     * @return String
     */
    public String getUsername() {
        return m_username;
    }

    /**
     * Returns the idle time allowed
     * @return int
     */
    public int getIdleTimeout() {
        return m_timeout;
    }
    
    public int getRequestLimit() {
        return m_req_limit;
    }

    /**
     * Set the token
     * @param id
     */
    public void setToken(String id) {
        m_token = id;
    }

    /**
     * set the username
     * @param name
     */
    public void setUsername(String name) {
        m_username = name;
    }

    /**
     * set timeout
     * @param timeout
     */
    public void setIdleTimeout(int timeout) {
        m_timeout = timeout;
    }

    public boolean isSSLEnabled() {
        return m_ssl_enabled;
    }

    public void setSSLEnabled(boolean m_ssl_enabled) {
        this.m_ssl_enabled = m_ssl_enabled;
    }

    public void setRequestLimit(int limit) {
        m_req_limit=limit;
    }

 }
