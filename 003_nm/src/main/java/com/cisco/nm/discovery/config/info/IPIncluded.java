package com.cisco.nm.discovery.config.info;

import java.util.Vector;

/**
 * Class IPIncluded: one element of the discovery configuration file.
 */
public class IPIncluded implements java.io.Serializable {

    private java.util.Vector _IPRangeList;

    public IPIncluded() {
        super();
        _IPRangeList = new Vector();
    }

    /**
     * Appends one IPRange to the 'IPRange' list.
     */
    public void addIPRange(IPRange vIPRange) {
        _IPRangeList.addElement(vIPRange);
    }

    /**
     * Returns the 'IPRange' list as an array.
     */
    public IPRange[] getIPRange() {
        int size = _IPRangeList.size();
        IPRange[] mArray = new IPRange[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (IPRange) _IPRangeList.elementAt(index);
        }
        return mArray;
    }

    /**
     * Enumerates the 'IPRange' list.
     */
    public java.util.Enumeration enumerateIPRange() {
        return _IPRangeList.elements();
    }

}
