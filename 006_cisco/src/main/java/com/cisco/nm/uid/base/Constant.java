package com.cisco.nm.uid.base;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

/**
 *  This an inplementation for enumeration type "Constant"
 */
public final class Constant extends DescrBase {
	static final long serialVersionUID = -4763238605719389509L;

	// static
	private static Map _ValueMap = new HashMap();
	/**
	 * Built lazily from _All on the first label lookup or extension.
	 */
	private static Map _LabelMap = null;
	public static final int TOP_Val = 0;
	public static final int LEFT_Val = 1;
	public static final int BOTTOM_Val = 2;
	public static final int RIGHT_Val = 3;
	
		/**
		 * Bypasses registration in _ValueMap; extendWith puts each new instance there itself.
		 */
		private Constant() {}

	/** 
	 * extends enumeration by the given labels; a missing value continues from the previous one.
	 * @param labels the labels of the new enumeration literals
	 */
	public static void extendWith(int[] values, String[] labels, String[] descrs) throws Exception
	{
		// The label map must exist before the loop so new labels are also checked against TOP,
		// LEFT, BOTTOM and RIGHT.
		if (_LabelMap == null) _LabelMap = Base.constructLabelMap(_All);
		Constant[] a = new Constant[_All.length + labels.length];
		System.arraycopy(_All, 0, a, 0, _All.length);
		int len = _All.length;
		// A label without an explicit value continues from the previous one. Example: after RIGHT
		// = 3, labels {"X"} with values {} get 4.
		int value = _All[_All.length-1]._value;
		for(int i=0;i<labels.length;i++) {			
			String label = labels[i];
			if (i < values.length) {
				value = values[i];
			}
			else {
				value++;
			}
			Constant o = new Constant();
			o._value = value;
			o._label = label;
			// Taken before the put below, so it is the next position in _All. Example: four
			// literals give index 4.
			o._index = _ValueMap.size();
			if (i < descrs.length) {
				o._descr = descrs[i];
			}
			// The same value with the same label is accepted without a second entry; with another
			// label it throws.
			Constant oo = (Constant) _ValueMap.get(new Integer(value));
			if (oo == null) {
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
		// Replaced only here, so a throw in the loop leaves _All as it was.
		_All = new Constant[len];
		System.arraycopy(a, 0, _All, 0, len);
	}
		

	protected Base lookup(int value) { return (Base)_ValueMap.get(new Integer(value)); }
	protected Base lookup(String label) { return lookupEnum(label); }

	/**
	 * get instance of Constant by label
	 * @param label label of Constant object to be located
	 * @return Constant object found
	 */
	public static Constant lookupEnum(String label) {
		if (_LabelMap == null) _LabelMap = Base.constructLabelMap(_All);
		return (Constant)_LabelMap.get(label);
	}
	
	/**
	 * get instance of Constant by value
	 * @param value value of Constant object to be located
	 * @return Constant object found
	 */

	public static Constant lookupEnum(int value) {
		return (Constant)_ValueMap.get(new Integer(value));
	}

	/**
	 * get label of Constant by value
	 * @param value value of Constant object to be located
	 * @return label of Constant object found
	 */

	public static String lookupLabel(int value) {
		Object o = _ValueMap.get(new Integer(value));
		// An unknown value yields a text such as "Constant(7)" instead of null.
		return (o == null)? "Constant("+value+")" : ((Constant)o)._label;
	}

	/**
	 * get instance of Constant by index, i.e ordinal value for enumeration, null if invalid
	 * @param index index of Constant object to be located
	 * @return Constant object found
	 */
	public static Constant lookupIndex(Integer index) {
		if (index != null) { 
			int i = index.intValue();
			// A null or out-of-range index returns null.
			if (0 <= i && i < _All.length) {
				return _All[i];
			}
		}
		return null;
	}

	/**
	 * get list of all Constant objects
	 * @return list of Constant obects
	 */

	public static Constant[] getAll() { return _All; }

	/**
	 * ASN.1 representation of this enumeration
	 */

	public static String toAsn1Syntax() { return Base.toAsn1Syntax(_All); }

	/*
	 * Enumeration literals
	 */
	/** Constant.TOP = 0*/
	public static final Constant TOP = new Constant(TOP_Val,"TOP","TOP");
	/** Constant.LEFT = 1*/
	public static final Constant LEFT = new Constant(LEFT_Val,"LEFT","LEFT");
	/** Constant.BOTTOM = 2*/
	public static final Constant BOTTOM = new Constant(BOTTOM_Val,"BOTTOM","BOTTOM");
	/** Constant.RIGHT = 3*/
	public static final Constant RIGHT = new Constant(RIGHT_Val,"RIGHT","RIGHT");

	/** list of all Constant objects */
	private static Constant[] _All = {
		TOP,
		LEFT,
		BOTTOM,
		RIGHT
	};

	private Constant(int value, String label, String descr) { 
		// _ValueMap is declared above the literals, so it exists when they call this constructor
		// during static initialisation.
		super(_ValueMap,value,label,descr);
	}

}
