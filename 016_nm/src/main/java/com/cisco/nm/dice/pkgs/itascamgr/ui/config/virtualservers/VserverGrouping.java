/*
 * Defines three grouping choices as singleton constants, each with an int value, a label and a
 * description, and lets the set grow at run time. Values are found through the value-keyed map
 * passed to the base constructor. Labels are found through a map built lazily from _All, and
 * positions through _All itself. extendWith updates both maps and then replaces _All with a new
 * array, so callers that kept an earlier getAll result still hold the old array.
 */
package com.cisco.nm.dice.pkgs.itascamgr.ui.config.virtualservers;

/**
 * The ASN1 enumerated type <code>VserverGrouping</code>.
 */
public final class VserverGrouping extends com.cisco.nm.util.enum_.DescrBase{ 

	static final long serialVersionUID = -4763238605719389509L;

	/**
	 * Declared before the constants so it is already a HashMap when their constructors hand it to
	 * the base class; static initializers run in textual order.
	 */
	private static  java.util.Map _ValueMap = new java.util.HashMap();
	private static  java.util.Map _LabelMap = null; // built lazily from _All

	public static final int ServicePolicy_Val = 0;
	public static final int Protocol_Val = 1;
	public static final int adminStatus_Val = 2;

	private VserverGrouping() {}


	private VserverGrouping(int value,
							java.lang.String label,
							java.lang.String descr) {
		super(_ValueMap, value, label, descr);
	}

	// utility method that extends the enumerated type with new labels

	public static void extendWith (int[] values, String[] labels, String[] descrs) throws Exception {
		if (_LabelMap == null) _LabelMap = constructLabelMap(_All);
		VserverGrouping[] tmp = new VserverGrouping[_All.length + labels.length];
		System.arraycopy(_All, 0, tmp, 0, _All.length);
		int dst = _All.length;
		// Numbering continues from the last element of _All: with no explicit values, two new
		// labels after adminStatus (2) get 3 and 4.
		int value = _All[_All.length - 1]._value;
		for (int i = 0; i < labels.length; i++) {
			String label = labels[i];
			if (i < values.length) value = values[i];
			else                           value += 1;
			VserverGrouping e = new VserverGrouping();
			e._value = value;
			e._label = label;
			e._index = _ValueMap.size();
			if (i < descrs.length) e._descr = descrs[i];
			// A value already present under the same label is skipped and not added again; that
			// value under another label, or a new value that reuses an existing label, throws.
			Object o = _ValueMap.get(new Integer(value));
			if (o != null) {
				if (!((VserverGrouping) o)._label.equals(label))
					throw new Exception("inconsistent enumeration extension " + e.toAsn1String());
			} else {
				if (_LabelMap.get(label) != null)
					throw new Exception("label of enumeration " + e.toAsn1String() + " already defined");
				_LabelMap.put(label, e);
				_ValueMap.put(new Integer(value), e);
				tmp[dst++] = e;
			}
		}
		// Trimmed to dst because skipped entries leave unused slots at the end of tmp.
		_All = new VserverGrouping[dst];
		System.arraycopy(tmp, 0, _All, 0, dst);
	}

	protected com.cisco.nm.util.enum_.Base lookup(int value) {
		return (com.cisco.nm.util.enum_.Base)
			_ValueMap.get(new Integer(value));
	}

	protected com.cisco.nm.util.enum_.Base lookup(java.lang.String label) {
		return lookupEnum(label);
	}

	public static VserverGrouping lookupEnum(java.lang.String label) {
		if (_LabelMap == null) _LabelMap = constructLabelMap(_All);
		return (VserverGrouping)
			_LabelMap.get(label);
	}

	public static VserverGrouping lookupEnum(int value) {
		return (VserverGrouping)
			_ValueMap.get(new Integer(value));
	}

	/**
	 * Unknown values still give text, e.g. 7 yields VserverGrouping(7).
	 */
	public static java.lang.String lookupLabel(int value) {
		Object o = _ValueMap.get(new Integer(value));
		return
			(o == null)
			? "VserverGrouping("+value+")"
			: ((VserverGrouping) o)._label;
	}


	/**
	 * Resolves a position in _All, not an enum value; null, negative or too-large positions give
	 * null.
	 */
	public static VserverGrouping lookupIndex(java.lang.Integer index) {
		return
			(index != null && 0 <= index.intValue() && index.intValue() < _All.length)
			? _All[index.intValue()]
			: null;
	}

	/**
	 * Enumerate all values of this enumerated type.
	 */
	public static VserverGrouping[] getAll() {
		return _All;
	}

	public static java.lang.String toAsn1Syntax() {
		return com.cisco.nm.util.enum_.Base.toAsn1Syntax(_All);
	}


	// GLOBAL CONSTANTS
	public static final VserverGrouping ServicePolicy = new VserverGrouping(0, "ServicePolicy", "Group by Service Policy");
	public static final VserverGrouping Protocol = new VserverGrouping(1, "Protocol", "Group by Protocol");
	public static final VserverGrouping adminStatus = new VserverGrouping(2, "adminStatus", "Group by Admin Status");

	private static VserverGrouping[] _All = {
		ServicePolicy, Protocol, adminStatus, 
	};
}
