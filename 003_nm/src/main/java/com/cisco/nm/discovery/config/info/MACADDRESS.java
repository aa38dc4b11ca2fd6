package com.cisco.nm.discovery.config.info;

import java.util.Vector;

/**
 * Class MACADDRESS: one element of the discovery configuration file.
 */
public class MACADDRESS implements java.io.Serializable {

    private java.util.Vector _MACList;

    public MACADDRESS() {
        super();
        _MACList = new Vector();
    }

    /**
     * Appends one MAC to the 'MAC' list.
     */
    public void addMAC(MAC vMAC) {
        _MACList.addElement(vMAC);
    }

    /**
     * Returns the 'MAC' list as an array.
     */
    public MAC[] getMAC() {
        int size = _MACList.size();
        MAC[] mArray = new MAC[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (MAC) _MACList.elementAt(index);
        }
        return mArray;
    }

    /**
     * Returns the MAC at the given index.
     */
    public MAC getMAC(int index)
    throws java.lang.IndexOutOfBoundsException {
        if (index < 0 || index >= _MACList.size()) {
            throw new IndexOutOfBoundsException();
        }
        return (MAC) _MACList.elementAt(index);
    }

    /**
     * Returns the size of the 'MAC' list.
     */
    public int getMACCount() {
        return _MACList.size();
    }

}
