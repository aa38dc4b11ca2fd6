package com.cisco.nm.discovery.config.info;

import java.util.Vector;

/**
 * Class IfFilter: one element of the discovery configuration file.
 */
public class IfFilter implements java.io.Serializable {

    private boolean _enabled;

    private java.util.Vector _interfaceList;

    public IfFilter() {
        super();
        _interfaceList = new Vector();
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
     * Appends one java.lang.String to the '_interface' list.
     */
    public void add_interface(java.lang.String v_interface) {
        _interfaceList.addElement(v_interface);
    }

    /**
     * Returns the '_interface' list as an array.
     */
    public java.lang.String[] get_interface() {
        int size = _interfaceList.size();
        java.lang.String[] mArray = new java.lang.String[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (java.lang.String) _interfaceList.elementAt(index);
        }
        return mArray;
    }

}
