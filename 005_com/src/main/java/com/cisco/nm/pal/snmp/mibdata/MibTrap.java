/*
 * A MIB trap object exposing the variables bound into it.
 */
package com.cisco.nm.pal.snmp.mibdata;

import java.util.List;

public interface MibTrap extends MibObject {
    public List<MibVariable> getVarbinds();
}
