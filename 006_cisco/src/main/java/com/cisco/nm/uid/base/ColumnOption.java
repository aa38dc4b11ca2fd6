package com.cisco.nm.uid.base;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

/**
 * This an inplementation for Column Options
 */
public final class ColumnOption extends DescrBase 
{
	/**
	 * The private no-argument constructor below bypasses this registration, so extendWith must put
	 * each new instance into _ValueMap itself.
	 */
	static final long serialVersionUID = -4763238605719389509L;

	// static
	private static Map _ValueMap = new HashMap();
	/**
	 * Built lazily from _All on the first label lookup or extension, then kept in step by
	 * extendWith.
	 */
	private static Map _LabelMap = null;

	public static final int READONLY_Val = 0;
	public static final int SELECTABLE_Val = 1;
	public static final int DRAGGABLE_Val = 2;
	public static final int NOCOMPOUND_Val = 3;
	public static final int COMPOUNDONLY_Val = 4;
	public static final int DELTAMONITORING_Val = 5;
	public static final int EDITABLE_Val = 6;
	public static final int INVISIBLE_Val = 7;
	public static final int SORTABLE_Val = 8;
	public static final int IMAGE_LEADING_Val = 9;
	public static final int VALIDATE_Val = 10;


	private ColumnOption() {}

	private ColumnOption(int value, String label, String descr) { 
		// _ValueMap is declared above the literals, so static initialisation has created it before
		// any literal is constructed here; moving it below them would pass null.
		super(_ValueMap,value,label,descr);
	}
	

	/** 
	 * extends enumeration by the given labels; a missing value continues from the previous one.
	 * @param labels the labels of the new enumeration literals
	 */
	public static void extendWith(int[] values, String[] labels, String[] descrs) throws Exception
	{
		// The label map must exist before the loop so new labels are checked against the built-in
		// ones too.
		if (_LabelMap == null) _LabelMap = Base.constructLabelMap(_All);
		// Sized for the case where every label is new; trimmed to the real count at the end.
		ColumnOption[] a = new ColumnOption[_All.length + labels.length];
		System.arraycopy(_All, 0, a, 0, _All.length);
		int len = _All.length;
		// Starts from the last literal's value, so a label without an explicit value gets the
		// previous value plus one. Example: values {} and labels {"A","B"} give 11 and 12.
		int value = _All[_All.length-1]._value;
		for(int i=0;i<labels.length;i++) {			
			String label = labels[i];
			if (i < values.length) {
				value = values[i];
			}
			else {
				value++;
			}
			ColumnOption o = new ColumnOption();
			o._value = value;
			o._label = label;
			// Taken before the put below, so it equals the number of values registered so far,
			// which is the next position in _All. Example: 11 literals give index 11.
			o._index = _ValueMap.size();
			if (i < descrs.length) {
				o._descr = descrs[i];
			}
			// A value already present with the same label is accepted and not appended again; the
			// same value with another label throws.
			ColumnOption oo = (ColumnOption) _ValueMap.get(new Integer(value));
			if (oo == null) {
				// A new value whose label is already used throws.
				if (_LabelMap.get(label) != null) {
					throw new Exception("label of enumeration "+o.toAsn1String()+" already defined");
				}
				_LabelMap.put(label,o);
				_ValueMap.put(new Integer(value),o);
				a[len++] = o;
			}
			else if (!oo._label.equals(label)) {
				throw new Exception("inconsistent enumeration extension " + o.toAsn1String());
			}
		}
		// _All is replaced only here, so if the loop throws, _All keeps its old contents.
		_All = new ColumnOption[len];
		System.arraycopy(a, 0, _All, 0, len);
	}
		

	protected Base lookup(int value) { return (Base)_ValueMap.get(new Integer(value)); }
	protected Base lookup(String label) { return lookupEnum(label); }

	/**
	 * get instance of ColumnOption by label
	 * @param label label of ColumnOption object to be located
	 * @return ColumnOption object found
	 */
	public static ColumnOption lookupEnum(String label) {
		if (_LabelMap == null) _LabelMap = Base.constructLabelMap(_All);
		return (ColumnOption)_LabelMap.get(label);
	}
	
	/**
	 * get instance of ColumnOption by value
	 * @param value value of ColumnOption object to be located
	 * @return ColumnOption object found
	 */

	public static ColumnOption lookupEnum(int value) {
		return (ColumnOption)_ValueMap.get(new Integer(value));
	}

	/**
	 * get label of ColumnOption by value
	 * @param value value of ColumnOption object to be located
	 * @return label of ColumnOption object found
	 */

	public static String lookupLabel(int value) {
		Object o = _ValueMap.get(new Integer(value));
		// An unknown value yields a text such as "ColumnOption(42)" instead of null.
		return (o == null)? "ColumnOption("+value+")" : ((ColumnOption)o)._label;
	}

	/**
	 * get instance of ColumnOption by index, i.e ordinal value for enumeration, null if invalid
	 * @param index index of ColumnOption object to be located
	 * @return ColumnOption object found
	 */
	public static ColumnOption lookupIndex(Integer index) {
		if (index != null) { 
			int i = index.intValue();
			// A null or out-of-range index returns null instead of throwing.
			if (0 <= i && i < _All.length) {
				return _All[i];
			}
		}
		return null;
	}

	/**
	 * get list of all ColumnOption objects
	 * @return list of ColumnOption obects
	 */

	public static ColumnOption[] getAll() { return _All; }

	/**
	 * ASN.1 representation of this enumeration
	 */

	public static String toAsn1Syntax() { return Base.toAsn1Syntax(_All); }

	/*
	 * Enumeration literals
	 */
	/** ColumnOption.READONLY = 0*/
	public static final ColumnOption READONLY = new ColumnOption(READONLY_Val,"READONLY","READONLY");
	/** ColumnOption.SELECTABLE = 1*/
	public static final ColumnOption SELECTABLE = new ColumnOption(SELECTABLE_Val,"SELECTABLE","SELECTABLE");
	/** ColumnOption.DRAGGABLE = 2*/
	public static final ColumnOption DRAGGABLE = new ColumnOption(DRAGGABLE_Val,"DRAGGABLE","DRAGGABLE");
	/** ColumnOption.NOCOMPOUND = 3*/
	public static final ColumnOption NOCOMPOUND = new ColumnOption(NOCOMPOUND_Val,"NOCOMPOUND","NOCOMPOUND");
	/** ColumnOption.COMPOUNDONLY = 4*/
	public static final ColumnOption COMPOUNDONLY = new ColumnOption(COMPOUNDONLY_Val,"COMPOUNDONLY","COMPOUNDONLY");
	/** ColumnOption.DELTAMONITORING = 5*/
	public static final ColumnOption DELTAMONITORING = new ColumnOption(DELTAMONITORING_Val,"DELTAMONITORING","DELTAMONITORING");
	/** ColumnOption.EDITABLE = 6*/
	public static final ColumnOption EDITABLE = new ColumnOption(EDITABLE_Val,"EDITABLE","EDITABLE");
	/** ColumnOption.INVISIBLE = 7*/
	public static final ColumnOption INVISIBLE = new ColumnOption(INVISIBLE_Val,"INVISIBLE","INVISIBLE");

	/** ColumnOption.SORTABLE = 8 */
	public static final ColumnOption SORTABLE = new ColumnOption(SORTABLE_Val, "SORTABLE", "SORTABLE");
    
    /** ColumnOption.IMAGE_LEADING = 9 */
    public static final ColumnOption IMAGE_LEADING = new ColumnOption(IMAGE_LEADING_Val, "IMAGE_LEADING", "IMAGE_LEADING");
	
    /** ColumnOption.VALIDATE = 10 */
    public static final ColumnOption VALIDATE = new ColumnOption(VALIDATE_Val, "VALIDATE", "VALIDATE");

	/** list of all ColumnOption objects */
	private static ColumnOption[] _All = {
		READONLY,
		SELECTABLE,
		DRAGGABLE,
		NOCOMPOUND,
		COMPOUNDONLY,
		DELTAMONITORING,
		EDITABLE,
		INVISIBLE,
		SORTABLE,
        IMAGE_LEADING,
     	VALIDATE
	};
}
