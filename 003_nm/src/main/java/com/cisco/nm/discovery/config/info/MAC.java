package com.cisco.nm.discovery.config.info;

/**
 * Class MAC: one element of the discovery configuration file.
 */
public class MAC implements java.io.Serializable {

    private java.lang.String _macId;

    private java.lang.String _description;

    public MAC() {
        super();
    }

    /**
     * Returns the value of field 'macId'.
     */
    public java.lang.String getMacId() {
        return this._macId;
    }

    /**
     * Sets the value of field 'macId'.
     */
    public void setMacId(java.lang.String macId) {
        this._macId = macId;
    }

    /**
     * Returns the value of field 'description'.
     */
    public java.lang.String getDescription() {
        return this._description;
    }

    /**
     * Sets the value of field 'description'.
     */
    public void setDescription(java.lang.String description) {
        this._description = description;
    }

}
