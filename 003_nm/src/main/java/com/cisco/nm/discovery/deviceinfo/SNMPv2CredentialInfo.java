package com.cisco.nm.discovery.deviceinfo;

import java.io.Serializable;

/** 
 * The SNMPv2CredentialInfo is a container for SNMPv2 credentials
 * (Read-Only and Read-Write community string).
 */
public class SNMPv2CredentialInfo implements CredentialInfo, Serializable{

	/**
	 * This class keeps its own timeout and retry fields, and its constructors default them to 5
	 * and 3.
	 */
	private String _ro;
    private String _rw;
    private int _timeout;
    private int _retry;

	/**
	 *Default Constructor
	 */	
	public SNMPv2CredentialInfo () {
        this._ro= null;
        this._rw = null;
        this._timeout = 5;
        this._retry = 3;
	}

    /**
     * 
     * @param roCommunity
     * 		Read-Only community string
     */
    public SNMPv2CredentialInfo (String roCommunity) {
        this._ro = roCommunity;
        this._rw = null;
        this._timeout = 5;
        this._retry = 3;
    }

    /**
     * 
     * @param roCommunity
     * 		Read-Only community string
     * @param rwCommunity
     * 		Read-Write community string
     */
    public SNMPv2CredentialInfo (String roCommunity, String rwCommunity) {
        this._ro = roCommunity;
        this._rw = rwCommunity;
        this._timeout = 5;
        this._retry = 3;
    }

	/**
	 * 
	 * @param roCommunity
	 *		Read-Only community string
	 * @param timeout
	 *		SNMP timeout
	 * @param retry
	 *		SNMP retry
	 */
	public SNMPv2CredentialInfo (String roCommunity, int timeout, int retry) {
        this._ro = roCommunity;
        this._rw = null;
        this._timeout = timeout;
        this._retry = retry;
	}

    /**
     * 
     * @param roCommunity
     * 		Read-Only community string
     * @param rwCommunity
     * 		Read-Write community string
     * @param timeout
     * 		SNMP timeout
     * @param retry
     * 		SNMP retry
     */
    public SNMPv2CredentialInfo (String roCommunity, String rwCommunity, int timeout, int retry) {
        this._ro = roCommunity;
        this._rw = rwCommunity;
        this._timeout = timeout;
        this._retry = retry;
    }

    /**
     * Returns SNMP timeout
     * @return int
     */
    public int getTimeout() {
        return this._timeout;
    }
    
    /**
     * Returns SNMP retry
     * @return int
     */
    public int getRetry() {
        return this._retry;
    }
    
    /**
     * Sets SNMP timeout
     */
    public void setTimeout(int timeout) {
        this._timeout = timeout;
    }
    
    /**
     * Sets SNMP retry
     */
    public void setRetry(int retry) {
        this._retry = retry;
    }

    public String getRoCommunity() {
        return this._ro;
    }

    public String getRwCommunity() {
        return this._rw;
    }

    public void setRoCommunity(String roCommunity) {
        this._ro = roCommunity;
    }

    public void setRwCommunity(String rwCommunity) {
        this._rw = rwCommunity;
    }

    /**
     * Encodes the credentials as ro:rw:timeout:retry
     * @return java.lang.String
     */
    public String toString() {

        // Null communities are written as empty strings. For example, rw "private" alone with the
        // defaults encodes as ":private:5:3", and no communities at all gives "::5:3".
        return new StringBuffer().append(_ro != null ? _ro : "" ).
                   append(":").
		   append(_rw != null ? _rw : "" ).
		   append(":").
		   append(_timeout).
		   append(":").
		   append(_retry).toString();
    }

    /**
     * Check if both _ro and _rw is EMPTY, if yes, isValid returns false, others return true
     * @return boolean
     */
    public boolean isValid() {
        // Valid when at least one community is non-empty. An empty string counts the same as null,
        // so a read-only or a read-write community alone is enough.
        return ( (_ro != null && _ro.length() > 0) || (_rw != null && _rw.length() > 0) );

    }

    /**
     * Type tag that tells this credential apart from SNMPv2RW, which has a similar layout.
     */
    public String getType() {
        return "SNMPv2";
    }
}
