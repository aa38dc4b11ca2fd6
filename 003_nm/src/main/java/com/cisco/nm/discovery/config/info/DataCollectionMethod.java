package com.cisco.nm.discovery.config.info;

import java.util.Vector;

/**
 * Class DataCollectionMethod: one element of the discovery configuration file.
 */
public class DataCollectionMethod implements java.io.Serializable {

    private java.lang.String _name;

    private java.lang.String _version;

    private java.util.Vector _dataCollectionParamList;

    public DataCollectionMethod() {
        super();
        _dataCollectionParamList = new Vector();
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
     * Returns the value of field 'version'.
     */
    public java.lang.String getVersion() {
        return this._version;
    }

    /**
     * Sets the value of field 'version'.
     */
    public void setVersion(java.lang.String version) {
        this._version = version;
    }

    /**
     * Appends one DataCollectionParam to the 'dataCollectionParam' list.
     */
    public void addDataCollectionParam(DataCollectionParam vDataCollectionParam) {
        _dataCollectionParamList.addElement(vDataCollectionParam);
    }

    /**
     * Returns the 'dataCollectionParam' list as an array.
     */
    public DataCollectionParam[] getDataCollectionParam() {
        int size = _dataCollectionParamList.size();
        DataCollectionParam[] mArray = new DataCollectionParam[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (DataCollectionParam) _dataCollectionParamList.elementAt(index);
        }
        return mArray;
    }

    /**
     * Enumerates the 'dataCollectionParam' list.
     */
    public java.util.Enumeration enumerateDataCollectionParam() {
        return _dataCollectionParamList.elements();
    }

}
