package com.cisco.nm.discovery.config.info;

/**
 * Class SeedDevice: one element of the discovery configuration file.
 */
public class SeedDevice implements java.io.Serializable {

    private java.lang.String _device;

    private java.lang.String _hops;

    public SeedDevice() {
        super();
    }

    /**
     * Returns the value of field 'device'.
     */
    public java.lang.String getDevice() {
        return this._device;
    }

    /**
     * Sets the value of field 'device'.
     */
    public void setDevice(java.lang.String device) {
        this._device = device;
    }

    /**
     * Returns the value of field 'hops'.
     */
    public java.lang.String getHops() {
        return this._hops;
    }

    /**
     * Sets the value of field 'hops'.
     */
    public void setHops(java.lang.String hops) {
        this._hops = hops;
    }

}
