package com.cisco.nm.discovery.config.info;

/**
 * Class SNMPv3: one element of the discovery configuration file.
 */
public class SNMPv3 implements java.io.Serializable {

    private java.lang.String _userId;

    private java.lang.String _password;

    private java.lang.String _algorithm;

    private int _snmptimeout;

    private int _snmpretry;

    public SNMPv3() {
        super();
    }

    /**
     * Returns the value of field 'userId'.
     */
    public java.lang.String getUserId() {
        return this._userId;
    }

    /**
     * Sets the value of field 'userId'.
     */
    public void setUserId(java.lang.String userId) {
        this._userId = userId;
    }

    /**
     * Returns the value of field 'password'.
     */
    public java.lang.String getPassword() {
        return this._password;
    }

    /**
     * Sets the value of field 'password'.
     */
    public void setPassword(java.lang.String password) {
        this._password = password;
    }

    /**
     * Returns the value of field 'algorithm'.
     */
    public java.lang.String getAlgorithm() {
        return this._algorithm;
    }

    /**
     * Sets the value of field 'algorithm'.
     */
    public void setAlgorithm(java.lang.String algorithm) {
        this._algorithm = algorithm;
    }

    /**
     * Returns the value of field 'snmptimeout'.
     */
    public int getSnmptimeout() {
        return this._snmptimeout;
    }

    /**
     * Sets the value of field 'snmptimeout'.
     */
    public void setSnmptimeout(int snmptimeout) {
        this._snmptimeout = snmptimeout;
    }

    /**
     * Returns the value of field 'snmpretry'.
     */
    public int getSnmpretry() {
        return this._snmpretry;
    }

    /**
     * Sets the value of field 'snmpretry'.
     */
    public void setSnmpretry(int snmpretry) {
        this._snmpretry = snmpretry;
    }

}
