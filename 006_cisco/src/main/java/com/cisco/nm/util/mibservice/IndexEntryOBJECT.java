package com.cisco.nm.util.mibservice;

/**
 * OBJECT extension for table entries having INDEX.
 */
public class IndexEntryOBJECT extends OBJECT {

    OBJECT[] _indexes;

    /**
     * Gets array of index objects making up this (table entry) index.
     * @return array of index objects
     */
    public OBJECT[] index () {
        // Returns the internal array rather than a copy, so changes to it affect this object. Null
        // until assigned.
        return _indexes;
    }

    public IndexEntryOBJECT () {
    }

    IndexEntryOBJECT (OBJECT base) {
        super(base);
    }
}
