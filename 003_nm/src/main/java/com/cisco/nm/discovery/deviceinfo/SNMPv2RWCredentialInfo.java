package com.cisco.nm.discovery.deviceinfo;

import java.io.Serializable;

/** 
 * The SNMPv2RWCredentialInfo is a container for SNMPv2 Read-Write credentials
 * (Read-Write community string).
 */
public class SNMPv2RWCredentialInfo implements CredentialInfo, Serializable{

    private String _rw;
    private int _timeout;
    private int _retry;

    public SNMPv2RWCredentialInfo (String rwCommunity) {
        this._rw = rwCommunity;
        this._timeout = 5;
        this._retry = 3;
    }

    /**
     *
     * @param rwCommunity
     *      Read-Write community string
     * @param timeout
     *      SNMP timeout
     * @param retry
     *      SNMP retry
     */
    public SNMPv2RWCredentialInfo (String rwCommunity, int timeout, int retry) {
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

    public String getRwCommunity() {
        return this._rw;
    }

    public void setRwCommunity(String rwCommunity) {
        this._rw = rwCommunity;
    }

    /**
     * Encodes the credentials as :rw:timeout:retry
     * @return java.lang.String
     */
    public String toString() {

        // The leading colon leaves the read-only slot empty, so the layout matches
        // SNMPv2CredentialInfo. For example, rw "private" with the defaults gives ":private:5:3",
        // the same string an SNMPv2CredentialInfo with a null ro and the same rw produces.
        return new StringBuffer().append(":").
                append(_rw != null ? _rw : "" ).
                append(":").
                append(_timeout).
                append(":").
                append(_retry).toString();
    }

    /**
     * Check if _rw is EMPTY, if yes, isValid returns false, others return true
     * @return boolean
     */
    public boolean isValid() {
        // Only the read-write community counts here. Null or empty makes the credential invalid.
        return (_rw != null && _rw.length() > 0);
    }

    public String getType() {
        return "SNMPv2RW";
    }
}
