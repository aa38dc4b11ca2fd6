package com.cisco.nm.pal.snmp.mibxml;

import com.cisco.nm.pal.snmp.mibdata.MibObject;
import com.cisco.nm.pal.snmp.mibdata.MibTrap;
import com.cisco.nm.pal.snmp.mibdata.MibVariable;

import java.util.List;

/**
 * MibTrapXML is a MIB leaf node starting point that extends BaseMibObjectXML and implements MibTrap.  This class 
 * is primarily a wrapper of the base implementation, and represents a leaf node in the MIB tree that represents a 
 * trap.
 * @see MibTrap
 *
 */
public class MibTrapXML extends BaseMibObjectXML implements MibTrap {
	
	public MibTrapXML(String name, String oid, String description) {
		this(name, oid, description, null, null, null);
	}
	public MibTrapXML(String name, String oid, String description, MibObject parent) {
		this(name, oid, description, parent, null, null);
	}
	public MibTrapXML(String name, String oid, String description, MibObject parent, List<MibObject> childObjs) {
		this(name, oid, description, parent, childObjs, null);
	}
	
	/**
	 * All shorter constructors end here; null parent, children or mib are passed straight to the
	 * base class.
	 */
	public MibTrapXML(String name, String oid, String description, MibObject parent, List<MibObject> childObjs, final String mib) {
		super(name, oid, description, parent, childObjs, mib);
	}
	public List<MibVariable> getVarbinds() {
		// Unchecked cast: every child is assumed to be a MibVariable, and a wrong element fails
		// only when it is read as one.
		return (List<MibVariable>) this.getChildren();
	}
}
