package com.cisco.nm.pal.snmp.mibdata;

import java.util.List;

/**
 * A single MIB Object which contains Name, OID, Description, and Parent/Child
 * Relationship Data. Children come from the Tree structure of Mib Data which
 * has been built and parsed at runtime.
 * 
 * 
 */
public interface MibObject {
    /**
     * Symbolic name of the MIB Object eg. sysName
     * 
     * @return
     */
    public String getName();

    /**
     * Object Identifier for the MIB Object, eg. 1.3.6.1.2.1.1.5.0
     * 
     * @return
     */
    public String getOID();

    /**
     * Name of the Source Mib in which the Mib Object is defined, eg. SNMPv2-MIB
     * 
     * @return
     */
    public String getMibName();

    /**
     * Description for the Mib Object
     * 
     * @return
     */
    public String getDescription();

    /**
     * Parent, if any, value for the Mib Object
     * 
     * @return
     */
    public MibObject getParent();

    /**
     * Child(ren), if any, value for the Mib Object
     * 
     * @return
     */
    public List<? extends MibObject> getChildren();
}
