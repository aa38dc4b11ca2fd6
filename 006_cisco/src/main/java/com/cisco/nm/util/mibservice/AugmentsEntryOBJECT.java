package com.cisco.nm.util.mibservice;

/**
 * OBJECT sub-class for augments entry objects. Serves only for storing
 * reference to augmented entry.
 */
public class AugmentsEntryOBJECT extends OBJECT {

    /**
     * Null until package code assigns it. augments() returns it as is.
     */
    OBJECT _augments;

    AugmentsEntryOBJECT () {
    }

    /**
     * Get augmented entry.
     * @return augmented entry, i.e. original ROW
     */
    public OBJECT augments () {
        return _augments;
    }

    /**
     * Delegates to OBJECT(base). This constructor does not set _augments.
     */
    AugmentsEntryOBJECT (OBJECT base) {
        super(base);
    }
    
}
