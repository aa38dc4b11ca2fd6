/*
 * Defines the FTP inspection mode constants: deny with value 0 and mask_reply with value 1, each
 * carrying a label and a description. Lookups go by number through _ValueMap, by label through
 * _LabelMap, and by position through _All; _LabelMap is created from _All on first need.
 * extendWith appends modes, adding each new one to both maps and then replacing _All with a
 * trimmed array of the accepted entries. The order of the static fields matters: the maps and
 * constants must be initialized before _All is filled.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class Action_L7_Ftp_Appl_Inspection_Mode extends DescrBase {
	final static long serialVersionUID = -4763238605719389509L;

	/**
	 * Must precede deny and mask_reply, whose constructor passes this map to the superclass during
	 * static initialization.
	 */
	private static Map _ValueMap = new HashMap();

	/**
	 * Left null until lookupEnum(String) or extendWith first builds it from _All.
	 */
	private static Map _LabelMap = null;

	public static final int deny_Val = 0;

	public static final int mask_reply_Val = 1;

	private Action_L7_Ftp_Appl_Inspection_Mode() {
	}

	private Action_L7_Ftp_Appl_Inspection_Mode(int value, String label, String descr) {
		super(_ValueMap, value, label, descr);
	}

	// Adds entries to the enumeration; a missing value continues from the previous one.
	public static void extendWith(int values[], String labels[], String descrs[])
	        throws Exception {
		if (_LabelMap == null)
			_LabelMap = constructLabelMap(_All);
		Action_L7_Ftp_Appl_Inspection_Mode extended[] = 
			new Action_L7_Ftp_Appl_Inspection_Mode[_All.length + labels.length];
		System.arraycopy(_All, 0, extended, 0, _All.length);
		int count = _All.length;
		// Mode numbers not given explicitly continue upward from the last existing one. With
		// mask_reply at 1 and no values, labels {"x","y"} become 2 and 3.
		int value = _All[_All.length - 1]._value;
		for (int n = 0; n < labels.length; n++) {
			String label = labels[n];
			if (n < values.length)
				value = values[n];
			else
				value++;
			Action_L7_Ftp_Appl_Inspection_Mode entry = new Action_L7_Ftp_Appl_Inspection_Mode();
			entry._value = value;
			entry._label = label;
			// Taken from the number of mapped values, so the new entry's index equals its slot in
			// _All while the map mirrors _All.
			entry._index = _ValueMap.size();
			if (n < descrs.length)
				entry._descr = descrs[n];
			Object previous = _ValueMap.get(new Integer(value));
			// The same value with the same label is accepted as a repeat and ignored; the same
			// value with a new label throws, and a new value under a used label also throws.
			if (previous != null) {
				if (!((Action_L7_Ftp_Appl_Inspection_Mode) previous)._label.equals(label))
					throw new Exception("inconsistent enumeration extension "
					        + entry.toAsn1String());
			} else if (_LabelMap.get(label) != null)
				throw new Exception("label of enumeration "
				        + entry.toAsn1String()
				        + " already defined");
			else {
				_LabelMap.put(label, entry);
				_ValueMap.put(new Integer(value), entry);
				extended[count++] = entry;
			}
		}

		// Keeps only the count accepted entries, so getAll and lookupIndex see no empty slots.
		_All = new Action_L7_Ftp_Appl_Inspection_Mode[count];
		System.arraycopy(extended, 0, _All, 0, count);
	}

	protected Base lookup(int value) {
		return (Base) _ValueMap.get(new Integer(value));
	}

	protected Base lookup(String label) {
		return lookupEnum(label);
	}

	public static Action_L7_Ftp_Appl_Inspection_Mode lookupEnum(String label) {
		if (_LabelMap == null)
			_LabelMap = constructLabelMap(_All);
		return (Action_L7_Ftp_Appl_Inspection_Mode) _LabelMap.get(label);
	}

	public static Action_L7_Ftp_Appl_Inspection_Mode lookupEnum(int value) {
		return (Action_L7_Ftp_Appl_Inspection_Mode) _ValueMap.get(new Integer(value));
	}

	public static String lookupLabel(int value) {
		Object found = _ValueMap.get(new Integer(value));
		// Returns the type name with the number instead of null for unknown values; for example, 5
		// gives "Action_L7_Ftp_Appl_Inspection_Mode(5)".
		return found != null ? ((Action_L7_Ftp_Appl_Inspection_Mode) found)._label
		        : "Action_L7_Ftp_Appl_Inspection_Mode(" + value + ")";
	}

	/**
	 * The argument is a position in _All rather than a mode value; null or out-of-range positions
	 * give null.
	 */
	public static Action_L7_Ftp_Appl_Inspection_Mode lookupIndex(Integer index) {
		if (index != null) {
			int position = index.intValue();
			if (0 <= position && position < _All.length)
				return _All[position];
		}
		return null;
	}

	public static Action_L7_Ftp_Appl_Inspection_Mode[] getAll() {
		return _All;
	}

	public static String toAsn1Syntax() {
		return Base.toAsn1Syntax(_All);
	}

	public static final Action_L7_Ftp_Appl_Inspection_Mode deny = new Action_L7_Ftp_Appl_Inspection_Mode(
	        0, "deny", "deny");

	public static final Action_L7_Ftp_Appl_Inspection_Mode mask_reply = new Action_L7_Ftp_Appl_Inspection_Mode(
	        1, "mask_reply", "mask_reply");

	/**
	 * Must come after deny and mask_reply so both are constructed when read here; placed earlier,
	 * it would hold nulls.
	 */
	private static Action_L7_Ftp_Appl_Inspection_Mode _All[] = {
	        com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L7_Ftp_Appl_Inspection_Mode.deny,
	        com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L7_Ftp_Appl_Inspection_Mode.mask_reply };

}
