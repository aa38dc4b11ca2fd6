/*
 * Defines the extensible set of outcome codes for a software recommendation as singleton
 * instances, found by value, label or position. _ValueMap maps boxed values to instances,
 * _LabelMap maps labels and is built from _All on first need, and _All keeps declaration order
 * followed by extension order. _ValueMap is initialised before the constants so it exists during
 * their construction, and _All is declared after them so it holds non-null entries.
 */
package com.cisco.nm.xms.xdi.ags.software;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

/**
 * RecommendSoftwareResultType
 *
 */


public final class RecommendSoftwareResultType extends DescrBase {

	static final long serialVersionUID = -4763238605719389509L;
	
	private static Map _ValueMap = new HashMap();
	private static Map _LabelMap = null;
	

	private RecommendSoftwareResultType () {
	}


	private RecommendSoftwareResultType (int value, String label, String description) {
		super (_ValueMap, value, label, description);
	}


	/**
	 * Adds codes after the existing ones. If values runs out, each further code is the previous
	 * value plus one, starting from the last _All entry: with no values and labels A and B, they
	 * become 11 and 12. A repeated value with the same label is skipped silently; a repeated value
	 * with another label, or a new value reusing a label, throws.
	 */
	public static void extendWith (int[] values, String[] labels, String[] descriptions) throws Exception {
		if (_LabelMap == null)
			_LabelMap = Base.constructLabelMap (_All);

		// Sized for the case where every label is new; skipped duplicates leave slots unused.
		RecommendSoftwareResultType[] tmp = new RecommendSoftwareResultType [_All.length + labels.length];
		System.arraycopy (_All, 0, tmp, 0, _All.length);
		int dst = _All.length;
		int value = _All[_All.length-1]._value;
		for (int i=0; i<labels.length; i++) {
			String label = labels[i];
			if (i < values.length)
				value = values[i];
			else
				++value;
			RecommendSoftwareResultType e = new RecommendSoftwareResultType();
			e._value = value;
			e._label = label;
			// The index is the number of entries in _ValueMap when this instance is made, read
			// before it is added.
			e._index = _ValueMap.size();
			// Descriptions are optional per entry; with a shorter array, later entries get no
			// description.
			if (i < descriptions.length)
				e._descr = descriptions[i];

			Object o = _ValueMap.get (new Integer (value));
			if (o != null) {
				if (((RecommendSoftwareResultType)o)._label.equals (label) == false)
					throw new Exception ("inconsistent enumeration extension " + e.toAsn1String ());
			} else {
				// A new value whose label is already taken is rejected, keeping labels unique.
				if (_LabelMap.get (label) != null)
					throw new Exception ("label of enumeration " + e.toAsn1String () + " already defined");
				else {
					_ValueMap.put (new Integer (value), e);
					_LabelMap.put (label, e);
					tmp[dst++] = e;
				}
			}
		}
		// Copies only the filled part of the buffer so _All has no null slots.
		_All = new RecommendSoftwareResultType[dst];
		System.arraycopy (tmp, 0, _All, 0, dst);
	}


	protected Base lookup (int value) {
		return (Base)_ValueMap.get (new Integer (value));
	}


	protected Base lookup (String label) {
		return lookupEnum (label);
	}


	public static RecommendSoftwareResultType lookupEnum (String label) {
		if (_LabelMap == null)
			_LabelMap = Base.constructLabelMap (_All);

		return (RecommendSoftwareResultType)_LabelMap.get (label);
	}


	public static RecommendSoftwareResultType lookupEnum (int value) {
		return (RecommendSoftwareResultType)_ValueMap.get (new Integer (value));
	}


	public static String lookupLabel (int value) {
		Object o = _ValueMap.get (new Integer (value));
		// An unknown value returns a synthetic label such as RecommendSoftwareResultType(42)
		// instead of null.
		return o == null? "RecommendSoftwareResultType(" + value + ")": ((RecommendSoftwareResultType)o)._label;
	}


	/**
	 * Positions follow _All order. A null index, or one outside the array such as 10 when ten
	 * entries exist, returns null.
	 */
	public static RecommendSoftwareResultType lookupIndex (Integer index) {
		if (index != null) {
			int i = index.intValue();
			if (0 <= i && i < _All.length)
				return _All[i];
		}
		return null;
	}


	/**
	 * Returns the internal array itself, not a copy, so changes to it affect index lookups.
	 */
	public static RecommendSoftwareResultType[] getAll () {
		return _All;
	}


	public static String toAsn1Syntax () {
		return Base.toAsn1Syntax (_All);
	}


	// Constants with values
	public static final int Success_Val              = 1;
	public static final int NoResult_Val             = 2;
	public static final int Abort_Val                = 3;
	public static final int Failure_Val              = 4;
	public static final int NonUpgradable_Val        = 5;
	public static final int NoRecommendation_Val     = 6;
	public static final int NoCandidate_Val          = 7;
	public static final int UnknownSoftwareType_Val  = 8;
	public static final int NoRunningImage_Val       = 9;
	public static final int NotApplicable_Val        = 10;

	// Instances corresponding to enumerated values
	public static final RecommendSoftwareResultType Success = new RecommendSoftwareResultType (Success_Val, "Success", "Success");
	public static final RecommendSoftwareResultType NoResult = new RecommendSoftwareResultType (NoResult_Val, "NoResult", "NoResult");
	public static final RecommendSoftwareResultType Abort = new RecommendSoftwareResultType (Abort_Val, "Abort", "Abort");
	public static final RecommendSoftwareResultType Failure = new RecommendSoftwareResultType (Failure_Val, "Failure", "Failure");
	public static final RecommendSoftwareResultType NonUpgradable = new RecommendSoftwareResultType (NonUpgradable_Val, "NonUpgradable", "NonUpgradable");
	public static final RecommendSoftwareResultType NoRecommendation = new RecommendSoftwareResultType (NoRecommendation_Val, "NoRecommendation", "NoRecommendation");
	public static final RecommendSoftwareResultType NoCandidate = new RecommendSoftwareResultType (NoCandidate_Val, "NoCandidate", "NoCandidate");
	public static final RecommendSoftwareResultType UnknownSoftwareType = new RecommendSoftwareResultType (UnknownSoftwareType_Val, "UnknownSoftwareType", "UnknownSoftwareType");
	public static final RecommendSoftwareResultType NoRunningImage = new RecommendSoftwareResultType (NoRunningImage_Val, "NoRunningImage", "NoRunningImage");
	public static final RecommendSoftwareResultType NotApplicable = new RecommendSoftwareResultType (NotApplicable_Val, "NotApplicable", "NotApplicable");

	private static RecommendSoftwareResultType[] _All = {
			   Success,
			   NoResult,
			   Abort,
			   Failure,
			   NonUpgradable,
			   NoRecommendation,
			   NoCandidate,
			   UnknownSoftwareType,
			   NoRunningImage,
			   NotApplicable
	};
}
