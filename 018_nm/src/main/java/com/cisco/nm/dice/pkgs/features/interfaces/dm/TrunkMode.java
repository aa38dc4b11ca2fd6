/*
 * Represents the trunking modes static, dynamic auto and dynamic desirable as enumeration objects,
 * each with an int value, a label and a description; TrunkModeField resolves one by position.
 * Static fields initialize in order, so _ValueMap is ready when each constant registers through
 * the DescrBase constructor, and _All is built after all of them. Value lookups read _ValueMap,
 * and label lookups read _LabelMap, which is created from _All on first need. Position lookups
 * read _All, which extendWith replaces when it adds entries.
 */
package com.cisco.nm.dice.pkgs.features.interfaces.dm;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public
final class TrunkMode
    extends DescrBase
{
    static final long serialVersionUID = -4763238605719389509L;

    // must be initialized before the constants below register themselves
    private static Map _ValueMap = new HashMap();
    private static Map _LabelMap = null;

    // enumeration implementation

    private TrunkMode() {
    }

    private TrunkMode(int value, java.lang.String label, java.lang.String descr) {
	super(_ValueMap, value, label, descr);
    }

    /**
     * Extends the set in place. For entry i, values[i] is used when present, otherwise the
     * previous value plus one. Starting from dynamic_desirable at 3, extendWith(new int[0], {"x"},
     * new String[0]) gives x the value 3+1 = 4 and sets no description.
     */
    public static void extendWith(
        int[] values,
        java.lang.String[] labels,
        java.lang.String[] descrs
    )
        throws java.lang.Exception
    {
        if (_LabelMap == null) _LabelMap = constructLabelMap(_All);
	TrunkMode[] tmp = new TrunkMode[_All.length+labels.length];
        System.arraycopy(_All, 0, tmp, 0, _All.length);
        int dst = _All.length;
	int value = _All[_All.length - 1]._value;
        for (int i = 0; i < labels.length; i++) {
            java.lang.String label = labels[i];
            if (i < values.length) {
                value = values[i];
            } else {
                value = value + 1;
            }
            TrunkMode e = new TrunkMode();
            e._value = value;
            e._label = label;
            e._index = _ValueMap.size();
            if (i < descrs.length) e._descr = descrs[i];
            // An existing value is accepted only with an identical label and is then not added
            // again; otherwise the extension throws.
            Object o = _ValueMap.get(new java.lang.Integer(value));
            if (o != null) {
                if (!((TrunkMode)o)._label.equals(label)) {
                    throw new java.lang.Exception("inconsistent enumeration extension "+e.toAsn1String());
                }
            } else {
                // Reached only for a new value; it fails when the label already belongs to another
                // entry.
                o = _LabelMap.get(label);
                if (o != null) {
                    throw new java.lang.Exception("label of enumeration "+e.toAsn1String()+" already defined");
                } else {
                    _ValueMap.put(new java.lang.Integer(value), e);
                    _LabelMap.put(label, e);
                    tmp[dst++] = e;
                }
             }
        }
        // Copies just the dst entries kept, so _All holds no null slots.
        _All = new TrunkMode[dst];
        System.arraycopy(tmp, 0, _All, 0, dst);
    }

    protected Base lookup(int value) {
        return (Base)_ValueMap.get(new java.lang.Integer(value));
    }

    protected Base lookup(java.lang.String label) {
        return lookupEnum(label);
    }

    public static TrunkMode lookupEnum(java.lang.String label) {
        if (_LabelMap == null) _LabelMap = constructLabelMap(_All);
	return (TrunkMode)_LabelMap.get(label);
    }

    public static TrunkMode lookupEnum(int value) {
	return (TrunkMode)_ValueMap.get(new java.lang.Integer(value));
    }

    // look up a label (given its value). 
    // Return a placeholder with the value if not found.
    public static java.lang.String lookupLabel(int value) {
        java.lang.Object o = _ValueMap.get(new java.lang.Integer(value));
        // Falls back to a text such as TrunkMode(9) for values not in the map.
        return (o == null) ? ("TrunkMode("+value+")") : ((TrunkMode)o)._label;
    }

    // look up an enumeration (given its index). 
    // Return null if not found.
    public static TrunkMode lookupIndex(java.lang.Integer index) {
        if (index != null) {
            int i = index.intValue();
            if (0 <= i && i < _All.length) return _All[i];
        }
        return null;
    }

    public static TrunkMode[] getAll() {
	return _All;
    }

    public static java.lang.String toAsn1Syntax() {
	return Base.toAsn1Syntax(_All);
    }

    /**
     * static_trunk_Val is a compile-time constant, so it already reads 1 here even though it is
     * declared further down.
     */
    public static final TrunkMode static_trunk = new TrunkMode(TrunkMode.static_trunk_Val, "static_trunk", "Static");
    public static final int dynamic_auto_Val = 2;
    public static final TrunkMode dynamic_auto = new TrunkMode(dynamic_auto_Val, "dynamic_auto", "Dynamic-Auto");
    public static final int dynamic_desirable_Val = 3;
    public static final TrunkMode dynamic_desirable = new TrunkMode(dynamic_desirable_Val, "dynamic_desirable", "Dynamic-Desirable");
    public static final int static_trunk_Val = 1;

    /**
     * Array order gives the positions used by lookupIndex and TrunkModeField: static_trunk is 0,
     * dynamic_auto 1 and dynamic_desirable 2.
     */
    private static TrunkMode[] _All = {
	static_trunk, dynamic_auto, dynamic_desirable
    };
}
