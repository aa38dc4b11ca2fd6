package com.cisco.nm.xms.xdi.ags.devcat;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

/**
 * This class represents the categories of devices supported.
 */
public final class Category extends DescrBase {
	/**
	 * Serial version UID.
	 */
	static final long serialVersionUID = -4763238605719389509L;


	/**
	 * The map of Category elements and their values.
	 */
	private static Map _ValueMap = new HashMap ();

	// label map to be lazily created on enumerated label lookups
	private static Map _LabelMap = null;


	/**
	 * Code for the IOS devices.
	 */
	public static final int Ios_Val = 1;

	/**
	 * Code for the CatOS devices.
	 */
	public static final int CatOs_Val = 2;

	/**
	 * Code for the Fast Switch devices.
	 */
	public static final int FastSwitch_Val = 3;

	/**
	 * Code for the PIX devices.
	 */
	public static final int Pix_Val = 4;


	/**
	 * To be used by static initializers only.
	 */
	private Category () {
	}

	/**
	 * Constructs an enumerated value without adding it to the _All array.
	 *
	 * @param  value   Integer value for this enumerated value
	 * @param  label   String label for this enumerated value
	 * @param  descr   Description for this enumerated value
	 */
	private Category (int    value,
	                  String label,
	                  String descr) {
		// _ValueMap is declared before the Ios, CatOs, FastSwitch and Pix constants, so it is
		// initialized before these constructors run. Declared after them, it would still be null
		// here.
		super (_ValueMap, value, label, descr);
	}

	/**
	 * Extend this enumerated type with an array of extra values.
	 *
	 * @param  values   Values for the additional elements.
	 * @param  labels   Labels for the additional elements.
	 * @param  descrs   Descriptions for the additional elements.
	 *
	 * @exception  Exception  In case of an inconsistent extension
	 *             (duplicate label but different value).
	 */
	public static void extendWith (int values[], String labels[], String descrs[])
	throws Exception {
		// The label map has to contain the current labels before new ones are checked against it.
		if (_LabelMap == null)
			_LabelMap = Base.constructLabelMap (_All);
		Category tmp[] = new Category[_All.length + labels.length];
		System.arraycopy (_All, 0, tmp, 0, _All.length);
		int dst = _All.length;
		// Missing values continue from the last element of _All. With Pix (4) last, two labels and
		// an empty values array give the values 5 and 6.
		int value = _All[_All.length-1]._value;
		for (int i=0; i<labels.length; i++) {
			String label = labels[i];
			if (i < values.length) {
				value = values[i];
			} else {
				value++;
			}
			Category e = new Category ();
			e._value = value;
			e._label = label;
			// The index is taken from the map size before this element is put.
			e._index = _ValueMap.size ();
			// Elements beyond the end of descrs get no description from this method.
			if (i < descrs.length) {
				e._descr = descrs[i];
			}

			// Boxed Integer keys match by value, so a new box finds any earlier entry for the same
			// code.
			Object existing = _ValueMap.get (new Integer (value));
			// The same value with the same label is tolerated and not added to _All again. The
			// same value under another label throws.
			if (existing != null) { /* value already there */
				if (!(((Category) existing)._label.equals (label))) {
					throw new Exception ("inconsistent enumeration extension "+e.toAsn1String());
				}
				// otherwise: double entry, nothing happened here
			} else {                   /* new value, new label ==> ok */
				// A new value reusing an existing label throws.
				if (_LabelMap.containsKey (label)) {
					throw new Exception ("label of enumeration "+e.toAsn1String()+" already defined");
				} else {
					_ValueMap.put (new Integer (value), e);
					_LabelMap.put (label, e);
					tmp[dst++] = e;
				}
			}
		}
		// _All becomes a new, exactly sized array. References obtained earlier from getAll keep
		// the old contents.
		_All = new Category[dst];
		System.arraycopy (tmp, 0, _All, 0, dst);
	}

	//------------------------------------------------------------------------------
	// lookup methods
	//------------------------------------------------------------------------------

	/**
	 * Lookup an element in the ValueMap.  This method is used by the
	 * static super class methods.
	 *
	 * @param  code  Integer value code of element to be looked up.
	 *
	 * @return  The enumerated element with the specified code;
	 *          <code>null</code> if not defined.
	 */
	protected Base lookup (int code) {
		return (Base) _ValueMap.get (new Integer (code));
	}

	/**
	 * Lookup function used by super class to lookup an element in a map.
	 *
	 * @param  label  Label string value of element to be looked up.
	 *
	 * @return  The enumerated element with the specified label;
	 *          <code>null</code> if not defined.
	 */
	protected Base lookup (String label) {
		return lookupEnum (label);
	}

	/**
	 * Lookup an element in the label map.
	 *
	 * @param  label  Label of element to be looked up.
	 *
	 * @return  The enumerated element with the specified label;
	 *          <code>null</code> if not defined.
	 */
	public static Category lookupEnum (String label) {
		// Built lazily from _All on the first label lookup.
		if (_LabelMap == null)
			_LabelMap = Base.constructLabelMap (_All);
		return (Category) _LabelMap.get (label);
	}

	/**
	 * Lookup an element in the ValueMap.
	 *
	 * @param  code     Integer value code of element to be looked up.
	 *
	 * @return  The enumerated element with the specified code;
	 *          <code>null</code> if not defined.
	 */
	public static Category lookupEnum (int code) {
		return (Category) _ValueMap.get (new Integer (code));
	}

	/**
	 * Lookup the label of a code.
	 *
	 * @param  code  Code of element whose label is requested.
	 *
	 * @return  The label string of the specified code.
	 *          Invalid codes are converted to the form &lt;code&gt;(&lt;value&gt;).
	 */
	public static String lookupLabel (int code) {
		Object existing = _ValueMap.get (new Integer (code));
		// For undefined codes the label is synthesized. For example, code 0 gives "Category(0)".
		return  existing == null ? "Category("+code+")" : ((Category) existing)._label;
	}

	/**
	 * Lookup an element of this enumerated type.
	 *
	 * @param  idx  Index in the _All array.
	 *
	 * @return  The enumerated element with the specified index.
	 */
	public static Category lookupIndex (Integer idx) {
		// Null, negative and too-large indexes all return null.
		if ((idx != null) && (0 <= idx.intValue ()) && (idx.intValue () < _All.length)) {
			return _All[idx.intValue ()];
		} else {
			return null;
		}
	}

	/**
	 * Get all enumerated values that have been defined.
	 *
	 * @return The array of defined enumeration values
	 */
	public static Category[] getAll () {
		// This is the internal array itself, not a copy.
		return _All;
	}


	//------------------------------------------------------------------------------
	// toString methods
	//------------------------------------------------------------------------------

	/**
	 * Return all element values defining this enumerated type.
	 *
	 * @return  A string with one line per element.
	 */
	public static String toAsn1Syntax () {
		// Reflects elements added by extendWith.
		return Base.toAsn1Syntax (_All);
	}


	//------------------------------------------------------------------------------
	// enumerated values of this type
	//------------------------------------------------------------------------------

	/** Access to the define element. */
	public static final Category Ios =
		new Category (
			Ios_Val,
			"Ios",
			"Ios");

	/** Access to the define element. */
	public static final Category CatOs =
		new Category (
			CatOs_Val,
			"CatOs",
			"CatOs");

	/** Access to the define element. */
	public static final Category FastSwitch =
		new Category (
			FastSwitch_Val,
			"FastSwitch",
			"FastSwitch");

	/** Access to the define element. */
	public static final Category Pix =
		new Category (
			Pix_Val,
			"Pix",
			"Pix");


	/**
	 * Array of all Category elements.
	 */
	private static Category [] _All = {
		Ios,
		CatOs,
		FastSwitch,
		Pix,
	};
}
