/*
 * Adds nothing to its parent; the private constructor passes the parent an empty string and blocks
 * creation from outside.
 */
package com.cisco.nm.uid.taglib.table;

public class ScrollingTable extends com.cisco.nm.uii.taglib.table.ScrollingTable {
    private ScrollingTable() {
        super("");
    }
}
