/*
 * Enumerates the feature areas a role rule can name, from ALL (value 0) to XML (value 20), as
 * DescrBase members that each carry an int value, a label and a description. Lookups go by value
 * through _ValueMap, by label through the lazily built _LabelMap, and by position through _All.
 * extendWith appends new members to all three at run time.
 */
package com.cisco.nm.dice.pkgs.features.rbac.dm;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class RoleFeatureType extends DescrBase {
  static final long serialVersionUID = -4763238605719389509L;

    /**
     * Must be initialized before the constants below, because static initializers run top to
     * bottom and every constant passes this map to the DescrBase constructor.
     */
    static private Map _ValueMap = new HashMap();
    /**
     * Built from whatever _All holds at the moment lookupEnum(String) or extendWith first needs
     * it.
     */
    static private Map _LabelMap = null;

    private RoleFeatureType() {}

    private RoleFeatureType(int value, String label, String descr)
    {
        super(_ValueMap,value,label,descr);
    }

    static public void extendWith(int[] values, String[] labels, String[] descrs) throws Exception {
        if(_LabelMap == null) { _LabelMap = constructLabelMap(_All); }

        // tmp is sized for the case where every label is new; _All is cut down to dst at the end.
        RoleFeatureType[] tmp = new RoleFeatureType[_All.length + labels.length];
        System.arraycopy(_All,0,tmp,0,_All.length);
        int dst = _All.length;
        // _All is never empty here, so the last element exists. Its value, 20 for XML before any
        // extension, is where implicit numbering continues.
        int value = _All[_All.length - 1]._value;

        for(int i = 0; i < labels.length; i++) {
            String label = labels[i];
            // values may be shorter than labels: with _All unchanged, values {30} and labels
            // {"X","Y","Z"} give X=30, Y=31 and Z=32.
            if(i < values.length) value = values[i];
            else value ++;

            RoleFeatureType e = new RoleFeatureType();
            e._value = value;
            e._label = label;
            // The new member's index is the size of _ValueMap taken before the member is added.
            e._index = _ValueMap.size();
            if(i < descrs.length) e._descr = descrs[i];

            Object o = _ValueMap.get(new Integer(value));
            if(o != null) {
                if(!((RoleFeatureType)o)._label.equals(label)) {
                    throw new Exception("inconsistent enumeration extension " + e.toAsn1String());
                }
            }
            else {
                // A new value whose label is already taken throws, which keeps every label in
                // _LabelMap unique.
                if(_LabelMap.get(label) != null) {
                    throw new Exception("label of enumeration " + e.toAsn1String() + " already defined");
                }
                _LabelMap.put(label,e);
                _ValueMap.put(new Integer(value),e);
                tmp[dst++] = e;
            }
        } // for
        _All = new RoleFeatureType[dst];
        System.arraycopy(tmp,0,_All,0,dst);
    }

    protected Base lookup(int value) { return (Base)_ValueMap.get(new Integer(value)); }
    protected Base lookup(String label) { return lookupEnum(label); }

    static public RoleFeatureType lookupEnum(String label) {
        if(_LabelMap == null) { _LabelMap = constructLabelMap(_All); }
     return (RoleFeatureType)_LabelMap.get(label);
    }

    static public RoleFeatureType lookupEnum(int value) { return (RoleFeatureType)_ValueMap.get(new Integer(value)); }

    static public String lookupLabel(int value) {
        Object o = _ValueMap.get(new Integer(value));
        // An unknown value gives a readable placeholder instead of null, e.g. 99 becomes
        // "RoleFeatureType(99)".
        return o == null ? "RoleFeatureType(" + value + ")" : ((RoleFeatureType)o)._label;
    }

    /**
     * Position-based lookup used by the column and field classes; a null or out-of-range index
     * gives null, so 19 gives VIP and 21 gives null before any extension.
     */
    static public RoleFeatureType lookupIndex(Integer index) {
        if(index != null) {
            final int i = index.intValue();
            if(0 <= i && i < _All.length) { return _All[i]; }
        }
        return null;
    }

    static public RoleFeatureType[] getAll() { return _All; }
    static public String toAsn1Syntax() { return Base.toAsn1Syntax(_All); }

    /**
     * Descriptions can differ from labels: VIP is described as "VirtualServer" and ACL as
     * "AccessList". The field class lists descriptions and the column class lists labels.
     */
    static public final RoleFeatureType ALL = new RoleFeatureType(0, "ALL", "All");
    static public final RoleFeatureType AAA = new RoleFeatureType(1, "AAA", "TrippleAAA");
    static public final RoleFeatureType ACL = new RoleFeatureType(2, "ACL", "AccessList");
    static public final RoleFeatureType CONNECTION = new RoleFeatureType(3, "CONNECTION", "Connection");
    static public final RoleFeatureType DHCP = new RoleFeatureType(4, "DHCP", "DHCP");
    static public final RoleFeatureType FAULTTOLERANT = new RoleFeatureType(5, "FAULTTOLERANT", "Fault-Tolerant");
    static public final RoleFeatureType FILTERING = new RoleFeatureType(6, "FILTERING", "Filtering");
    static public final RoleFeatureType INSPECT = new RoleFeatureType(7, "INSPECT", "Inspect");
    static public final RoleFeatureType INTERFACE = new RoleFeatureType(8, "INTERFACE", "Interface");
    static public final RoleFeatureType LOADBALANCE = new RoleFeatureType(9, "LOADBALANCE", "Loadbalance");
    static public final RoleFeatureType NAT = new RoleFeatureType(10, "NAT", "NAT");
    static public final RoleFeatureType PROBE = new RoleFeatureType(11, "PROBE", "Probe");
    static public final RoleFeatureType REAL = new RoleFeatureType(12, "REAL", "Real");
    static public final RoleFeatureType REALINSERVICE = new RoleFeatureType(13, "REALINSERVICE", "Real-Inservice");
    static public final RoleFeatureType ROUTING = new RoleFeatureType(14, "ROUTING", "Routing");
    static public final RoleFeatureType SERVERFARM = new RoleFeatureType(15, "SERVERFARM", "ServerFarm");
    static public final RoleFeatureType SNMP = new RoleFeatureType(16, "SNMP", "SNMP");
    static public final RoleFeatureType STICKY = new RoleFeatureType(17, "STICKY", "Sticky");
    static public final RoleFeatureType SYSLOG = new RoleFeatureType(18, "SYSLOG", "Syslog");
    static public final RoleFeatureType VIP = new RoleFeatureType(19, "VIP", "VirtualServer");
    static public final RoleFeatureType XML = new RoleFeatureType(20, "XML", "XML");

    /**
     * Array order is the index order seen by lookupIndex. It currently follows values 0 to 20, so
     * for these members index and value coincide.
     */
    static private RoleFeatureType[] _All = new RoleFeatureType[] {
      ALL,
      AAA,
      ACL,
      CONNECTION,
      DHCP,
      FAULTTOLERANT,
      FILTERING,
      INSPECT,
      INTERFACE,
      LOADBALANCE,
      NAT,
      PROBE,
      REAL,
      REALINSERVICE,
      ROUTING,
      SERVERFARM,
      SNMP,
      STICKY,
      SYSLOG,
      VIP,
      XML
    }; // _All;

    /**
     * Compile-time copies of the constructor values, usable as switch case labels; changing one
     * side without the other breaks that match.
     */
    static public final int ALL_Val = 0;
    static public final int AAA_Val = 1;
    static public final int ACL_Val = 2;
    static public final int CONNECTION_Val = 3;
    static public final int DHCP_Val = 4;
    static public final int FAULTTOLERANT_Val = 5;
    static public final int FILTERING_Val = 6;
    static public final int INSPECT_Val = 7;
    static public final int INTERFACE_Val = 8;
    static public final int LOADBALANCE_Val = 9;
    static public final int NAT_Val = 10;
    static public final int PROBE_Val = 11;
    static public final int REAL_Val = 12;
    static public final int REALINSERVICE_Val = 13;
    static public final int ROUTING_Val = 14;
    static public final int SERVERFARM_Val = 15;
    static public final int SNMP_Val = 16;
    static public final int STICKY_Val = 17;
    static public final int SYSLOG_Val = 18;
    static public final int VIP_Val = 19;
    static public final int XML_Val = 20;
} // RoleFeatureType
