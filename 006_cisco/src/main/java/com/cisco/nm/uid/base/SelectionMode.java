package com.cisco.nm.uid.base;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

/**
 * SelectionMode enumeration class.
 */
public final class SelectionMode extends DescrBase
{
	//
	// Type serial version UID
	//
	static final long serialVersionUID = -4763238605719389509L;

	//
	// All elements
	//
	static private Map _ValueMap = new HashMap(); // key: Integer, value: SelectionMode
	/**
	 * Built lazily from _All on the first label lookup or extension, and null until then.
	 */
	static private Map _LabelMap = null;    // key: String, value: SelectionMode

	//
	// element values
	//
	public static final int SINGLE_Val = 0;
	public static final int SINGLE_INTERVAL_Val = 1;
	public static final int MULTI_INTERVAL_Val = 2;
	public static final int NO_SELECT_Val = 3;

	//
	// Constructors
	//

	// private constructor for element construction
	private SelectionMode()
	{
	}

	// create enum element registered in the value map
	private SelectionMode(int value, String label, String descr)
	{
		// _ValueMap is declared above the element constants, so static initialization has created
		// it before these constructors run.
		super(_ValueMap, value, label, descr);
	}

	//
	// extend enumeration
	//

	/**
	 * extend all elements with labels, values and description.
	 * Missing values continue from the previous value, an already
	 * existing value with the same label is skipped.
	 * 
	 * @param values   the list of values
	 * @param labels   the list of labels
	 * @param descrs   the list of descriptions
	 * @throws Exception  inconsistency in enumeration extension
	 */
	static public void extendWith(
		int[]    values,
		String[] labels,
		String[] descrs)
		throws Exception
	{
		//
		// label map possibly not yet existing
		//
		if (_LabelMap == null) {
			// Built before any new element is added, so duplicate labels are caught against the
			// existing ones.
			_LabelMap = constructLabelMap(_All);
		}

		//
		// construct new enumeration element array
		//
		SelectionMode[] tmp = new SelectionMode[_All.length + labels.length];
		System.arraycopy(_All, 0, tmp, 0, _All.length);

		int dst = _All.length;
		// Numbering continues from the last element. With values {10} and labels {"A","B"}, A gets
		// 10 and B gets 11. With no values, the first new label gets 4.
		int value = _All[_All.length - 1]._value;

		//
		// iterate over labels
		//
		for (int i = 0; i < labels.length; i++) {

			String label = labels[i];
			if (i < values.length) {
				value = values[i];
			} else {
				value++;
			}

			SelectionMode e = new SelectionMode();
			e._value = value;
			e._label = label;
			// The index equals the element's slot in _All, which lookupIndex relies on.
			e._index = _ValueMap.size();

			if (i < descrs.length) {
				e._descr = descrs[i];
			}

			// A value already present with the same label is not appended again; the same value
			// with a different label throws.
			Object o = _ValueMap.get(new Integer(value));
			if (o != null) {
				if (!((SelectionMode)o)._label.equals(label)) {
					throw new Exception(
						"inconsistent enumeration extension " +
						e.toAsn1String());
				}
			} else {

				// A new value whose label is already taken throws.
				if (_LabelMap.get(label) != null) {
					throw new Exception(
						"label of enumeration " + e.toAsn1String() +
						" already defined");
				}

				_LabelMap.put(label, e);
				_ValueMap.put(new Integer(value), e);
				tmp[dst++] = e;
			}
		}

		//
		// reassign the extended array
		//
		_All = new SelectionMode[dst];
		// The array is trimmed to the elements actually kept; callers holding the earlier array
		// from getAll keep the old set.
		System.arraycopy(tmp, 0, _All, 0, dst);
	}

	//
	// lookup container for value
	//
	protected Base lookup(int value)
	{
		return (Base)_ValueMap.get(new Integer(value));
	}

	//
	// lookup container for label
	//
	protected Base lookup(String label)
	{
		return lookupEnum(label);
	}

	//
	// enumeration element lookup
	//

	/**
	 * lookup the enumeration element for a given label.
	 * Lazily constructs the label map.
	 * 
	 * @param label  the label of the requested enumeration element
	 * @return the enumeration element, <tt>null</tt> if not found
	 */
	static public SelectionMode lookupEnum(String label)
	{
		if (_LabelMap == null) {
			_LabelMap = constructLabelMap(_All);
		}

		return (SelectionMode)_LabelMap.get(label);
	}


	/**
	 * lookup the enumeration element for a given value.
	 * 
	 * @param value  the value of the requested enumeration element
	 * @return the enumeration element, <tt>null</tt> if not found
	 */
	static public SelectionMode lookupEnum(int value)
	{
		return (SelectionMode)_ValueMap.get(new Integer(value));
	}

	/**
	 * lookup the enumeration element label for a given value.
	 *
	 * @param value  the value of the requested enumeration element
	 * @return the enumeration element label, "SelectionMode(value)" if not found
	 */
	static public String lookupLabel(int value)
	{
		Object o = _ValueMap.get(new Integer(value));
		// Unknown values give a placeholder such as "SelectionMode(7)" instead of null.
		return (o == null ? ("SelectionMode(" + value + ")") : ((SelectionMode)o)._label);
	}

	/**
	 * lookup the enumeration element for a given index.
	 * 
	 * @param index  the index of the requested enumeration element
	 * @return the enumeration element, <tt>null</tt> if not found
	 */
	static public SelectionMode lookupIndex(Integer index)
	{
		// The index is a position in _All, not a value; null or out of range gives null.
		if (index != null) {
			int i = index.intValue();
			if (0 <= i && i < _All.length) {
				return _All[i];
			}
		}
		return null;
	}

	/**
	 * Returns a list of all enumeration elements.
	 * 
	 * @return the array of enumeration elements
	 */
	static public SelectionMode[] getAll()
	{
		// Returns the live array, not a copy.
		return _All;
	}

	/**
	 * Returns the ASN1-ish enumeration declaration in String syntax.
	 *
	 * @return String containing the enumeration declaration
	 */
	static public String toAsn1Syntax()
	{
		return Base.toAsn1Syntax(_All);
	}

	//
	// enumeration element instantiation
	//
	static public final SelectionMode SINGLE = new SelectionMode(0, "SINGLE","SINGLE");
	static public final SelectionMode SINGLE_INTERVAL = new SelectionMode(1, "SINGLE_INTERVAL","SINGLE_INTERVAL");
	static public final SelectionMode MULTI_INTERVAL = new SelectionMode(2, "MULTI_INTERVAL","MULTI_INTERVAL");
	static public final SelectionMode NO_SELECT = new SelectionMode(3, "NO_SELECT","NO_SELECT");

	//
	// enumeration element array definition
	//
	static private SelectionMode[] _All = new SelectionMode[] 	{SelectionMode.SINGLE,
			SelectionMode.SINGLE_INTERVAL,
			SelectionMode.MULTI_INTERVAL,
			SelectionMode.NO_SELECT,
			};
}
