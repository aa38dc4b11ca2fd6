package com.cisco.nm.discovery.config.info;

/**
 * Class SysOIDFilter: one element of the discovery configuration file.
 */
public class SysOIDFilter implements java.io.Serializable {

    private boolean _enabled;

    private SysOIDIncluded _sysOIDIncluded;

    private SysOIDExcluded _sysOIDExcluded;

    public SysOIDFilter() {
        super();
    }

    /**
     * Returns the value of field 'enabled'.
     */
    public boolean getEnabled() {
        return this._enabled;
    }

    /**
     * Sets the value of field 'enabled'.
     */
    public void setEnabled(boolean enabled) {
        this._enabled = enabled;
    }

    /**
     * Returns the value of field 'sysOIDIncluded'.
     */
    public SysOIDIncluded getSysOIDIncluded() {
        return this._sysOIDIncluded;
    }

    /**
     * Sets the value of field 'sysOIDIncluded'.
     */
    public void setSysOIDIncluded(SysOIDIncluded sysOIDIncluded) {
        this._sysOIDIncluded = sysOIDIncluded;
    }

    /**
     * Returns the value of field 'sysOIDExcluded'.
     */
    public SysOIDExcluded getSysOIDExcluded() {
        return this._sysOIDExcluded;
    }

    /**
     * Sets the value of field 'sysOIDExcluded'.
     */
    public void setSysOIDExcluded(SysOIDExcluded sysOIDExcluded) {
        this._sysOIDExcluded = sysOIDExcluded;
    }

}
