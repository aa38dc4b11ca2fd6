package com.cisco.nm.discovery.config.info;

import java.util.Vector;

/**
 * Class SysOIDIncluded: one element of the discovery configuration file.
 */
public class SysOIDIncluded implements java.io.Serializable {

    private java.util.Vector _sysOIDList;

    public SysOIDIncluded() {
        super();
        _sysOIDList = new Vector();
    }

    /**
     * Appends one java.lang.String to the 'sysOID' list.
     */
    public void addSysOID(java.lang.String vSysOID) {
        _sysOIDList.addElement(vSysOID);
    }

    /**
     * Returns the 'sysOID' list as an array.
     */
    public java.lang.String[] getSysOID() {
        int size = _sysOIDList.size();
        java.lang.String[] mArray = new java.lang.String[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (java.lang.String) _sysOIDList.elementAt(index);
        }
        return mArray;
    }

}
