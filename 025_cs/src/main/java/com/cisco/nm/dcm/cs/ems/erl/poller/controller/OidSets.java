package com.cisco.nm.dcm.cs.ems.erl.poller.controller;

import com.cisco.nm.dcm.cs.platform.monitor.api.MonitorType;

import java.util.HashMap;
import java.util.Vector;

/**
 * Groups the OIDs for one poll: scalar ones, columnar lists, and a map from OID back to attribute.
 */
public class OidSets {
    private Vector<String> scalarOids = null;
    private Vector<String[]> colunmnarOidsSet = null;
    private HashMap<String, MonitorType> origRequestAttrSet = null;
    private HashMap<String, String> oid2AttributeMap = null; // Mapping from the oid to attribute

    public OidSets() {
        scalarOids = new Vector<String>();
        colunmnarOidsSet = new Vector<String[]>();
        origRequestAttrSet = new HashMap<String, MonitorType>();
        oid2AttributeMap = new HashMap<String, String>();
    }

    public String[] getScalarOids() {
        // Each call builds a new array, with ".0" appended to each scalar OID.
        String sctValues[] = new String[scalarOids.size()];

        int i  = 0;
        for(i = 0; i < scalarOids.size(); i++) {
	    // ".0" names the scalar instance, so "1.3.6.1.2.1.1.3" becomes "1.3.6.1.2.1.1.3.0".
	    sctValues[i] = scalarOids.get(i) + ".0";
        }
        return sctValues;
    }

    /**
     * Returns the live vector, so changes by the caller show up here.
     */
    public Vector getColunmnarOidsSet() {
	return colunmnarOidsSet;
    }

    public HashMap<String, MonitorType> getOrigRequestAttrSet() {
	return origRequestAttrSet;
    }

    public void addScalarOid(String oid) {
	scalarOids.add(oid);
    }

    public void addColunmnarOids(String[] oidList) {
	colunmnarOidsSet.add(oidList);
    }

    public void setOrigRequestAttrSet(HashMap<String, MonitorType>  attributeTypeList) {
	// Replaces the map built in the constructor; a null argument leaves this field null.
	origRequestAttrSet = attributeTypeList;
    }

    public void add2OidAttributeMap(String oid, String attribute) {
        if ((oid != null) && (attribute != null)) {
            // Stored with a leading dot, so lookups must use ".1.2.3", not "1.2.3"; an OID that
            // has one already (MibStore's names resolve to ".1.2.3") keeps it. Pairs with a null
            // OID or attribute are skipped.
            oid2AttributeMap.put(oid.startsWith(".") ? oid : "." + oid, attribute);
        }
    }

    public HashMap<String, String> getOidAttributeMap() {
        return oid2AttributeMap; 
    }
}
