package com.cisco.nm.xms.xdi.interfaces;

import com.cisco.nm.xms.xdi.DeviceContext;

/**
 * Both methods receive the whole array together with skipCount instead of a shortened copy. Each
 * implementation must apply the skip itself; with skipCount equal to param.length, nothing remains
 * to handle.
 */
public interface PersistorIf {
    /** 
     * persist device context data. Given an array of persistence argument
     * objects, the implementation must persist data associated with those
     * array elements, skipping the skipCount elements at the beginning. 
     *
     * @param param array of data to persist
     * @param skipCount number of objects to skip from the beginning of
     *        the persitence array. Please note that data corresponding
     *        to these objects is not represented in the array of persisted
     *        data.
     */
    void persist(DeviceContext self, PersistorArgIf param[], int skipCount);

    /** 
     * restore device context data. Given an array of persistence argument
     * objects, the implementation must restore data associated with those
     * elements.
     *
     * @param param array of data to restore
     */
    void restore (DeviceContext self, PersistorArgIf param[], int skipCount);
}
