/*
 * Defines permit and reset, values 0 and 1, as the constants of this enumeration, reachable by
 * value through _ValueMap, by label through _LabelMap and by position through _All. Label lookups
 * and extendWith create _LabelMap from _All the first time either runs.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

/**
 * <code>Action_L3_L4_inspect_http_VerifyContentMode</code> is the class used to instantiate an enumeration with possible label values: 
 * <nl>
 * <li><code>permit</code>
 * <li><code>reset</code>
 * </nl>.
 */
public final class Action_L3_L4_inspect_http_VerifyContentMode extends DescrBase {

    static final long serialVersionUID = -4763238605719389509L;

    /**
     * Must exist before the constants are built, since static fields initialize top to bottom and
     * each constructor passes this map up.
     */
    private static Map _ValueMap = new HashMap();
	private static Map _LabelMap = null;
    public static final int permit_Val = 0;
    public static final int reset_Val = 1;
	private Action_L3_L4_inspect_http_VerifyContentMode() {}
    private Action_L3_L4_inspect_http_VerifyContentMode(int value, String label, String descr) {
	super(_ValueMap, value, label, descr);
    }
	/**
	* Allows to extend the enumeration with new entries; the extension must be consistent with any previous 
	*  definition; in case of error an exception is thrown; new entries are returned in the array returned by getAll().
	*/ 
	public static void extendWith(int[] values, String[] labels, String[] descrs) throws Exception {
		if (_LabelMap == null) {
			_LabelMap = constructLabelMap(_All);
		}
		Action_L3_L4_inspect_http_VerifyContentMode[] tmp = new Action_L3_L4_inspect_http_VerifyContentMode[_All.length + labels.length];
		System.arraycopy(_All, 0, tmp, 0, _All.length);
		int dst = _All.length;
		// Default numbering continues from the last value in _All: with only the built-ins present
		// that is 1, so extendWith(new int[0], {a, b}, ...) numbers a and b as 2 and 3.
		int value = _All[_All.length - 1]._value; // derniere valeur deja definie
		for (int i = 0; i < labels.length; i++) {
			String label = labels[i];
			if (i < values.length) value = values[i];
			else value++;
			Action_L3_L4_inspect_http_VerifyContentMode e = new Action_L3_L4_inspect_http_VerifyContentMode();
			e._value = value;
			e._label = label;
			// Set before the duplicate check; it lines up with dst only while each element of _All
			// has exactly one _ValueMap entry.
			e._index = _ValueMap.size();
			if (i < descrs.length) e._descr = descrs[i];
			Object o = _ValueMap.get(new Integer(value));
			// An existing value passes only with an identical label and is then dropped; a
			// mismatched label, or a new value reusing a known label, raises an exception and _All
			// is left as it was.
			if (o != null) {
				if (! ((Action_L3_L4_inspect_http_VerifyContentMode)o)._label.equals(label)) throw new Exception("inconsistent enumeration extension " + e.toAsn1String());
			}
			else {
				// nouvelle entree
				if (_LabelMap.get(label) != null) throw new Exception("label of enumeration " + e.toAsn1String() + " already defined");
				_LabelMap.put(label, e);
				_ValueMap.put(new Integer(value), e);
				tmp[dst++] = e;
			}
		}
		// Built only at the end, so getAll() switches to the extended list in one assignment;
		// duplicates make dst smaller than tmp's length.
		_All = new Action_L3_L4_inspect_http_VerifyContentMode[dst];
		System.arraycopy(tmp, 0, _All, 0, dst);
	}
	/**
	* See <code>com.cisco.nm.util.enum_.Base</code>.
	*/ 
	protected Base lookup(int value) {
		return (Base)_ValueMap.get(new Integer(value));
								     
	}
	/**
	* See <code>com.cisco.nm.util.enum_.Base</code>.
	*/ 
	protected Base lookup(String label) {
		return lookupEnum(label);
	}
	/**
	* See <code>com.cisco.nm.util.enum_.Base</code>.
	*/ 
	public static Action_L3_L4_inspect_http_VerifyContentMode lookupEnum(String label) {
		if (_LabelMap == null) {
			_LabelMap = constructLabelMap(_All);
		}
		return (Action_L3_L4_inspect_http_VerifyContentMode)_LabelMap.get(label);
    }
	/**
	* See <code>com.cisco.nm.util.enum_.Base</code>.
	*/ 
	public static Action_L3_L4_inspect_http_VerifyContentMode lookupEnum(int value) {
		return (Action_L3_L4_inspect_http_VerifyContentMode)_ValueMap.get(new Integer(value));
    }
	/**
	* See <code>com.cisco.nm.util.enum_.Base</code>.
	*/ 
	public static String lookupLabel(int value) {
		Object o = _ValueMap.get(new Integer(value));
		// For values not in the map the result is a placeholder naming the class and the value
		// rather than null.
		return o == null? "Action_L3_L4_inspect_http_VerifyContentMode(" + value + ")" : ((Action_L3_L4_inspect_http_VerifyContentMode)o)._label;
    }
	/**
	* See <code>com.cisco.nm.util.enum_.Base</code>.
	*/ 
	public static Action_L3_L4_inspect_http_VerifyContentMode lookupIndex(Integer index) {
		if (index != null) {
			int i = index.intValue();
			// Bounds-checked against the current _All; position 0 is permit and 1 is reset unless
			// extendWith added more.
			if (0 <= i && i < _All.length) return _All[i];
		}
		return null;
	}
	/**
	* See <code>com.cisco.nm.util.enum_.Base</code>.
	*/ 
	public static Action_L3_L4_inspect_http_VerifyContentMode[] getAll() {
		return _All;
	}
	/**
	* See <code>com.cisco.nm.util.enum_.Base</code>.
	*/ 
	public static String toAsn1Syntax() {
		return Base.toAsn1Syntax(_All);	
	}
    public static final Action_L3_L4_inspect_http_VerifyContentMode permit = new Action_L3_L4_inspect_http_VerifyContentMode(permit_Val, "permit", "permit");
    public static final Action_L3_L4_inspect_http_VerifyContentMode reset = new Action_L3_L4_inspect_http_VerifyContentMode(reset_Val, "reset", "reset");

    private static Action_L3_L4_inspect_http_VerifyContentMode[] _All = {permit, reset,};
}
