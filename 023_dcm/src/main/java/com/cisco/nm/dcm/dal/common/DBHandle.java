/*
 * Wraps the key array for a database row and reads and writes its first element as a long key.
 */
package com.cisco.nm.dcm.dal.common;

import java.io.Serializable;

/**
 * References a row in the db.
 */
public class DBHandle implements Serializable {
    //Key for the DB.
    public Object[] keys;

    public DBHandle() {
        // The array's runtime type is Long[], so storing anything other than a Long in it later
        // throws ArrayStoreException.
        keys = new Long[1];
        keys[0] = new Long(0);
    }

    public DBHandle(Object keys[]) {
        this.keys = keys;
    }

    public void setKey(long key) {
        if (keys != null) {
            keys[0] = new Long(key);
        }
    }

    public long getKey() {
        // Returns 0 for a null array, a null first element or a non-Long first element, which is
        // also the default key, so a result of 0 does not show which case occurred.
        if (keys == null || keys[0] == null || !(keys[0] instanceof Long)) {
            return 0;
        }
        return (Long) keys[0];
    }
    
    public String toString() {
        return String.valueOf(getKey());
    }
}
