package com.cisco.nm.xms.xdi.ags.containment;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

/**
 * This class represents the states for a User Set.
 */
public final class UserSetState extends DescrBase {
	/**
	 * Serial version UID.
	 */
	static final long serialVersionUID = -4763238605719389509L;


	/**
	 * The map of UserSetState elements and their values.
	 */
	private static Map _ValueMap = new HashMap ();

	// label map to be lazily created on enumerated label lookups
	private static Map _LabelMap = null;


	/**
	 * Constant for the state "Unknown".
	 */
	public static final int Unknown_Val = 0;

	/**
	 * Constant for the state "Enabled or Commissioned".
	 */
	public static final int EnabledOrCommissioned_Val = 2;

	/**
	 * Constant for the state "Disabled or Decommissioned".
	 */
	public static final int DisabledOrDecommissioned_Val = 3;

	/**
	 * Constant for the state "InService".
	 */
	public static final int InService_Val = 4;

	/**
	 * Constant for the state "Suspended".
	 */
	public static final int Suspended_Val = 5;

	/**
	 * Constant for the state "Reset".
	 */
	public static final int Reset_Val = 6;


	/**
	 * To be used by static initializers only.
	 */
	private UserSetState () {
	}

	/**
	 * Constructs an enumerated value without adding it to the _All array.
	 *
	 * @param  value   Integer value for this enumerated value
	 * @param  label   String label for this enumerated value
	 * @param  descr   Description for this enumerated value
	 */
	private UserSetState (int    value,
	                      String label,
	                      String descr) {
		// _ValueMap is declared above the element constants, so it is already a HashMap when these
		// constructors run during static initialization. If it were declared below them, this call
		// would receive null.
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
		// The label map must already hold the existing labels before the loop, because the
		// duplicate-label check below depends on it.
		if (_LabelMap == null)
			_LabelMap = Base.constructLabelMap (_All);
		// This buffer is sized for every label being new. Repeated entries leave unused slots that
		// are trimmed at the end.
		UserSetState tmp[] = new UserSetState[_All.length + labels.length];
		System.arraycopy (_All, 0, tmp, 0, _All.length);
		int dst = _All.length;
		// Where the values array is shorter than labels, values continue upward from the last
		// element of _All. With Reset (6) last and two labels but no values, the new elements get
		// 7 and 8.
		int value = _All[_All.length-1]._value;
		for (int i=0; i<labels.length; i++) {
			String label = labels[i];
			if (i < values.length) {
				value = values[i];
			} else {
				value++;
			}
			UserSetState e = new UserSetState ();
			e._value = value;
			e._label = label;
			// _index is the number of entries in _ValueMap before this element is put.
			e._index = _ValueMap.size ();
			// If there are fewer descriptions than labels, the trailing elements get no
			// description from this method.
			if (i < descrs.length) {
				e._descr = descrs[i];
			}

			// Integer keys compare by value, so a freshly boxed Integer finds an existing entry
			// with the same code.
			Object existing = _ValueMap.get (new Integer (value));
			// A repeated value with the same label is accepted and is not appended to _All. The
			// same value with a different label throws.
			if (existing != null) { /* value already there */
				if (!(((UserSetState) existing)._label.equals (label))) {
					throw new Exception ("inconsistent enumeration extension "+e.toAsn1String());
				}
				// otherwise: double entry, nothing happened here
			} else {                   /* new value, new label ==> ok */
				// A new value whose label already belongs to another element throws.
				if (_LabelMap.containsKey (label)) {
					throw new Exception ("label of enumeration "+e.toAsn1String()+" already defined");
				} else {
					_ValueMap.put (new Integer (value), e);
					_LabelMap.put (label, e);
					tmp[dst++] = e;
				}
			}
		}
		// _All is replaced by a new array holding only the elements actually kept. Arrays returned
		// earlier by getAll do not see the additions.
		_All = new UserSetState[dst];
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
	public static UserSetState lookupEnum (String label) {
		// Built on first use from _All. Labels added later by extendWith are put into this same
		// map.
		if (_LabelMap == null)
			_LabelMap = Base.constructLabelMap (_All);
		return (UserSetState) _LabelMap.get (label);
	}

	/**
	 * Lookup an element in the ValueMap.
	 *
	 * @param  code  Integer value code of element to be looked up.
	 *
	 * @return  The enumerated element with the specified code;
	 *          <code>null</code> if not defined.
	 */
	public static UserSetState lookupEnum (int code) {
		return (UserSetState) _ValueMap.get (new Integer (code));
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
		// Unknown codes give a readable fallback instead of null. For example, code 1 is not
		// defined here and yields "UserSetState(1)".
		return  existing == null ? "UserSetState("+code+")" : ((UserSetState) existing)._label;
	}

	/**
	 * Lookup an element of this enumerated type.
	 *
	 * @param  idx  Index in the _All array.
	 *
	 * @return  The enumerated element with the specified index.
	 */
	public static UserSetState lookupIndex (Integer idx) {
		// Null, negative or past-the-end indexes yield null rather than throwing.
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
	public static UserSetState[] getAll () {
		// Returns the live array, not a copy, so writing into it changes what lookupIndex and
		// toAsn1Syntax see. _All is declared after the constants because its initializer reads
		// them.
		return _All;
	}


	//------------------------------------------------------------------------------
	// toString methods
	//------------------------------------------------------------------------------

	public static String toAsn1Syntax () {
		// Includes any elements added through extendWith, since it reads the current _All.
		return Base.toAsn1Syntax (_All);
	}


	//------------------------------------------------------------------------------
	// enumerated values of this type
	//------------------------------------------------------------------------------

	/**
	 * State 'Unknown'
	 */
	public static final UserSetState Unknown = new UserSetState (
				Unknown_Val,
				"Unknown",
				"Unknown");

	/**
	 * State 'EnabledOrCommissioned'
	 */
	public static final UserSetState EnabledOrCommissioned = new UserSetState (
				EnabledOrCommissioned_Val,
				"EnabledOrCommissioned",
				"EnabledOrCommissioned");

	/**
	 * State 'DisabledOrDecommissioned'
	 */
	public static final UserSetState DisabledOrDecommissioned = new UserSetState (
				DisabledOrDecommissioned_Val,
				"DisabledOrDecommissioned",
				"DisabledOrDecommissioned");

	/**
	 * State 'InService'
	 */
	public static final UserSetState InService = new UserSetState (
				InService_Val,
				"InService",
				"InService");

	/**
	 * State 'Suspended'
	 */
	public static final UserSetState Suspended = new UserSetState (
				Suspended_Val,
				"Suspended",
				"Suspended");

	/**
	 * State 'Reset'
	 */
	public static final UserSetState Reset = new UserSetState (
				Reset_Val,
				"Reset",
				"Reset");


	/**
	 * Array of all UserSetState elements.
	 */
	private static UserSetState [] _All = {
		Unknown,
		EnabledOrCommissioned,
		DisabledOrDecommissioned,
		InService,
		Suspended,
		Reset,
	};
}
