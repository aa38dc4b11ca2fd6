package com.cisco.nm.discovery.config.info;

import java.util.Vector;

/**
 * Class Adaptor: one element of the discovery configuration file.
 */
public class Adaptor implements java.io.Serializable {

    private java.lang.String _name;

    private java.lang.String _className;

    private java.util.Vector _paramList;

    public Adaptor() {
        super();
        _paramList = new Vector();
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
     * Returns the value of field 'className'.
     */
    public java.lang.String getClassName() {
        return this._className;
    }

    /**
     * Sets the value of field 'className'.
     */
    public void setClassName(java.lang.String className) {
        this._className = className;
    }

    /**
     * Appends one Param to the 'param' list.
     */
    public void addParam(Param vParam) {
        _paramList.addElement(vParam);
    }

    /**
     * Returns the 'param' list as an array.
     */
    public Param[] getParam() {
        int size = _paramList.size();
        Param[] mArray = new Param[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (Param) _paramList.elementAt(index);
        }
        return mArray;
    }

    /**
     * Returns the param at the given index.
     */
    public Param getParam(int index)
    throws java.lang.IndexOutOfBoundsException {
        if (index < 0 || index >= _paramList.size()) {
            throw new IndexOutOfBoundsException();
        }
        return (Param) _paramList.elementAt(index);
    }

    /**
     * Returns the size of the 'param' list.
     */
    public int getParamCount() {
        return _paramList.size();
    }

}
