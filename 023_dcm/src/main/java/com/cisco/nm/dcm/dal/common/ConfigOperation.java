package com.cisco.nm.dcm.dal.common;

/**
 * The different operations that can be performed.
 */
public enum ConfigOperation {
    /**
     * The create, change and delete commands set CREATE, UPDATE and DELETE; none of them sets
     * READ.
     */
    CREATE, DELETE, UPDATE, READ;
}
