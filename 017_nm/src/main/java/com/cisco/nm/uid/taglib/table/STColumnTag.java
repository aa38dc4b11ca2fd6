package com.cisco.nm.uid.taglib.table;

/**
 * <p>
 * Defines a nested column within a ScrollingTable tag.
 * </p>
 */
public class STColumnTag extends com.cisco.nm.uii.taglib.table.STColumnTag {
}
