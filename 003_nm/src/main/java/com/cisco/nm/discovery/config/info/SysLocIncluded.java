package com.cisco.nm.discovery.config.info;

import java.util.Vector;

/**
 * Class SysLocIncluded: one element of the discovery configuration file.
 */
public class SysLocIncluded implements java.io.Serializable {

    private java.util.Vector _locationList;

    public SysLocIncluded() {
        super();
        _locationList = new Vector();
    }

    /**
     * Appends one java.lang.String to the 'location' list.
     */
    public void addLocation(java.lang.String vLocation) {
        _locationList.addElement(vLocation);
    }

    /**
     * Returns the 'location' list as an array.
     */
    public java.lang.String[] getLocation() {
        int size = _locationList.size();
        java.lang.String[] mArray = new java.lang.String[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (java.lang.String) _locationList.elementAt(index);
        }
        return mArray;
    }

}
