/*
 * Typed enumeration of credential kinds, each a singleton holding an int value, a label and a
 * description. Static initialization follows textual order, so _ValueMap exists before the
 * constants pass it to the DescrBase constructor, and _All is filled only after the constants
 * exist. Lookups go by value through _ValueMap, by label through a lazily built _LabelMap, or by
 * position in _All, and extendWith adds entries at run time.
 */
package com.cisco.nm.xms.xdi.ags.cda;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class CdaCredType extends DescrBase {
	static final long serialVersionUID = -4763238605719389509L;

	private static Map _ValueMap =  new HashMap();
	/**
	 * Left null and built from _All on first use, because _All is still null while the constants
	 * are being created.
	 */
	private static Map _LabelMap	=  null;
	public static final int SNMP_V2_RO_COMM_STRING_Val = 1;
	public static final int SNMP_V2_RW_COMM_STRING_Val = 2;
	public static final int SNMP_V3_Val = 3;
	public static final int TELNET_Val = 4;
	public static final int ENABLE_BY_TELNET_Val = 5;
	public static final int SSH_Val = 6;
	public static final int ENABLE_BY_SSH_Val = 7;

			private CdaCredType() {
			}

			private CdaCredType(int value, String label, String descr) {
					super(_ValueMap, value, label, descr);
			}

	/**
	 * Appends entries at run time. A missing value continues from the previous one: with the last
	 * entry at 7, values {10} and labels {A, B} give A=10 and B=11. A value already present with
	 * the same label is skipped; a value present under another label, or a new value whose label
	 * is taken, throws. Missing descriptions stay unset.
	 */
	public static void extendWith(int[] values, String[] labels, String[] descrs) throws Exception {
		if (_LabelMap == null)	_LabelMap = constructLabelMap(_All);
		CdaCredType tmp[] = new CdaCredType[_All.length + labels.length];
		System.arraycopy (_All, 0, tmp, 0,_All.length);
		int i, dst = _All.length, value =  _All[_All.length -1]._value;
		for (i = 0 ; i < labels.length; i++) {
				String label = labels[i];
				if (i < values.length)	value = values[i];
				else value++;
				CdaCredType e_ = new CdaCredType();
				e_._value = value;
				e_._label = label;
				e_._index = _ValueMap.size();
				if (i < descrs.length) e_._descr = descrs[i];

				Object o = _ValueMap.get (new Integer (value));
				if (o != null)	{
					if (((CdaCredType)o)._label.equals(label) == false)
						throw new Exception("inconsistent enumeration extension "+e_.toAsn1String());
				}
				else	{ // if not already there
					if (_LabelMap.get (label) != null)
							throw new Exception("label of enumeration "+e_.toAsn1String()+" already defined");
					_ValueMap.put (new Integer (value), e_);
					_LabelMap.put (label, e_);
					tmp[dst++] = e_;
				}
		}
		// Replaces _All with a new array trimmed to the entries kept, so an array obtained earlier
		// from getAll keeps its old contents.
		_All = new CdaCredType[dst];
		System.arraycopy (tmp, 0,  _All, 0, dst);
	}

	protected Base lookup(int value) {
			return (Base) _ValueMap.get(new Integer(value));
	}

	protected Base lookup(String label) {
			return lookupEnum(label);
	}

	public static CdaCredType lookupEnum(String label) {
			if (_LabelMap == null)  _LabelMap = constructLabelMap(_All);
			return (CdaCredType)_LabelMap.get(label);
	}

	public static CdaCredType lookupEnum(int value) {
			return (CdaCredType)_ValueMap.get(new Integer(value));
	}

	public static String lookupLabel(int value) {
			Object o = _ValueMap.get(new Integer(value));
			// An unknown value yields a placeholder such as CdaCredType(9) rather than null.
			if (o == null) return "CdaCredType("+ value+")";
			else return ((CdaCredType)o)._label;
	}

	public static CdaCredType lookupIndex(Integer index) {
			// A null index or one outside _All gives null; the position is the order within _All.
			if (index != null) {
					int i = index.intValue();
					if (0 <= i && i < _All.length)  return  _All[i];
			}
			return null;
	}

	/**
	 * Returns the internal array itself, not a copy.
	 */
	public static CdaCredType[] getAll() {
			return _All;
	}

	public static String toAsn1Syntax() {
		return Base.toAsn1Syntax(_All);
	}

	public static final CdaCredType SNMP_V2_RO_COMM_STRING = new CdaCredType(SNMP_V2_RO_COMM_STRING_Val, "SNMP_V2_RO_COMM_STRING", "Read Community");
	public static final CdaCredType SNMP_V2_RW_COMM_STRING = new CdaCredType(SNMP_V2_RW_COMM_STRING_Val, "SNMP_V2_RW_COMM_STRING", "Write Community");
	public static final CdaCredType SNMP_V3 = new CdaCredType(SNMP_V3_Val, "SNMP_V3", "SNMP V3");
	public static final CdaCredType TELNET = new CdaCredType(TELNET_Val, "TELNET", "Telnet");
	public static final CdaCredType ENABLE_BY_TELNET = new CdaCredType(ENABLE_BY_TELNET_Val, "ENABLE_BY_TELNET", "Telnet Enable Mode");
	public static final CdaCredType SSH = new CdaCredType(SSH_Val, "SSH", "SSH");
	public static final CdaCredType ENABLE_BY_SSH = new CdaCredType(ENABLE_BY_SSH_Val, "ENABLE_BY_SSH", "SSH Enable Mode");

	private static CdaCredType _All [] =
			{SNMP_V2_RO_COMM_STRING,
					SNMP_V2_RW_COMM_STRING,
					SNMP_V3,
					TELNET,
					ENABLE_BY_TELNET,
					SSH,
					ENABLE_BY_SSH
			};
}
