package com.cisco.nm.discovery.config.info;

/**
 * Class SnmpCredential: one element of the discovery configuration file.
 */
public class SnmpCredential implements java.io.Serializable {

    private java.lang.String _IPAddress;

    private java.lang.String _range;

    private SNMPv2 _SNMPv2;

    private SNMPv3 _SNMPv3;

    public SnmpCredential() {
        super();
    }

    /**
     * Returns the value of field 'IPAddress'.
     */
    public java.lang.String getIPAddress() {
        return this._IPAddress;
    }

    /**
     * Sets the value of field 'IPAddress'.
     */
    public void setIPAddress(java.lang.String IPAddress) {
        this._IPAddress = IPAddress;
    }

    /**
     * Returns the value of field 'range'.
     */
    public java.lang.String getRange() {
        return this._range;
    }

    /**
     * Sets the value of field 'range'.
     */
    public void setRange(java.lang.String range) {
        this._range = range;
    }

    /**
     * Returns the value of field 'SNMPv2'.
     */
    public SNMPv2 getSNMPv2() {
        return this._SNMPv2;
    }

    /**
     * Sets the value of field 'SNMPv2'.
     */
    public void setSNMPv2(SNMPv2 SNMPv2) {
        this._SNMPv2 = SNMPv2;
    }

    /**
     * Returns the value of field 'SNMPv3'.
     */
    public SNMPv3 getSNMPv3() {
        return this._SNMPv3;
    }

    /**
     * Sets the value of field 'SNMPv3'.
     */
    public void setSNMPv3(SNMPv3 SNMPv3) {
        this._SNMPv3 = SNMPv3;
    }

}
