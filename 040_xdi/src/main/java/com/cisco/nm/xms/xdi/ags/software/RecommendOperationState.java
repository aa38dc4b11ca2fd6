/*
 * Defines an extensible set of recommendation operation states as singleton instances, looked up
 * by integer value, label or position. Three static registries are shared: _ValueMap maps boxed
 * values to instances, _LabelMap maps labels and is built lazily from _All, and _All keeps
 * declaration and extension order. The declaration order matters: _ValueMap is initialised before
 * the constants are constructed, and _All follows them so it holds non-null entries.
 */
package com.cisco.nm.xms.xdi.ags.software;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

/**
 * RecommendOperationState
 *
 */


public final class RecommendOperationState extends DescrBase {

	static final long serialVersionUID = -4763238605719389509L;
	
	private static Map _ValueMap = new HashMap();
	private static Map _LabelMap = null;
	

	private RecommendOperationState () {
	}


	private RecommendOperationState (int value, String label, String description) {
		super (_ValueMap, value, label, description);
	}


	/**
	 * Appends new states. When values is shorter than labels, each missing value is the previous
	 * value plus one, starting from the last _All entry, so empty values with labels A and B give
	 * 3 and 4. A value already registered with the same label is skipped; a different label, or a
	 * new value reusing a known label, throws.
	 */
	public static void extendWith (int[] values, String[] labels, String[] descriptions) throws Exception {
		if (_LabelMap == null)
			_LabelMap = Base.constructLabelMap (_All);

		RecommendOperationState[] tmp = new RecommendOperationState [_All.length + labels.length];
		System.arraycopy (_All, 0, tmp, 0, _All.length);
		int dst = _All.length;
		int value = _All[_All.length-1]._value;
		for (int i=0; i<labels.length; i++) {
			String label = labels[i];
			if (i < values.length)
				value = values[i];
			else
				++value;
			// Built with the empty constructor and filled field by field; it enters the maps and
			// _All only in the else branch below.
			RecommendOperationState e = new RecommendOperationState();
			e._value = value;
			e._label = label;
			e._index = _ValueMap.size();
			if (i < descriptions.length)
				e._descr = descriptions[i];

			Object o = _ValueMap.get (new Integer (value));
			if (o != null) {
				if (((RecommendOperationState)o)._label.equals (label) == false)
					throw new Exception ("inconsistent enumeration extension " + e.toAsn1String ());
			} else {
				if (_LabelMap.containsKey (label))
					throw new Exception ("label of enumeration " + e.toAsn1String () + " already defined");
				else {
					_ValueMap.put (new Integer (value), e);
					_LabelMap.put (label, e);
					tmp[dst++] = e;
				}
			}
		}
		// Trims the buffer to the entries actually added, since skipped duplicates leave unused
		// slots.
		_All = new RecommendOperationState[dst];
		System.arraycopy (tmp, 0, _All, 0, dst);
	}


	protected Base lookup (int value) {
		return (Base)_ValueMap.get (new Integer (value));
	}


	protected Base lookup (String label) {
		return lookupEnum (label);
	}


	public static RecommendOperationState lookupEnum (String label) {
		if (_LabelMap == null)
			_LabelMap = Base.constructLabelMap (_All);

		return (RecommendOperationState)_LabelMap.get (label);
	}


	public static RecommendOperationState lookupEnum (int value) {
		return (RecommendOperationState)_ValueMap.get (new Integer (value));
	}


	public static String lookupLabel (int value) {
		Object o = _ValueMap.get (new Integer (value));
		// An unknown value yields a synthetic label such as RecommendOperationState(42) instead of
		// null.
		return o == null? "RecommendOperationState(" + value + ")": ((RecommendOperationState)o)._label;
	}


	public static RecommendOperationState lookupIndex (Integer index) {
		if (index != null) {
			int i = index.intValue();
			if (0 <= i && i < _All.length)
				return _All[i];
		}
		return null;
	}


	public static RecommendOperationState[] getAll () {
		return _All;
	}


	public static String toAsn1Syntax () {
		return Base.toAsn1Syntax (_All);
	}


	// Constants with values
	public static final int Success_Val              = 1;
	public static final int Error_Val                = -99;
	public static final int InProgress_Val              = 2;

	// Instances corresponding to enumerated values
	public static final RecommendOperationState Success = new RecommendOperationState (Success_Val, "Success", "Success");
	public static final RecommendOperationState Error = new RecommendOperationState (Error_Val, "Error", "Error");
	public static final RecommendOperationState InProgress = new RecommendOperationState (InProgress_Val, "InProgress", "InProgress");

	private static RecommendOperationState[] _All = {
			   Success,
			   Error,
			   InProgress
	};
}
