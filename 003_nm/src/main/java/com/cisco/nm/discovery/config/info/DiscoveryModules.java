package com.cisco.nm.discovery.config.info;

import java.util.Vector;

/**
 * Class DiscoveryModules: one element of the discovery configuration file.
 */
public class DiscoveryModules implements java.io.Serializable {

    private java.util.Vector _moduleList;

    private java.util.Vector _orderList;

    public DiscoveryModules() {
        super();
        _moduleList = new Vector();
        _orderList = new Vector();
    }

    /**
     * Appends one Module to the 'module' list.
     */
    public void addModule(Module vModule) {
        _moduleList.addElement(vModule);
    }

    /**
     * Returns the 'module' list as an array.
     */
    public Module[] getModule() {
        int size = _moduleList.size();
        Module[] mArray = new Module[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (Module) _moduleList.elementAt(index);
        }
        return mArray;
    }

    /**
     * Returns the size of the 'module' list.
     */
    public int getModuleCount() {
        return _moduleList.size();
    }

    /**
     * Replaces the module at the given index.
     */
    public void setModule(int index, Module vModule)
    throws java.lang.IndexOutOfBoundsException {
        if (index < 0 || index >= _moduleList.size()) {
            throw new IndexOutOfBoundsException();
        }
        _moduleList.setElementAt(vModule, index);
    }

    /**
     * Replaces the whole 'module' list with the given array.
     */
    public void setModule(Module[] moduleArray) {
        _moduleList.removeAllElements();
        for (int i = 0; i < moduleArray.length; i++) {
            _moduleList.addElement(moduleArray[i]);
        }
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

    /**
     * Replaces the whole 'order' list with the given array.
     */
    public void setOrder(Order[] orderArray) {
        _orderList.removeAllElements();
        for (int i = 0; i < orderArray.length; i++) {
            _orderList.addElement(orderArray[i]);
        }
    }

}
