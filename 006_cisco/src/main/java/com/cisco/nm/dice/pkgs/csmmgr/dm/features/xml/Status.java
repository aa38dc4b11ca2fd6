/*
 * Defines a fixed set of status constants, OOS = 1 and IS = 2, each made with a label and a
 * description, and looked up by integer value, by label or by position in the _All array. The
 * value map is shared with the base constructor, while the label map is built lazily from _All on
 * the first label lookup or extension. extendWith appends constants at runtime and checks them
 * against both maps.
 */
package com.cisco.nm.dice.pkgs.csmmgr.dm.features.xml;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

/**
 * Enumeration for XML configuration status.
 * 
 */
public final class Status extends DescrBase
{
	// Fields -------------------------------------------------------------------------------------
	static final long serialVersionUID = -4763238605719389509L;

	/**
	 * Must stay declared above the constants: static initializers run in textual order, so
	 * declaring it later would hand null to the constructor.
	 */
	private static Map _ValueMap = new HashMap();
	/**
	 * Stays null until the first label lookup or extendWith, and is then built from _All.
	 */
	private static Map _LabelMap = null;

	// Constructors and static methods ------------------------------------------------------------

	private Status() {
		// empty
	}

	private Status(int value, String label, String descr) {
		super(_ValueMap, value, label, descr);
	}

	public static void extendWith(int[] values, String[] labels, String[] descrs) throws Exception {
		if (_LabelMap == null) {
			_LabelMap = constructLabelMap(_All);
		}

		// Sized for the case where every label is new; it is trimmed at the end.
		Status[] tmp = new Status[_All.length + labels.length];
		System.arraycopy(_All, 0, tmp, 0, _All.length);

		int dst = _All.length;
		// Numbering continues from the last existing value: with IS = 2 last, no values and labels
		// {"A","B"}, the new values are 3 and 4.
		int value = _All[_All.length - 1]._value;

		for (int i = 0; i < labels.length; i++) {
			String label = labels[i];

			if (i < values.length)
				value = values[i];
			else
				value++;

			Status e = new Status();
			e._value = value;
			e._label = label;
			// The index is the current map size, so new entries are placed after the existing
			// ones.
			e._index = _ValueMap.size();

			if (i < descrs.length)
				e._descr = descrs[i];

			Object o = _ValueMap.get(new Integer(value));

			// A value that already exists with the same label is skipped without being appended; a
			// different label throws.
			if (o != null) {
				if (!((Status) o)._label.equals(label)) {
					throw new Exception("inconsistent enumeration extension " + e.toAsn1String());
				}
			}
			else {
				// A new value cannot reuse a label that is already taken.
				if (_LabelMap.get(label) != null) {
					throw new Exception("label of enumeration " + e.toAsn1String() + " already defined");
				}
				_LabelMap.put(label, e);
				_ValueMap.put(new Integer(value), e);
				tmp[dst++] = e;
			}
		}

		_All = new Status[dst];
		System.arraycopy(tmp, 0, _All, 0, dst);
	}

	protected Base lookup(int value) {
		return (Base) _ValueMap.get(new Integer(value));
	}

	protected Base lookup(String label) {
		return lookupEnum(label);
	}

	public static Status lookupEnum(String label) {
		if (_LabelMap == null) {
			_LabelMap = constructLabelMap(_All);
		}

		return (Status) _LabelMap.get(label);
	}

	public static Status lookupEnum(int value) {
		return (Status) _ValueMap.get(new Integer(value));
	}

	public static String lookupLabel(int value) {
		Object o = _ValueMap.get(new Integer(value));

		// An unknown value gives a placeholder, for example "Status(7)" for 7.
		return (o == null ? "Status(" + value + ")" : ((Status) o)._label);
	}

	public static Status lookupIndex(Integer index) {
		if (index != null) {
			int i = index.intValue();

			// A null or out-of-range index gives null instead of throwing.
			if (0 <= i && i < _All.length)
				return _All[i];
		}

		return null;
	}

	public static Status[] getAll() {
		// Returns the array itself, not a copy.
		return _All;
	}

	public static String toAsn1Syntax() {
		return Base.toAsn1Syntax(_All);
	}

	// Constants and constructors -----------------------------------------------------------------

	// Enumeration values ..

	public static final int OOS_Val = 1;
	public static final Status OOS  = new Status(OOS_Val, "OOS", "Out of Service");

	public static final int IS_Val = 2;
	public static final Status IS  = new Status(IS_Val, "IS", "Inservice");

	/**
	 * Declared after the constants so they are non-null here; the order puts OOS at position 0 and
	 * IS at 1.
	 */
	private static Status[] _All = {
		OOS,
		IS,
	};
}
