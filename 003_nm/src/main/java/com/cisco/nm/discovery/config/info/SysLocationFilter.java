package com.cisco.nm.discovery.config.info;

/**
 * Class SysLocationFilter: one element of the discovery configuration file.
 */
public class SysLocationFilter implements java.io.Serializable {

    private boolean _enabled;

    private SysLocIncluded _sysLocIncluded;

    private SysLocExcluded _sysLocExcluded;

    public SysLocationFilter() {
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
     * Returns the value of field 'sysLocIncluded'.
     */
    public SysLocIncluded getSysLocIncluded() {
        return this._sysLocIncluded;
    }

    /**
     * Sets the value of field 'sysLocIncluded'.
     */
    public void setSysLocIncluded(SysLocIncluded sysLocIncluded) {
        this._sysLocIncluded = sysLocIncluded;
    }

    /**
     * Returns the value of field 'sysLocExcluded'.
     */
    public SysLocExcluded getSysLocExcluded() {
        return this._sysLocExcluded;
    }

    /**
     * Sets the value of field 'sysLocExcluded'.
     */
    public void setSysLocExcluded(SysLocExcluded sysLocExcluded) {
        this._sysLocExcluded = sysLocExcluded;
    }

}
