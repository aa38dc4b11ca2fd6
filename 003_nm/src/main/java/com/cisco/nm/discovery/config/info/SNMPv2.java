package com.cisco.nm.discovery.config.info;

/**
 * Class SNMPv2: one element of the discovery configuration file.
 */
public class SNMPv2 implements java.io.Serializable {

    private java.lang.String _ROCommunity;

    private java.lang.String _RWCommunity;

    private int _snmptimeout;

    private int _snmpretry;

    public SNMPv2() {
        super();
    }

    /**
     * Returns the value of field 'ROCommunity'.
     */
    public java.lang.String getROCommunity() {
        return this._ROCommunity;
    }

    /**
     * Sets the value of field 'ROCommunity'.
     */
    public void setROCommunity(java.lang.String ROCommunity) {
        this._ROCommunity = ROCommunity;
    }

    /**
     * Returns the value of field 'RWCommunity'.
     */
    public java.lang.String getRWCommunity() {
        return this._RWCommunity;
    }

    /**
     * Sets the value of field 'RWCommunity'.
     */
    public void setRWCommunity(java.lang.String RWCommunity) {
        this._RWCommunity = RWCommunity;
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
