/*
 * Enumeration of management protocol kinds on DescrBase: six fixed constants with a number, label
 * and description, plus any added by extendWith. Lookup goes by number through _ValueMap, by label
 * through _LabelMap, built lazily from _All on first use, or by position in _All. extendWith
 * updates all three together.
 */
package com.cisco.nm.xms.xdi.ags.system;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class SysMgmtType extends DescrBase {
	
    static final long serialVersionUID = -4763238605719389509L;
    
    /**
     * Created before the constants below, since each constructor passes it to DescrBase; _LabelMap
     * stays null until a label lookup or extension.
     */
    private static Map _ValueMap = new HashMap();
    private static Map _LabelMap = null;    
    public static final int other_Val = 1;
    public static final int snmpV1_Val = 2;
    public static final int smux_Val = 3;
    public static final int snmpV2V1_Val = 4;
    public static final int snmpV2cV1_Val = 5;
    public static final int snmpV3V2cV1_Val = 6;

    private SysMgmtType () { super(); }

    private SysMgmtType (int value, String label, String descr) {
        super(_ValueMap, value, label, descr);
    }        
    
    /**
     * Adds one entry per label; values and descrs may be shorter, so missing values count up from
     * the previous one and missing descriptions stay unset.
     */
    public static void extendWith(int[] values, String[] labels, String[] descrs) throws Exception {
        if (_LabelMap == null) _LabelMap = Base.constructLabelMap(_All);
        SysMgmtType[] tmp = new SysMgmtType[_All.length+labels.length];
        System.arraycopy(_All, 0, tmp, 0, _All.length);
        int dst = _All.length;
        // Counting starts at the last value in _All, 6 for the fixed set: labels {a, b} with no
        // values give 7 and 8, with values {10} they give 10 and 11.
        int value = _All[_All.length-1]._value;
        for (int i=0; i < labels.length; i++) {
        	String label = labels[i];
            if   (i < values.length) value = values[i];
            else                     value++;
            SysMgmtType e = new SysMgmtType();
            e._value = value;
            e._label = label;
            e._index = _ValueMap.size();
            if (i < descrs.length)
                e._descr = descrs[i];
            Object o = _ValueMap.put(new Integer(value), e);
            // A value already present is put back; a matching label is skipped without being
            // appended, a different label throws.
            if (o != null) {
                _ValueMap.put(new Integer(value), o);
                if (!((SysMgmtType)o)._label.equals(label))
                    throw new Exception("inconsistent enumeration extension " + e.toAsn1String());
            } else {
                // A new value under a label already in use is removed before throwing.
                if (_LabelMap.containsKey(label)) {
                    _ValueMap.remove(new Integer(value));
                    throw new Exception("label of enumeration "+e.toAsn1String()+" already defined");
                }
                _LabelMap.put(label, e);
                tmp[dst++] = e;
            }
        }
        // _All is replaced only after the loop, trimmed to the entries added.
        _All = new SysMgmtType[dst];
        System.arraycopy(tmp, 0, _All, 0, dst);
    }

    protected Base lookup(int value) {
        return (Base) _ValueMap.get(new Integer(value));
    }

    protected Base lookup(String label) {
        return lookupEnum(label);
    }

    public static SysMgmtType lookupEnum(String label) {
        if (_LabelMap == null) _LabelMap = Base.constructLabelMap(_All);
        return (SysMgmtType) _LabelMap.get(label);
    }

    public static SysMgmtType lookupEnum(int value) {
        return (SysMgmtType) _ValueMap.get(new Integer(value));
    }

    public static String lookupLabel(int value) {
        Object o = _ValueMap.get(new Integer(value));
        return (o == null) ? "SysMgmtType("+value+")" : ((SysMgmtType)o)._label;
    }

    /**
     * Indexes _All by position, not value: 0 gives other, whose value is 1; null or out of range
     * gives null.
     */
    public static SysMgmtType lookupIndex(Integer index) {
        if (index != null && 0 <= index && index < _All.length)
            return _All[index];
        return null;
    }

    public static SysMgmtType[] getAll() { return _All; }

    public static String toAsn1Syntax() { return Base.toAsn1Syntax(_All); }

    public static final SysMgmtType other
          = new SysMgmtType(other_Val, "other", "none of the following");
    public static final SysMgmtType snmpV1
          = new SysMgmtType(snmpV1_Val, "snmpV1", "Simple Network Management Protocol");
    public static final SysMgmtType smux
          = new SysMgmtType(smux_Val, "smux", "SNMP MUX sub-agent");
    public static final SysMgmtType snmpV2V1
          = new SysMgmtType(snmpV2V1_Val, "snmpV2V1", "Bi-lingual SNMP, Ver 2 and 1");
    public static final SysMgmtType snmpV2cV1
          = new SysMgmtType(snmpV2cV1_Val, "snmpV2cV1", "Bi-lingual SNMP, V2c and V1");
    public static final SysMgmtType snmpV3V2cV1
          = new SysMgmtType(snmpV3V2cV1_Val, "snmpV3V2cV1", "SNMPv3, SNMPv2c and SNMPv1");

    /**
     * Declared after the constants because static fields initialize in text order; its order fixes
     * lookupIndex positions.
     */
    private static SysMgmtType[] _All = { other, snmpV1, smux, snmpV2V1, snmpV2cV1, snmpV3V2cV1 };

}
