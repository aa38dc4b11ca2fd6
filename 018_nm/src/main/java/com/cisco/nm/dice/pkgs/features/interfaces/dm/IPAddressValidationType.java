/*
 * Defines a closed set of IP address validation modes, excludeDefault and additional, as constants
 * of DescrBase that can be looked up by value, label or index. Value lookups use _ValueMap, which
 * the constructor passes to DescrBase, and label lookups use _LabelMap, built from _All on first
 * use. extendWith can add further entries at runtime, enlarging both maps and _All.
 */
package com.cisco.nm.dice.pkgs.features.interfaces.dm;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class IPAddressValidationType extends DescrBase {

    static final long serialVersionUID = -4763238605719389509L;
    
    /**
     * Declared before the constants so it is already non-null when their static initializers pass
     * it to the DescrBase constructor.
     */
    private static Map _ValueMap = new HashMap();

    /**
     * Built lazily from _All, so it must be built before any extension adds labels, which
     * extendWith ensures first.
     */
    private static Map _LabelMap = null;

    public final static int excludeDefault_Val = 1;

    public final static int additional_Val = 2;

    private IPAddressValidationType() {
    }

    private IPAddressValidationType(int value, String label, String descr) {
        super(_ValueMap, value, label, descr);
    }

    /**
     * Missing values continue from the previous one: with _All ending at additional (2), labels
     * {"a","b"} and an empty values array become 3 and 4. A value already present with the same
     * label is skipped without error; a value with a different label, or a new value whose label
     * is taken, throws.
     */
    public static void extendWith(int[] values, String[] labels, String[] descrs) throws Exception {
        if (_LabelMap == null) _LabelMap = constructLabelMap(_All);
        IPAddressValidationType[] tmp = new IPAddressValidationType[_All.length+labels.length];
        System.arraycopy(_All,0,tmp,0,_All.length);
        int dst = _All.length;
        int value = _All[_All.length-1]._value;
        for (int i=0; i < labels.length; i++) {
            String label = labels[i];
            if (i < values.length)
                value = values[i];
            else
                value += 1;
            IPAddressValidationType e = new IPAddressValidationType();
            e._value = value;
            e._label = label;
            // The index is the map size before insertion, so new entries are numbered after the
            // existing ones, matching their position in _All.
            e._index = _ValueMap.size();
            if (i < descrs.length)
                e._descr = descrs[i]; 
            Object o = _ValueMap.get(new Integer(value));
            if (o != null) {
                if (!((IPAddressValidationType)o)._label.equals(label))
                    throw new Exception("inconsistent enumeration extension "+e.toAsn1String());
            } else {
                o = _LabelMap.get(label);
                if (o != null) {
                    throw new Exception("label of enumeration "+e.toAsn1String()+" already defined");
                } else {
                    _ValueMap.put(new Integer(value), e);
                    _LabelMap.put(label, e);
                    tmp[dst++] = e;
                }
            }
        }
        // tmp was sized for every label, so it is trimmed to the entries actually added, dropping
        // slots left by skipped duplicates.
        _All = new IPAddressValidationType[dst];
        System.arraycopy(tmp,0,_All,0,dst);
    }

    protected Base lookup(int value) {
        return (Base) _ValueMap.get(new Integer(value));
    }

    protected Base lookup(String label) {
        return lookupEnum(label);
    }

    public static IPAddressValidationType lookupEnum(String label) {
        if (_LabelMap == null) _LabelMap = constructLabelMap(_All);
        return (IPAddressValidationType) _LabelMap.get(label);
    }

    public static IPAddressValidationType lookupEnum(int value) {
        return (IPAddressValidationType) _ValueMap.get(new Integer(value));
    }

    public static String lookupLabel(int value) {
        Object o = _ValueMap.get(new Integer(value));
        // An unknown value returns a readable placeholder with the number in it instead of null.
        return (o == null) ? ("IPAddressValidationType(" + value + ")") 
            : ((IPAddressValidationType) o)._label;
    }

    public static IPAddressValidationType lookupIndex(Integer index) {
        if (index != null) {
            int i = index.intValue();
            // A null or out-of-range index gives null rather than an exception.
            if (0 <= i && i < _All.length) return _All[i];
        }
        return null;
    }

    public static IPAddressValidationType[] getAll() {
        return _All;
    }

    public static String toAsn1Syntax() {
        return Base.toAsn1Syntax(_All);
    }

    /** 
     * IP Address Validation. Either exclude the Default Interface Model
     * Verify Subnet Overlap Check or do the validation along with the
     * Default Interface Model Verify Subnet Overlap Check.
     */

    public final static IPAddressValidationType excludeDefault =
        new IPAddressValidationType(excludeDefault_Val, "excludeDefault", "Exclude_Default_Interface_Model_Verify_Subnet_Overlap_Check");

    public final static IPAddressValidationType additional =
        new IPAddressValidationType(additional_Val, "additional", "Do_The_Validation_Along_With_Default_Interface_Model_Verify_Subnet_Overlap_Check");

    /**
     * Static initializers run in source order, so both constants exist when this array is built.
     */
    private static IPAddressValidationType[] _All = { excludeDefault, additional, };
}
