/*
 * Defines the X.500 RDN attribute kinds as singleton instances, each with an int value, a label
 * and a description, and lets more be added at run time. Entries are found by value through
 * _ValueMap, by label through _LabelMap, and by position through _All. _LabelMap is built lazily
 * from _All on first use. Static fields initialize in textual order, so _ValueMap exists before
 * the constants are built, and _All is filled only after all of them exist.
 */
package com.cisco.nm.dice.pkgs.features.pki.dm.cert;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("unchecked")
public final class X500RDNType extends DescrBase {
    static final long serialVersionUID = -4763238605719389509L;

    /**
     * Must stay declared above the constants. Each constructor call passes it to DescrBase, and a
     * later declaration would hand over null.
     */
    private static Map _ValueMap = new HashMap();
    /**
     * Null until extendWith or lookupEnum(String) builds it from _All; both check for null before
     * use.
     */
    private static Map _LabelMap = null;

    /**
     * Used only by extendWith, which sets value, label, index and description directly and
     * registers the entry in both maps itself.
     */
    private X500RDNType() {}

    /**
     * Passes value, label and description, together with _ValueMap, to DescrBase; only the
     * constants declared below use it.
     */
    private X500RDNType(int value, String label, String descr) { super(_ValueMap, value, label, descr); }

    /**
     * Appends new entries after the existing ones. Where values runs short, a label takes the
     * previous value plus one, and where descrs runs short the description stays unset. Example:
     * with UNKNOWN last at 11, values {20} and labels {"A","B"} give A=20 and B=21; with values
     * empty they give A=12 and B=13.
     */
    public static void extendWith(int[] values, String[] labels, String[] descrs) throws Exception {
        if (_LabelMap == null)
            _LabelMap = Base.constructLabelMap(_All);
        X500RDNType[] tmp = new X500RDNType[_All.length + labels.length];
        System.arraycopy(_All, 0, tmp, 0, _All.length);
        int dst = _All.length;
        // Numbering for labels without a value continues from the current last entry.
        int value = _All[_All.length - 1]._value;
        for (int i = 0; i < labels.length; ++i) {
            String label = labels[i];
            if (i < values.length)
                value = values[i];
            else
                value = value + 1;
            X500RDNType e = new X500RDNType();
            e._value = value;
            e._label = label;
            // The index is the count of values already in _ValueMap when the entry is created.
            e._index = _ValueMap.size();
            if (i < descrs.length)
                e._descr = descrs[i];
            // A value already present with the same label is skipped without error, so repeating
            // an extension adds nothing; a different label throws. Entries added before a throw
            // stay in both maps, while _All keeps its old contents.
            Object o = _ValueMap.get(new Integer(value));
            if (o != null) {
                if (! ((X500RDNType)  o)._label.equals(label))
                    throw new Exception("inconsistent enumeration extension "+e.toAsn1String());
            } else {
                // A new value may not reuse an existing label.
                if (_LabelMap.get(label) != null)
                    throw new Exception("label of enumeration "+e.toAsn1String()+" already defined");
                _LabelMap.put(label, e);
                _ValueMap.put(new Integer(value), e);
                tmp[dst++] = e;
            }
        }
        // Trims tmp to the entries actually added, dropping the slots reserved for skipped
        // duplicates.
        _All = new X500RDNType[dst];
        System.arraycopy(tmp, 0, _All, 0, dst);
    }

    protected Base lookup(int value) { return (Base)_ValueMap.get(new Integer(value)); }

    /**
     * Instance hook for DescrBase; it delegates to lookupEnum, which builds _LabelMap if needed.
     */
    protected Base lookup(String label) { return lookupEnum(label); }

    /**
     * Builds _LabelMap on the first call. Labels are case-sensitive map keys, and an unknown label
     * returns null.
     */
    public static X500RDNType lookupEnum(String label) {
        if (_LabelMap == null)
            _LabelMap = Base.constructLabelMap(_All);
        return (X500RDNType) _LabelMap.get(label);
    }

    public static X500RDNType lookupEnum(int value) {
        return (X500RDNType) _ValueMap.get(new Integer(value));
    }

    public static String lookupLabel(int value) {
        Object o = _ValueMap.get(new Integer(value));
        // An unknown value yields a synthetic label instead of null; for example, 42 gives
        // "X500RDNType(42)".
        return (o == null) ? "X500RDNType("+value+")" : ((X500RDNType) o)._label;
    }

    /**
     * Returns null for a null or out-of-range index rather than throwing. X500RDNTypeColumn and
     * X500RDNTypeField pass their stored indexes here.
     */
    public static X500RDNType lookupIndex(Integer index) {
        if ((index != null) && (0 <= index) && (index < _All.length))
            return _All[index];
        return null;
    }

    /**
     * Returns the live array, not a copy. extendWith replaces it with a new array, so anyone
     * holding an earlier result keeps the old entries.
     */
    public static X500RDNType[] getAll() { return _All; }
    public static String toAsn1Syntax() { return Base.toAsn1Syntax(_All); }

    public static final X500RDNType MULTIVALUED
            = new X500RDNType(0, "MULTIVALUED", "MULTIVALUED");

    public static final X500RDNType CN
            = new X500RDNType(1, "CN", "Common Name");

    public static final X500RDNType L
            = new X500RDNType(2, "L", "Locality");

    public static final X500RDNType ST
            = new X500RDNType(3, "ST", "State");

    public static final X500RDNType O
            = new X500RDNType(4, "O", "Organization");

    public static final X500RDNType OU
            = new X500RDNType(5, "OU", "Organization Unit");

    public static final X500RDNType C
            = new X500RDNType(6, "C", "Country Code");

    public static final X500RDNType EA
            = new X500RDNType(7, "EA", "Email Address");

    public static final X500RDNType unstructuredName
            = new X500RDNType(8, "unstructuredName", "Unstructured Name");

    public static final X500RDNType unstructuredIPAddress
            = new X500RDNType(9, "unstructuredIPAddress", "Unstructured IP Address");

    public static final X500RDNType serialNumber
            = new X500RDNType(10, "serialNumber", "Serial Number");

    public static final X500RDNType UNKNOWN
            = new X500RDNType(11, "UNKNOWN", "UNKNOWN");

    /**
     * Int copies of the values above, usable as compile-time constants; each must match its
     * instance's value.
     */
    public static final int MULTIVALUED_Val = 0;
    public static final int CN_Val = 1;
    public static final int L_Val = 2;
    public static final int ST_Val = 3;
    public static final int O_Val = 4;
    public static final int OU_Val = 5;
    public static final int C_Val = 6;
    public static final int EA_Val = 7;
    public static final int unstructuredName_Val = 8;
    public static final int unstructuredIPAddress_Val = 9;
    public static final int serialNumber_Val = 10;
    public static final int UNKNOWN_Val = 11;

    /**
     * Array order sets each constant's position for lookupIndex. It is declared after the
     * constants so that it captures built instances rather than nulls.
     */
    private static X500RDNType[] _All = {
            MULTIVALUED,
            CN,
            L,
            ST,
            O,
            OU,
            C,
            EA,
            unstructuredName,
            unstructuredIPAddress,
            serialNumber,
            UNKNOWN
    };
}
