package com.cisco.nm.discovery.config.info;

import java.util.Vector;

/**
 * Class DataCollectors: one element of the discovery configuration file.
 */
public class DataCollectors implements java.io.Serializable {

    private java.util.Vector _collectorList;

    private java.util.Vector _dataCollectionMethodList;

    public DataCollectors() {
        super();
        _collectorList = new Vector();
        _dataCollectionMethodList = new Vector();
    }

    /**
     * Appends one Collector to the 'collector' list.
     */
    public void addCollector(Collector vCollector) {
        _collectorList.addElement(vCollector);
    }

    /**
     * Returns the 'collector' list as an array.
     */
    public Collector[] getCollector() {
        int size = _collectorList.size();
        Collector[] mArray = new Collector[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (Collector) _collectorList.elementAt(index);
        }
        return mArray;
    }

    /**
     * Returns the collector at the given index.
     */
    public Collector getCollector(int index)
    throws java.lang.IndexOutOfBoundsException {
        if (index < 0 || index >= _collectorList.size()) {
            throw new IndexOutOfBoundsException();
        }
        return (Collector) _collectorList.elementAt(index);
    }

    /**
     * Returns the size of the 'collector' list.
     */
    public int getCollectorCount() {
        return _collectorList.size();
    }

    /**
     * Appends one DataCollectionMethod to the 'dataCollectionMethod' list.
     */
    public void addDataCollectionMethod(DataCollectionMethod vDataCollectionMethod) {
        _dataCollectionMethodList.addElement(vDataCollectionMethod);
    }

    /**
     * Returns the 'dataCollectionMethod' list as an array.
     */
    public DataCollectionMethod[] getDataCollectionMethod() {
        int size = _dataCollectionMethodList.size();
        DataCollectionMethod[] mArray = new DataCollectionMethod[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (DataCollectionMethod) _dataCollectionMethodList.elementAt(index);
        }
        return mArray;
    }

    /**
     * Empties the 'dataCollectionMethod' list.
     */
    public void removeAllDataCollectionMethod() {
        _dataCollectionMethodList.removeAllElements();
    }

}
