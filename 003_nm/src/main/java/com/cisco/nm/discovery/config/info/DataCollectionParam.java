package com.cisco.nm.discovery.config.info;

/**
 * Class DataCollectionParam: one element of the discovery configuration file.
 */
public class DataCollectionParam implements java.io.Serializable {

    private java.lang.String _name;

    private java.lang.String _value;

    public DataCollectionParam() {
        super();
    }

    /**
     * Returns the value of field 'name'.
     */
    public java.lang.String getName() {
        return this._name;
    }

    /**
     * Sets the value of field 'name'.
     */
    public void setName(java.lang.String name) {
        this._name = name;
    }

    /**
     * Returns the value of field 'value'.
     */
    public java.lang.String getValue() {
        return this._value;
    }

    /**
     * Sets the value of field 'value'.
     */
    public void setValue(java.lang.String value) {
        this._value = value;
    }

}
