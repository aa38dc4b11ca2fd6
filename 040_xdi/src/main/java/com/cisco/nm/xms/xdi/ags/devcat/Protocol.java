package com.cisco.nm.xms.xdi.ags.devcat;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

/**
 * Enumeration to represent the supported protocols.
 */
public final class Protocol extends DescrBase {
	/**
	 * Serial version UID.
	 */
	static final long serialVersionUID = -4763238605719389509L;


	/**
	 * The map to store the protocol values.
	 */
	private static Map _ValueMap = new HashMap ();

	/**
	 *  Map of type label to <code>Protocol</code> object.  This map
	 *  is lazily created on label lookups.
	 */ 
	private static Map _LabelMap = null;


	/**
	 * Constant representing telnet.
	 */
	public static final int telnet_Val = 1;

	/**
	 * Constant representing rcp.
	 */
	public static final int rcp_Val = 2;

	/**
	 * Constant representing tftp.
	 */
	public static final int tftp_Val = 3;

	
	/**
	 * Default constructor.
	 */
	private Protocol () {
	}

	/**
	 * Constructs an enumerated value without adding it to the _All array.
	 *
	 * @param  value   Integer value for this enumerated value.
	 * @param  label   String label for this enumerated value.
	 * @param  descr   Description for this enumerated value.
	 */
	private Protocol (int    value,
	                  String label,
	                  String descr) {
		// Static initialization runs in textual order. _ValueMap is declared before telnet, rcp
		// and tftp, so it is non-null when they are constructed.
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
		if (_LabelMap == null) {
			// Existing labels must be in the map before the loop checks new labels for duplicates.
			_LabelMap = Base.constructLabelMap (_All);
		}
		Protocol tmp[] = new Protocol[_All.length + labels.length];
		System.arraycopy (_All, 0, tmp, 0, _All.length);
		int dst = _All.length;
		// When values runs out, numbering continues from the last element of _All. With tftp (3)
		// last, two labels and no values give 4 and 5.
		int value = _All[_All.length-1]._value;
		for (int i=0; i<labels.length; i++) {
			String label = labels[i];
			if (i < values.length) {
				value = values[i];
			} else {
				value++;
			}
			Protocol e = new Protocol ();
			e._value = value;
			e._label = label;
			// The index equals the map size before this element is put.
			e._index = _ValueMap.size ();
			// Elements without a matching entry in descrs get no description here.
			if (i < descrs.length) {
				e._descr = descrs[i];
			}
			// Integer keys match by value, so a fresh box still finds an earlier entry.
			Object existing = _ValueMap.get (new Integer (value));
			// A duplicate value with the same label is skipped for _All. A duplicate value with a
			// different label throws.
			if (existing != null) { /* value already there */
				if (!(((Protocol) existing)._label.equals (label))) {
					throw new Exception ("inconsistent enumeration extension "+e.toAsn1String());
				}
				// otherwise: double entry, nothing happened here
			} else {                   /* new value, new label ==> ok */
				// A new value whose label is already taken throws.
				if (_LabelMap.containsKey (label)) {
					throw new Exception ("label of enumeration "+e.toAsn1String()+" already defined");
				} else {
					_ValueMap.put (new Integer (value), e);
					_LabelMap.put (label, e);
					tmp[dst++] = e;
				}
			}
		}
		// _All is swapped for a new, exactly sized array. Earlier results of getAll keep the old
		// contents.
		_All = new Protocol[dst];
		System.arraycopy (tmp, 0, _All, 0, dst);
	}


	//------------------------------------------------------------------------------
	// lookup methods
	//------------------------------------------------------------------------------
	
	/**
	 * Lookup a <code>Protocol</code> object which corresponds to a given 
	 * value of it.  This method is used by the static super class methods.
	 *
	 * @param  code  The value of the <code>Protocol</code> object to be 
	 *               looked up.
	 *
	 * @return  The <code>Protocol</code> object with the specified value;
	 *          <code>null</code> if not defined.
	 */
	protected Base lookup (int code) {
		return (Base) _ValueMap.get (new Integer (code));
	}

	/**
	 * Lookup function used by super class to lookup a <code>Protocol </code> 
	 * in a map.  
	 *
	 * @param  label The label which corresponds to the <code>Protocol</code>.
	 *
	 * @return  The <code>Protocol</code> with the specified label;
	 *          <code>null</code> if not defined.
	 */
	protected Base lookup (String label) {
		return lookupEnum (label);
	}

	/**
	 * Lookup a <code>Protocol </code> in the label map.
	 *
	 * @param  label The label which corresponds to the <code>Protocol</code>.
	 *
	 * @return  The <code>Protocol</code> with the specified label;
	 *          <code>null</code> if not defined.
	 */
	public static Protocol lookupEnum (String label) {
		if (_LabelMap == null) {
			// Built once from _All on the first label lookup.
			_LabelMap = Base.constructLabelMap (_All);
		}
		return (Protocol) _LabelMap.get (label);
	}

	/**
	 * Lookup a <code>Protocol </code> corresponds to a given  value in the 
	 * ValueMap.
	 *
	 * @param  code Integer value of type <code>Protocol</code> which 
	 *              is to be looked up.
	 *
	 * @return  The <code>Protocol</code> with the specified value;
	 *          <code>null</code> if not defined.
	 */
	public static Protocol lookupEnum (int code) {
		return (Protocol) _ValueMap.get (new Integer (code));
	}

	/**
	 * Lookup the label of a value.
	 *
	 * @param  code  Value of element whose label is requested.
	 *
	 * @return  The label string of the specified value.
	 *          Invalid codes are converted to the form <code>&lt;code&gt;</code>
	 *          <code>(&lt;value&gt;)</code>.
	 */
	public static String lookupLabel (int code) {
		Object existing = _ValueMap.get (new Integer (code));
		// Undefined codes produce a synthesized label. For example, code 0 gives "Protocol(0)".
		return  existing==null ? "Protocol("+code+")" : ((Protocol) existing)._label;
	}

	/**
	 * Lookup a <code>Protocol </code> corresponds to a given  index in the _All array.
	 *
	 * @param  idx  Index in the _All array.
	 *
	 * @return  The <code>Protocol</code> with the specified index;
	 *          <code>null</code> if not defined.
	 */
	public static Protocol lookupIndex (Integer idx) {
		// Null, negative and out-of-range indexes return null instead of throwing.
		if ((idx != null) && (0 <= idx.intValue ()) && (idx.intValue () < _All.length)) {
			return _All[idx.intValue ()];
		} else {
			return null;
		}
	}

	/**
	 * Return the list of <code>Protocol</code>s that have been defined.
	 *
	 * @return The array of defined <code>Protocol</code> values
	 */
	public static Protocol[] getAll () {
		// Returns the internal array, not a copy.
		return _All;
	}


	//------------------------------------------------------------------------------
	// toString methods
	//------------------------------------------------------------------------------

	/**
	 * Return the ASN.1 syntax of the <code>Protocol</code>s that have been defined.
	 * 
	 * @return A string describing the defined <code>Protocol</code> values.
	 */
	public static String toAsn1Syntax () {
		// Covers elements added through extendWith as well.
		return Base.toAsn1Syntax (_All);
	}


	/**
	 * Protocol Type telnet
	 */
	public static final Protocol telnet =
		new 	Protocol (
				telnet_Val,
				"telnet",
				"telnet");

	/**
	 * Protocol Type rcp
	 */
	public static final Protocol rcp =
		new 	Protocol (
				rcp_Val,
				"rcp",
				"rcp");

	/**
	 * Protocol Type tftp
	 */
	public static final Protocol tftp =
		new 	Protocol (
				tftp_Val,
				"tftp",
				"tftp");

	/**
	 * The <code>Protocol</code> object list
	 */
	private static Protocol [] _All = {
		telnet,
		rcp,
		tftp,
	};
}
