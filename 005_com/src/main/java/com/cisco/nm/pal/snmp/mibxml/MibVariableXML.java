/*
 * Models a MIB variable node that adds SNMP type information, a readability flag and a map from
 * integer values to enum labels to the base object. Each shorter constructor passes null for the
 * missing parent, children or MIB and reaches the full one. The enum map starts empty, and
 * setEnumValues replaces it whole.
 */
package com.cisco.nm.pal.snmp.mibxml;

import com.cisco.nm.pal.snmp.PalSNMPTypeInfo;
import com.cisco.nm.pal.snmp.mibdata.MibObject;
import com.cisco.nm.pal.snmp.mibdata.MibVariable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * MibVariableXML represents a SNMP MIB variable and implements MibVariable.
 * 
 *
 */
public class MibVariableXML extends BaseMibObjectXML implements MibVariable {
	
	private PalSNMPTypeInfo type;
	
	private boolean readable;
	
	private Map<Integer, String> enumValues;
	

	
	public MibVariableXML(String name, String oid, String description, PalSNMPTypeInfo typeInfo, boolean canRead) {
		this(name, oid, description, null, null, null, typeInfo, canRead);
	}
	
	public MibVariableXML(String name, String oid, String description, MibObject parent, PalSNMPTypeInfo typeInfo, boolean canRead) {
		this(name, oid, description, parent, null, null,  typeInfo, canRead);
	}
	
	public MibVariableXML(String name, String oid, String description, MibObject parent, List<MibObject> childObjs, PalSNMPTypeInfo typeInfo, boolean canRead) {
		this(name, oid, description, parent, childObjs, null,  typeInfo, canRead);
	}
		
	public MibVariableXML(String name, String oid, String description, MibObject parent, List<MibObject> childObjs, final String mib, PalSNMPTypeInfo typeInfo, boolean canRead) {
		super(name, oid, description, parent, childObjs, mib);
		type=typeInfo;
		readable= canRead;
		enumValues = new HashMap<Integer, String>();
	}
	
	public PalSNMPTypeInfo getTypeInfo() {
		return type;
	}
	
	public boolean canRead() {
		return readable;
	}
	@Override
	public boolean isEnum() {
		// Delegates to the type info, so a variable built with a null typeInfo throws a
		// NullPointerException here.
		return type.isEnum();
	}
	
	/**
	 * Returns the stored map itself, so changes the caller makes to it are seen by this variable.
	 */
	public Map<Integer, String> getEnumValues() {
		return enumValues;
	}
	
	public void setEnumValues(Map<Integer, String> enums) {
		enumValues = enums;
	}

}
