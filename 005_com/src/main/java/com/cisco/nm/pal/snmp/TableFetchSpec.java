/*
 * Names three table walk orders: two row-by-row variants and column-by-column.
 */
package com.cisco.nm.pal.snmp;

public interface TableFetchSpec {
    // different walk methods
    public static enum WalkType {
        ROW_BY_ROW_DENSE, ROW_BY_ROW_SPARSE, COL_BY_COL
    }
}
