/*
 * Defines a closed set of CLI response categories, each pairing an integer value with a label and
 * a description, and lets the set grow at runtime. The category constants are built by passing the
 * shared value map to the base constructor. A label map is built lazily from the ordered table
 * _All. Lookups go by value, by label or by position in _All. Static fields initialise in textual
 * order, so _ValueMap exists before the constants are created, and _All, declared last, is filled
 * after them.
 */
package com.cisco.nm.dice.transport;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

//---------------------------------------------------------------------------

/**
 * CLI responses are categorized accordingly: EMPTY: CLI response is empty
 * 
 * INFO: CLI response contains neither "warning", nor "error"
 * 
 * WARNING: CLI response contains "warning", but not "error"
 * 
 * ERROR: CLI response contains "error"
 **/
public final class CliResponseCategory extends DescrBase {

	static final long serialVersionUID = -4763238605719389509L;

	// Attributes
	// ..........

	private static Map _ValueMap = new HashMap();

	/**
	 * Stays null until the first label lookup or extension builds it from _All; both of those
	 * paths check for null first.
	 */
	private static Map _LabelMap = null;

	// Numeric constants
	// .................

	public static final int EMPTY_Val = 0;

	public static final int INFO_Val = 1;

	public static final int WARNING_Val = 2;

	public static final int ERROR_Val = 3;

	private CliResponseCategory() {
	}

	private CliResponseCategory(int value, String label, String descr) {
		super(_ValueMap, value, label, descr);
	}

	/**
	 * Appends categories after the current last one. A label without a matching entry in values
	 * takes the previous value plus one: with ERROR at 3, values {10} and labels {A, B} give A=10
	 * and B=11. A value already present with the same label is skipped. The same value with a
	 * different label throws, and so does a new value whose label already exists. A missing
	 * description leaves the description unset, and _All is replaced by a copy holding only the
	 * entries actually added.
	 */
	public static void extendWith(int[] values, String[] labels, String[] descrs) throws Exception {
		if (_LabelMap == null)
			_LabelMap = constructLabelMap(_All);
		// Sized for the case where every label is new; skipped duplicates are trimmed away when
		// _All is rebuilt.
		CliResponseCategory[] tmp = new CliResponseCategory[_All.length + labels.length];
		System.arraycopy(_All, 0, tmp, 0, _All.length);
		int dst = _All.length;
		int value = _All[_All.length - 1]._value;
		for (int i = 0; i < labels.length; i++) {
			String label = labels[i];
			if (i < values.length)
				value = values[i];
			else
				value++;
			CliResponseCategory e = new CliResponseCategory();
			e._value = value;
			e._label = label;
			// The index is the value map's size taken before this entry is put into it.
			e._index = _ValueMap.size();
			if (i < descrs.length)
				e._descr = descrs[i];
			Object o = _ValueMap.get(new Integer(value));
			if (o != null) {
				if (!((CliResponseCategory) o)._label.equals(label))
					throw new Exception("inconsistent enumeration extension " + e.toAsn1String());
			} else {
				if (_LabelMap.get(label) != null)
					throw new Exception("label of enumeration " + e.toAsn1String() + " already defined");
				_LabelMap.put(label, e);
				_ValueMap.put(new Integer(value), e);
				tmp[dst++] = e;
			}
		}
		_All = new CliResponseCategory[dst];
		System.arraycopy(tmp, 0, _All, 0, dst);
	}

	protected Base lookup(int value) {
		return (Base) _ValueMap.get(new Integer(value));
	}

	protected Base lookup(String label) {
		return lookupEnum(label);
	}

	public static CliResponseCategory lookupEnum(String label) {
		if (_LabelMap == null) {
			_LabelMap = constructLabelMap(_All);
		}
		return (CliResponseCategory) _LabelMap.get(label);
	}

	public static CliResponseCategory lookupEnum(int value) {
		return (CliResponseCategory) _ValueMap.get(new Integer(value));
	}

	public static String lookupLabel(int value) {
		Object o = _ValueMap.get(new Integer(value));
		return o == null ? "CliResponseCategory(" + value + ")" : ((CliResponseCategory) o)._label;
	}

	public static CliResponseCategory lookupIndex(Integer index) {
		if (index != null) {
			int i = index.intValue();
			if (0 <= i && i < _All.length) {
				return _All[i];
			}
		}
		return null;
	}

	public static CliResponseCategory[] getAll() {
		return _All;
	}

	public static String toAsn1Syntax() {
		return Base.toAsn1Syntax(_All);
	}

	// -- enumeration elements
	// ......................

	public static final CliResponseCategory EMPTY = new CliResponseCategory(EMPTY_Val, "EMPTY", "CLI response is empty");

	public static final CliResponseCategory INFO = new CliResponseCategory(INFO_Val, "INFO",
			"CLI response contains neither \"warning\", nor \"error\"");

	public static final CliResponseCategory WARNING = new CliResponseCategory(WARNING_Val, "WARNING",
			"CLI response contains \"warning\", but not \"error\"");

	public static final CliResponseCategory ERROR = new CliResponseCategory(ERROR_Val, "ERROR",
			"CLI response contains \"error\"");

	// -- ordered table of enumerations
	// .............................

	private static CliResponseCategory[] _All = { EMPTY, INFO, WARNING, ERROR };

}
