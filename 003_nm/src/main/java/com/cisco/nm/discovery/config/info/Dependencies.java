package com.cisco.nm.discovery.config.info;

/**
 * Class Dependencies: one element of the discovery configuration file.
 */
public class Dependencies implements java.io.Serializable {

    private java.lang.String _dependentModule;

    public Dependencies() {
        super();
    }

    /**
     * Returns the value of field 'dependentModule'.
     */
    public java.lang.String getDependentModule() {
        return this._dependentModule;
    }

    /**
     * Sets the value of field 'dependentModule'.
     */
    public void setDependentModule(java.lang.String dependentModule) {
        this._dependentModule = dependentModule;
    }

}
