package com.cisco.nm.discovery.config.info;

import java.util.Vector;

/**
 * Class ApplicationAdaptors: one element of the discovery configuration file.
 */
public class ApplicationAdaptors implements java.io.Serializable {

    private java.util.Vector _adaptorList;

    private java.util.Vector _orderList;

    public ApplicationAdaptors() {
        super();
        _adaptorList = new Vector();
        _orderList = new Vector();
    }

    /**
     * Appends one Adaptor to the 'adaptor' list.
     */
    public void addAdaptor(Adaptor vAdaptor) {
        _adaptorList.addElement(vAdaptor);
    }

    /**
     * Returns the 'adaptor' list as an array.
     */
    public Adaptor[] getAdaptor() {
        int size = _adaptorList.size();
        Adaptor[] mArray = new Adaptor[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (Adaptor) _adaptorList.elementAt(index);
        }
        return mArray;
    }

    /**
     * Returns the adaptor at the given index.
     */
    public Adaptor getAdaptor(int index)
    throws java.lang.IndexOutOfBoundsException {
        if (index < 0 || index >= _adaptorList.size()) {
            throw new IndexOutOfBoundsException();
        }
        return (Adaptor) _adaptorList.elementAt(index);
    }

    /**
     * Returns the size of the 'adaptor' list.
     */
    public int getAdaptorCount() {
        return _adaptorList.size();
    }

    /**
     * Enumerates the 'adaptor' list.
     */
    public java.util.Enumeration enumerateAdaptor() {
        return _adaptorList.elements();
    }

    /**
     * Appends one Order to the 'order' list.
     */
    public void addOrder(Order vOrder) {
        _orderList.addElement(vOrder);
    }

    /**
     * Returns the 'order' list as an array.
     */
    public Order[] getOrder() {
        int size = _orderList.size();
        Order[] mArray = new Order[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (Order) _orderList.elementAt(index);
        }
        return mArray;
    }

}
