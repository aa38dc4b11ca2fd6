/*
 * A MIB object with SNMP type info, readability and an enum flag.
 */
package com.cisco.nm.pal.snmp.mibdata;

import com.cisco.nm.pal.snmp.PalSNMPTypeInfo;

public interface MibVariable extends MibObject {
    public PalSNMPTypeInfo getTypeInfo();

    public boolean canRead();

    public boolean isEnum();
}
