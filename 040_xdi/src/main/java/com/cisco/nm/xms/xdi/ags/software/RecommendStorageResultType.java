/*
 * Defines the extensible set of outcome codes for a storage recommendation as singleton instances,
 * found by value, label or position. _ValueMap maps boxed values to instances, _LabelMap maps
 * labels and is built lazily from _All, and _All keeps declaration and extension order. _ValueMap
 * is initialised before the constants are constructed, and _All follows them so it holds non-null
 * entries.
 */
package com.cisco.nm.xms.xdi.ags.software;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

/**
 * RecommendStorageResultType
 *
 */


public final class RecommendStorageResultType extends DescrBase {

	static final long serialVersionUID = -4763238605719389509L;
	
	private static Map _ValueMap = new HashMap();
	private static Map _LabelMap = null;
	

	private RecommendStorageResultType () {
	}


	private RecommendStorageResultType (int value, String label, String description) {
		super (_ValueMap, value, label, description);
	}


	/**
	 * Appends codes. When values is shorter than labels, each missing value continues from the
	 * previous one, starting at the last _All entry: with no values and labels A and B, they get
	 * 10 and 11. A repeated value with the same label is skipped; a mismatched label, or a new
	 * value whose label already exists, throws.
	 */
	public static void extendWith (int[] values, String[] labels, String[] descriptions) throws Exception {
		if (_LabelMap == null)
			_LabelMap = Base.constructLabelMap (_All);

		RecommendStorageResultType[] tmp = new RecommendStorageResultType [_All.length + labels.length];
		System.arraycopy (_All, 0, tmp, 0, _All.length);
		int dst = _All.length;
		int value = _All[_All.length-1]._value;
		for (int i=0; i<labels.length; i++) {
			String label = labels[i];
			if (i < values.length)
				value = values[i];
			else
				++value;
			RecommendStorageResultType e = new RecommendStorageResultType();
			e._value = value;
			e._label = label;
			e._index = _ValueMap.size();
			if (i < descriptions.length)
				e._descr = descriptions[i];

			// Inserts first and inspects the entry it displaced. If one existed, it is put back so
			// the original instance stays registered, and a differing label then throws.
			Object o = _ValueMap.put (new Integer (value), e);
			if (o != null) {
				_ValueMap.put (new Integer (value), o);
				if (((RecommendStorageResultType)o)._label.equals (label) == false)
					throw new Exception ("inconsistent enumeration extension " + e.toAsn1String ());
			} else {
				if (_LabelMap.containsKey (label)) {
					// Undoes the insertion above before throwing, so a rejected label does not
					// leave its value in _ValueMap.
					_ValueMap.remove (new Integer (value));
					throw new Exception ("label of enumeration " + e.toAsn1String () + " already defined");
				} else {
					_LabelMap.put (label, e);
					tmp[dst++] = e;
				}
			}
		}
		// Keeps only the entries actually added; skipped duplicates would otherwise leave null
		// slots.
		_All = new RecommendStorageResultType[dst];
		System.arraycopy (tmp, 0, _All, 0, dst);
	}


	protected Base lookup (int value) {
		return (Base)_ValueMap.get (new Integer (value));
	}


	protected Base lookup (String label) {
		return lookupEnum (label);
	}


	public static RecommendStorageResultType lookupEnum (String label) {
		if (_LabelMap == null)
			_LabelMap = Base.constructLabelMap (_All);

		return (RecommendStorageResultType)_LabelMap.get (label);
	}


	public static RecommendStorageResultType lookupEnum (int value) {
		return (RecommendStorageResultType)_ValueMap.get (new Integer (value));
	}


	public static String lookupLabel (int value) {
		Object o = _ValueMap.get (new Integer (value));
		// An unknown value returns a synthetic label such as RecommendStorageResultType(42)
		// instead of null.
		return o == null? "RecommendStorageResultType(" + value + ")": ((RecommendStorageResultType)o)._label;
	}


	/**
	 * Positions follow _All order; a null index, or one outside the array such as 9 with nine
	 * entries, returns null.
	 */
	public static RecommendStorageResultType lookupIndex (Integer index) {
		if (index != null) {
			int i = index.intValue();
			if (0 <= i && i < _All.length)
				return _All[i];
		}
		return null;
	}


	public static RecommendStorageResultType[] getAll () {
		// Returns the internal array itself, so changes to it alter index lookups until extendWith
		// replaces it.
		return _All;
	}


	public static String toAsn1Syntax () {
		return Base.toAsn1Syntax (_All);
	}


	// Constants with values
	public static final int Success_Val              = 1;
	public static final int NotApplicable_Val             = 2;
	public static final int Abort_Val                = 3;
	public static final int Failure_Val              = 4;
	public static final int NoRecommendation_Val        = 5;
	public static final int NoWritePartition_Val     = 6;
	public static final int NoResult_Val           = 7;
	public static final int UnknownStorageType_Val  = 8;
	public static final int NoBootPartition_Val = 9;


	// Instances corresponding to enumerated values
	public static final RecommendStorageResultType Success = new RecommendStorageResultType (Success_Val, "Success", "Success");
	public static final RecommendStorageResultType NotApplicable = new RecommendStorageResultType (NotApplicable_Val, "NotApplicable", "NotApplicable");
	public static final RecommendStorageResultType Abort = new RecommendStorageResultType (Abort_Val, "Abort", "Abort");
	public static final RecommendStorageResultType Failure = new RecommendStorageResultType (Failure_Val, "Failure", "Failure");
	public static final RecommendStorageResultType NoRecommendation = new RecommendStorageResultType (NoRecommendation_Val, "NoRecommendation", "No partition met the criteria");
	public static final RecommendStorageResultType NoWritePartition = new RecommendStorageResultType (NoWritePartition_Val, "NoWritePartition", "No readWrite Partition on the device");
	public static final RecommendStorageResultType NoResult = new RecommendStorageResultType (NoResult_Val, "NoResult", "There are partitions but none are suitable");
	public static final RecommendStorageResultType UnknownStorageType = new RecommendStorageResultType (UnknownStorageType_Val, "UnknownStorageType", "UnknownStorageType");
	public static final RecommendStorageResultType NoBootPartition = new RecommendStorageResultType (NoBootPartition_Val, "NoBootPartition", "NoBootPartition");

	private static RecommendStorageResultType[] _All = {
			   Success,
			   NotApplicable,
			   Abort,
			   Failure,
			   NoRecommendation,
			   NoWritePartition,
			   NoResult,
			   UnknownStorageType,
			   NoBootPartition
	};
}
