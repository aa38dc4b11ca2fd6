package com.cisco.nm.discovery.config.info;

/**
 * Class IPRange: one element of the discovery configuration file.
 */
public class IPRange implements java.io.Serializable {

    private java.lang.String _IPAddress;

    private java.lang.String _netMask;

    public IPRange() {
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
     * Returns the value of field 'netMask'.
     */
    public java.lang.String getNetMask() {
        return this._netMask;
    }

    /**
     * Sets the value of field 'netMask'.
     */
    public void setNetMask(java.lang.String netMask) {
        this._netMask = netMask;
    }

}
