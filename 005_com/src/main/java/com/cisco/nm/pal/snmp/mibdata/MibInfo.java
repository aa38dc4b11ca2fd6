/*
 * A MibObject for a whole MIB, listing its scalars, tables and traps.
 */
package com.cisco.nm.pal.snmp.mibdata;

import java.util.List;

public interface MibInfo extends MibObject {
    public List<MibVariable> getScalars();

    public List<MibTable> getTables();

    public List<MibTrap> getTraps();
}
