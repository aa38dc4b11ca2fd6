/*
 * Subclass of the parent scrolling table tag that adds no members of its own.
 */
package com.cisco.nm.uid.taglib.table;

public class ScrollingTableTag extends
        com.cisco.nm.uii.taglib.table.ScrollingTableTag {

}
