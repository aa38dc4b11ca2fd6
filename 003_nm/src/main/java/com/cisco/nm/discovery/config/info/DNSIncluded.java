package com.cisco.nm.discovery.config.info;

import java.util.Vector;

/**
 * Class DNSIncluded: one element of the discovery configuration file.
 */
public class DNSIncluded implements java.io.Serializable {

    private java.util.Vector _DNSList;

    public DNSIncluded() {
        super();
        _DNSList = new Vector();
    }

    /**
     * Appends one java.lang.String to the 'DNS' list.
     */
    public void addDNS(java.lang.String vDNS) {
        _DNSList.addElement(vDNS);
    }

    /**
     * Returns the 'DNS' list as an array.
     */
    public java.lang.String[] getDNS() {
        int size = _DNSList.size();
        java.lang.String[] mArray = new java.lang.String[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (java.lang.String) _DNSList.elementAt(index);
        }
        return mArray;
    }

}
