/*
 * An in-memory MibObject holding name, OID, description, MIB name, parent and child list, used as
 * the base for the XML-backed MIB types. Identity is the OID alone: equals and hashCode ignore
 * every other field, so two objects with the same OID match in sets and maps. Parent and MIB name
 * stay settable, so a containing MIB can claim objects after they are built.
 */
package com.cisco.nm.pal.snmp.mibxml;

import com.cisco.nm.pal.snmp.mibdata.MibObject;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class BaseMibObjectXML implements MibObject {
    public static final Logger logger = Logger.getLogger("XDE.snmp");
    
    private String mibName;
    private String descr;
    private String objName;
    private String objId;
    private MibObject parentObj;
    private List<MibObject> children;

    public BaseMibObjectXML(String name, String oid, String description) {
        this(name, oid, description, null, null, null);
    }
    
    public BaseMibObjectXML(String name, String oid, String description, MibObject parent) {
        this(name, oid, description, parent, null,  null);
    }
    
    public BaseMibObjectXML(String name, String oid, String description, MibObject parent, List<MibObject> childObjs) {
        this(name, oid, description, parent, childObjs,  null);
    }

    /**
     * The shorter constructors delegate here with nulls. A null child list becomes a new empty
     * ArrayList, while a given list is stored as passed, so later changes the caller makes show up
     * in getChildren.
     */
    public BaseMibObjectXML(String name, String oid, String description, MibObject parent, List<MibObject> childObjs, String mib) {
        objName = name;
        objId = oid;
        descr = description;
        children = (childObjs == null) ? new ArrayList<MibObject>() : childObjs;
        parentObj = parent;
        mibName = mib;
    }

    @Override
    public String getName() {
        return objName;
    }

    @Override
    public String getOID() {
        return objId;
    }

    @Override
    public String getMibName() {
        return mibName;
    }

    @Override
    public String getDescription() {
        return descr;
    }

    @Override
    public MibObject getParent() {
        return parentObj;
    }

    @Override
    public List<? extends MibObject> getChildren() {
        return children;
    }
    
    public void setMibName(String name) {
        mibName = name;
    }
    
    public void setParent(MibObject parent) {
        parentObj = parent;
    }
    
    /**
     * In terms of MIB objects, we don't care about the children,
     * the name, or descriptions. We only care about unique objects
     */
    @Override
    public boolean equals(Object obj) {
        // Any MibObject implementation with the same OID compares equal, whatever its name or
        // type.
        if (obj != null && obj instanceof MibObject) {
            return objId.equals(((MibObject) obj).getOID());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return objId.hashCode();
    }
    
    @Override
    public String toString() {
        // The capacity of 150 is only a sizing hint; the output is three newline-separated lines
        // and leaves out description, parent and children.
        StringBuilder toReturn = new StringBuilder(150);
        toReturn.append("OID: ");
        toReturn.append(objId);
        toReturn.append("\n");
        toReturn.append("Name: ");
        toReturn.append(objName);
        toReturn.append("\n");
        toReturn.append("MIB Name: ");
        toReturn.append(mibName);
        return toReturn.toString();
    }

}
