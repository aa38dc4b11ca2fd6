/*
 * Defines twelve dialog button kinds, each a single shared instance with an int value, a label and
 * a description. Two static indexes find them: a value map passed to each constant's constructor,
 * and a label map built from _All on the first label lookup or extension. extendWith adds members
 * at run time, updating both maps and replacing _All. The column, field and set classes reach
 * members through lookupIndex and getAll.
 */
package com.cisco.nm.uid.base;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class ButtonType extends DescrBase {
	static final long serialVersionUID = -4763238605719389509L;
	/**
	 * Must stay declared above the constants: static initializers run in textual order, and each
	 * constant's constructor passes this map on, so declaring it later would pass null.
	 */
	private static Map  _ValueMap = new HashMap();
	/**
	 * Stays null until the first label lookup or extension builds it from _All.
	 */
	private static Map  _LabelMap = null;
	/**
	 * Used only by extendWith, which sets the value, label, index and description fields directly.
	 */
	private ButtonType() {
	}  // private constructor
	private ButtonType(int value, String label, String descr)
	{
		super(ButtonType._ValueMap, value, label, descr);
	}
	public static void extendWith(int[] values, String[] labels,
		String[] descrs) throws Exception {
		// Duplicate labels are checked against this map, so it is built before any new entry is
		// examined.
		if (_LabelMap == null) _LabelMap = constructLabelMap(_All);
		// Sized as if every label were new; entries skipped as already present leave unused slots
		// that the final copy drops.
		ButtonType[] tmp = new ButtonType[_All.length+labels.length];
		System.arraycopy(_All, 0, tmp, 0, _All.length);
		int dst = _All.length;
		// When values runs out, numbering continues from the previous value; with no values and
		// labels {"A","B"}, DELETE's 11 gives A = 12 and B = 13.
		int value = _All[_All.length-1]._value;
		for (int i = 0; i < labels.length; i++) {
			String label = labels[i];
			if (i < values.length) value = values[i];
			else value++;
			ButtonType e = new ButtonType();
			e._value = value;
			e._label = label;
			e._index = ButtonType._ValueMap.size();
			if (i < descrs.length) e._descr = descrs[i];
			// A value already registered with the same label is skipped, so repeating an extension
			// adds nothing; a different label for it throws.
			Object o = ButtonType._ValueMap.get(new Integer(value));
			if (o != null) {
				if (((ButtonType)o)._label.equals(label)) continue;
				throw new Exception("inconsistent enumeration extension " + 
					e.toAsn1String());
			}
			// A label already used under another value throws as well.
			if (_LabelMap.get(label) != null)
				throw new Exception("label of enumeration " + 
					e.toAsn1String() + " already defined");
			_LabelMap.put(label, e);
			ButtonType._ValueMap.put(new Integer(value), e);
			tmp[dst++] = e;
		}
		// Replaces _All with a new array, so arrays got earlier from getAll keep the old members.
		_All = new ButtonType[dst];
		System.arraycopy(tmp, 0, _All, 0, dst);
	} // static void extendWith
	// Lookup methods
	protected Base lookup(int value) {
		return (Base)ButtonType._ValueMap.get(new Integer(value));
	} // protected Base lookup(int value)
	protected Base lookup(String label) {
		return lookupEnum(label);
	} // protected Base lookup(String label)
	public static ButtonType lookupEnum(String label) {
		if (_LabelMap == null) _LabelMap = constructLabelMap(_All);
		return (ButtonType)_LabelMap.get(label);
	} // public static ButtonType lookupEnum(String label)
	public static ButtonType lookupEnum(int value) {
		return (ButtonType)
			ButtonType._ValueMap.get(new Integer(value));
	} // public static ButtonType lookupEnum(int)
	public static String lookupLabel(int value) {
		Object o = ButtonType._ValueMap.get(new Integer(value));
		// Unknown values still yield text; 42 gives ButtonType(42).
		return o == null ? "ButtonType(" + value + ")" : 
			((ButtonType)o)._label;
	} // public static String lookupLabel(int value)
	public static ButtonType lookupIndex(Integer index) {
		if (index != null) {
			int i = index.intValue();
			// Null and out-of-range indexes both give null rather than an exception.
			if (0 <= i && i < _All.length) return _All[i];
		}
		return null;
	} // public static ButtonType lookupIndex(Integer)
	public static ButtonType[] getAll() { return _All; }
	public static String toAsn1Syntax() { return Base.toAsn1Syntax(_All); }

	public final static int OK_Val = 0;
	public final static ButtonType OK =
	    new ButtonType(OK_Val, "OK", "Ok");
	public final static int CANCEL_Val = 1;
	public final static ButtonType CANCEL =
	    new ButtonType(CANCEL_Val, "CANCEL", "Cancel");
	public final static int CLOSE_Val = 2;
	public final static ButtonType CLOSE =
	    new ButtonType(CLOSE_Val, "CLOSE", "Close");
	public final static int APPLY_Val = 3;
	public final static ButtonType APPLY =
	    new ButtonType(APPLY_Val, "APPLY", "Apply");
	public final static int PRINT_Val = 4;
	public final static ButtonType PRINT =
	    new ButtonType(PRINT_Val, "PRINT", "Print");
	public final static int HELP_Val = 5;
	public final static ButtonType HELP =
	    new ButtonType(HELP_Val, "HELP", "Help");
	public final static int BACK_Val = 6;
	public final static ButtonType BACK =
	    new ButtonType(BACK_Val, "BACK", "Back");
	public final static int NEXT_Val = 7;
	public final static ButtonType NEXT =
	    new ButtonType(NEXT_Val, "NEXT", "Next");
	public final static int FINISH_Val = 8;
	public final static ButtonType FINISH =
	    new ButtonType(FINISH_Val, "FINISH", "Finish");
	public final static int ADD_Val = 9;
	public final static ButtonType ADD =
	    new ButtonType(ADD_Val, "ADD", "Add...");
	public final static int EDIT_Val = 10;
	public final static ButtonType EDIT =
	    new ButtonType(EDIT_Val, "EDIT", "Edit...");
	public final static int DELETE_Val = 11;
	public final static ButtonType DELETE =
	    new ButtonType(DELETE_Val, "DELETE", "Delete");
	/**
	 * Declared after the constants so its initializer sees them built; its order is the index
	 * order lookupIndex uses.
	 */
	private static ButtonType[] _All = {
	    OK,
	    CANCEL,
	    CLOSE,
	    APPLY,
	    PRINT,
	    HELP,
	    BACK,
	    NEXT,
	    FINISH,
	    ADD,
	    EDIT,
	    DELETE
	};
}
