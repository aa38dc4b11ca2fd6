/*
 * Lists the trunk encapsulation choices dot1q, isl and negotiate as enumeration objects, each with
 * a value, a label and a description. Field order drives the setup: _ValueMap must exist before
 * the constants, whose constructor passes it to DescrBase, and _All, declared last, fixes each
 * constant's position. Callers resolve a value with lookupEnum(int) or lookupLabel, a label with
 * lookupEnum(String), and a stored position with lookupIndex. extendWith can grow the set later.
 */
package com.cisco.nm.dice.pkgs.features.interfaces.dm;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public
final class TrunkEncapType
    extends DescrBase
{
    static final long serialVersionUID = -4763238605719389509L;

    // must be initialized before the constants below register themselves
    private static Map _ValueMap = new HashMap();
    private static Map _LabelMap = null;

    // enumeration implementation

    private TrunkEncapType() {
    }

    private TrunkEncapType(int value, java.lang.String label, java.lang.String descr) {
	super(_ValueMap, value, label, descr);
    }

    public static void extendWith(
        int[] values,
        java.lang.String[] labels,
        java.lang.String[] descrs
    )
        throws java.lang.Exception
    {
        // _LabelMap is built lazily from _All, so it must be filled here before new labels are
        // checked and registered against it.
        if (_LabelMap == null) _LabelMap = constructLabelMap(_All);
	TrunkEncapType[] tmp = new TrunkEncapType[_All.length+labels.length];
        System.arraycopy(_All, 0, tmp, 0, _All.length);
        int dst = _All.length;
	// Seed for numbering: with negotiate at 3 as the last entry, labels given without values
	// become 4, 5 and so on.
	int value = _All[_All.length - 1]._value;
        for (int i = 0; i < labels.length; i++) {
            java.lang.String label = labels[i];
            if (i < values.length) {
                value = values[i];
            } else {
                value = value + 1;
            }
            TrunkEncapType e = new TrunkEncapType();
            e._value = value;
            e._label = label;
            // The new entry's index is the number of values mapped before it is added.
            e._index = _ValueMap.size();
            if (i < descrs.length) e._descr = descrs[i];
            Object o = _ValueMap.get(new java.lang.Integer(value));
            if (o != null) {
                // A matching value with the same label counts as already present and is skipped; a
                // matching value with another label is an error.
                if (!((TrunkEncapType)o)._label.equals(label)) {
                    throw new java.lang.Exception("inconsistent enumeration extension "+e.toAsn1String());
                }
            } else {
                o = _LabelMap.get(label);
                if (o != null) {
                    throw new java.lang.Exception("label of enumeration "+e.toAsn1String()+" already defined");
                } else {
                    _LabelMap.put(label, e);
                    _ValueMap.put(new java.lang.Integer(value), e);
                    tmp[dst++] = e;
                }
             }
        }
        // tmp was sized for every label, but skipped labels leave gaps at the end, so only the
        // first dst slots are kept.
        _All = new TrunkEncapType[dst];
        System.arraycopy(tmp, 0, _All, 0, dst);
    }

    protected Base lookup(int value) {
        return (Base)_ValueMap.get(new java.lang.Integer(value));
    }

    protected Base lookup(java.lang.String label) {
        return lookupEnum(label);
    }

    public static TrunkEncapType lookupEnum(java.lang.String label) {
        if (_LabelMap == null) _LabelMap = constructLabelMap(_All);
	return (TrunkEncapType)_LabelMap.get(label);
    }

    public static TrunkEncapType lookupEnum(int value) {
	return (TrunkEncapType)_ValueMap.get(new java.lang.Integer(value));
    }

    // look up a label (given its value). 
    // Return a placeholder with the value if not found.
    public static java.lang.String lookupLabel(int value) {
        java.lang.Object o = _ValueMap.get(new java.lang.Integer(value));
        return (o == null) ? ("TrunkEncapType("+value+")") : ((TrunkEncapType)o)._label;
    }

    // look up an enumeration (given its index). 
    // Return null if not found.
    public static TrunkEncapType lookupIndex(java.lang.Integer index) {
        if (index != null) {
            int i = index.intValue();
            // Null, negative and too-large indexes all fall through to null.
            if (0 <= i && i < _All.length) return _All[i];
        }
        return null;
    }

    /**
     * Hands out the internal array itself, so a caller writing into it alters what lookupIndex
     * returns.
     */
    public static TrunkEncapType[] getAll() {
	return _All;
    }

    public static java.lang.String toAsn1Syntax() {
	return Base.toAsn1Syntax(_All);
    }

    /**
     * dot1q_Val is a compile-time constant, so this use ahead of its declaration still sees 1.
     */
    public static final TrunkEncapType dot1q = new TrunkEncapType(TrunkEncapType.dot1q_Val, "dot1q", "Dot1Q");
    public static final int isl_Val = 2;
    public static final TrunkEncapType isl = new TrunkEncapType(isl_Val, "isl", "ISL");
    public static final int negotiate_Val = 3;
    public static final TrunkEncapType negotiate = new TrunkEncapType(negotiate_Val, "negotiate", "Negotiate");
    public static final int dot1q_Val = 1;

    private static TrunkEncapType[] _All = {
	dot1q, isl, negotiate
    };
}
