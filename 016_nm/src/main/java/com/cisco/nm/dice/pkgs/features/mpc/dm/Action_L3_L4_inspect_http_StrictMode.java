/*
 * Defines the two constants permit and reset with values 0 and 1, found by value in _ValueMap, by
 * label in a lazily built _LabelMap and by position in _All. extendWith may add further entries,
 * after which getAll() returns a new, longer array.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

/**
 * <code>Action_L3_L4_inspect_http_StrictMode</code> is the class used to instantiate an enumeration with possible label values: 
 * <nl>
 * <li><code>permit</code>
 * <li><code>reset</code>
 * </nl>.
 */
public final class Action_L3_L4_inspect_http_StrictMode extends DescrBase {

    static final long serialVersionUID = -4763238605719389509L;

    /**
     * Initialized ahead of permit and reset because static fields initialize in source order and
     * their constructor passes this map to the superclass.
     */
    private static Map _ValueMap = new HashMap();
	private static Map _LabelMap = null;
    public static final int permit_Val = 0;
    public static final int reset_Val = 1;
	private Action_L3_L4_inspect_http_StrictMode() {}
    private Action_L3_L4_inspect_http_StrictMode(int value, String label, String descr) {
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
		Action_L3_L4_inspect_http_StrictMode[] tmp = new Action_L3_L4_inspect_http_StrictMode[_All.length + labels.length];
		System.arraycopy(_All, 0, tmp, 0, _All.length);
		int dst = _All.length;
		// Starting point for values not given explicitly: the last built-in value is 1, so labels
		// beyond the values array become 2, 3 and so on, each one above the value before it.
		int value = _All[_All.length - 1]._value; // derniere valeur deja definie
		for (int i = 0; i < labels.length; i++) {
			String label = labels[i];
			if (i < values.length) value = values[i];
			else value++;
			Action_L3_L4_inspect_http_StrictMode e = new Action_L3_L4_inspect_http_StrictMode();
			e._value = value;
			e._label = label;
			// The index mirrors the count of registered values, matching the slot dst only while
			// _ValueMap and _All hold the same entries.
			e._index = _ValueMap.size();
			if (i < descrs.length) e._descr = descrs[i];
			Object o = _ValueMap.get(new Integer(value));
			if (o != null) {
				// Same value with the same label is ignored; same value with another label, or a
				// new value whose label exists, throws before _All is replaced.
				if (! ((Action_L3_L4_inspect_http_StrictMode)o)._label.equals(label)) throw new Exception("inconsistent enumeration extension " + e.toAsn1String());
			}
			else {
				// nouvelle entree
				if (_LabelMap.get(label) != null) throw new Exception("label of enumeration " + e.toAsn1String() + " already defined");
				_LabelMap.put(label, e);
				_ValueMap.put(new Integer(value), e);
				tmp[dst++] = e;
			}
		}
		// Shrinks to the entries actually kept; with 2 existing, 3 labels and 1 duplicate, tmp has
		// 5 slots and _All ends with 4.
		_All = new Action_L3_L4_inspect_http_StrictMode[dst];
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
	public static Action_L3_L4_inspect_http_StrictMode lookupEnum(String label) {
		if (_LabelMap == null) {
			_LabelMap = constructLabelMap(_All);
		}
		return (Action_L3_L4_inspect_http_StrictMode)_LabelMap.get(label);
    }
	/**
	* See <code>com.cisco.nm.util.enum_.Base</code>.
	*/ 
	public static Action_L3_L4_inspect_http_StrictMode lookupEnum(int value) {
		return (Action_L3_L4_inspect_http_StrictMode)_ValueMap.get(new Integer(value));
    }
	/**
	* See <code>com.cisco.nm.util.enum_.Base</code>.
	*/ 
	public static String lookupLabel(int value) {
		Object o = _ValueMap.get(new Integer(value));
		// Unknown values give a readable placeholder such as
		// Action_L3_L4_inspect_http_StrictMode(7) instead of null.
		return o == null? "Action_L3_L4_inspect_http_StrictMode(" + value + ")" : ((Action_L3_L4_inspect_http_StrictMode)o)._label;
    }
	/**
	* See <code>com.cisco.nm.util.enum_.Base</code>.
	*/ 
	public static Action_L3_L4_inspect_http_StrictMode lookupIndex(Integer index) {
		if (index != null) {
			int i = index.intValue();
			// Expects a position, not a value; only 0 and 1 are valid until an extension adds
			// more, and null or anything else returns null.
			if (0 <= i && i < _All.length) return _All[i];
		}
		return null;
	}
	/**
	* See <code>com.cisco.nm.util.enum_.Base</code>.
	*/ 
	public static Action_L3_L4_inspect_http_StrictMode[] getAll() {
		return _All;
	}
	/**
	* See <code>com.cisco.nm.util.enum_.Base</code>.
	*/ 
	public static String toAsn1Syntax() {
		return Base.toAsn1Syntax(_All);	
	}
    public static final Action_L3_L4_inspect_http_StrictMode permit = new Action_L3_L4_inspect_http_StrictMode(permit_Val, "permit", "permit");
    public static final Action_L3_L4_inspect_http_StrictMode reset = new Action_L3_L4_inspect_http_StrictMode(reset_Val, "reset", "reset");

    private static Action_L3_L4_inspect_http_StrictMode[] _All = {permit, reset,};
}
