package com.cisco.nm.uid.taglib.table;

/**
 * Column definition of the table tag.
 */
public class Column extends com.cisco.nm.uii.taglib.table.Column {
}
