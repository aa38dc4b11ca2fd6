/*
 * A MIB variable that is a table column, possibly an index.
 */
package com.cisco.nm.pal.snmp.mibdata;

public interface MibTableColumn extends MibVariable {
    public boolean isIndex();
}
