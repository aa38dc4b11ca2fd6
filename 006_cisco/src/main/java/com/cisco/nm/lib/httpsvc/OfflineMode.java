package com.cisco.nm.lib.httpsvc;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class OfflineMode extends DescrBase {
	static final long serialVersionUID = -4763238605719389509L;

	// === private ===
	private static Map _ValueMap = new HashMap ();
	private static Map _LabelMap = null;

	private OfflineMode () {
	}

	private OfflineMode (int value, String label, String descr) {
		super (_ValueMap, value, label, descr);
	}

	// === for extension ===

	/**
	 * Extend the enumeration with additional elements.
	 *
	 *   @param values an array of integers specifying the
	 *          values associated to the additional elements.
	 *   @param labels an array of strings specifying the
	 *          names (labels) of the additional elements.
	 *   @param descrs an array of strings specifying the
	 *          descriptions of the additional elements.
	 */
	public static void extendWith (int values[], String labels[], String descrs[])
		throws Exception {

		if (_LabelMap == null) {
			_LabelMap = constructLabelMap (_All);
		}

		OfflineMode tmp[] = new OfflineMode[_All.length + labels.length];
		System.arraycopy (_All, 0, tmp, 0, _All.length);
		int dst = _All.length;
		int value = _All[_All.length - 1]._value;

		for (int i = 0; i < labels.length; i++) {
			String label = labels[i];
			if (i < values.length) {
				value = values[i];
			} else {
				value++;
			}
			OfflineMode e = new OfflineMode ();
			e._value = value;
			e._label = label;
			e._index = _ValueMap.size ();
			if (i < descrs.length) {
				e._descr = descrs[i];
			}
			// do value collision detection first
			Object o = _ValueMap.get (new Integer (value));
			if (o != null) {
				if (!((OfflineMode) o)._label.equals (label)) {
					throw new Exception ("inconsistent enumeration extension " +
										 e.toAsn1String ());
				}
			} else if (_LabelMap.get (label) != null) {
				throw new Exception ("label of enumeration " +
									 e.toAsn1String () + " already defined");
			} else {
				_LabelMap.put (label, e);
				_ValueMap.put (new Integer (value), e);
				tmp[dst++] = e;
			}
		}

		_All = new OfflineMode[dst];
		System.arraycopy (tmp, 0, _All, 0, dst);
	}

	protected Base lookup (int value) {
		return (Base) _ValueMap.get (new Integer (value));
	}

	protected Base lookup (String label) {
		return lookupEnum (label);
	}

	public static OfflineMode lookupEnum (String label) {
		if (_LabelMap == null) {
			_LabelMap = constructLabelMap (_All);
		}
		return (OfflineMode) _LabelMap.get (label);
	}

	public static OfflineMode lookupEnum (int value) {
		return (OfflineMode) _ValueMap.get (new Integer (value));
	}

	public static String lookupLabel (int value) {
		Object o = _ValueMap.get (new Integer (value));
		return (o == null ? "OfflineMode(" + value + ")" : ((OfflineMode) o)._label);
	}

	public static OfflineMode lookupIndex (Integer index) {
		return (index != null && 0 <= index && index < _All.length ?
				_All[index.intValue ()] :
				null);
	}

	public static OfflineMode[] getAll () {
		return _All;
	}

	public static String toAsn1Syntax () {
		return Base.toAsn1Syntax (_All);
	}

	// === values ===

	public static final OfflineMode RECORD = new OfflineMode (0, "RECORD", "RECORD");
	public static final int RECORD_Val = 0; /* DO NOT EDIT */

	public static final OfflineMode PLAYBACK = new OfflineMode (1, "PLAYBACK", "PLAYBACK");
	public static final int PLAYBACK_Val = 1; /* DO NOT EDIT */

	// === _All object array ===

	private static OfflineMode _All[] = {
		RECORD,
		PLAYBACK,
	};
}
