/*
 * Defines the two operation states, suspended (0) and active (1), each with an int value, a
 * lowercase label and a capitalised description. Static lookups find a state by value (_ValueMap),
 * by label (_LabelMap, built lazily from _All) and by index (_All). Owner counts rules by
 * comparing their status with active by identity. The column, field and set classes map stored
 * indices back through lookupIndex and getAll, and extendWith appends states at run time.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class OperationStatus extends DescrBase {

	static final long serialVersionUID = -4763238605719389509L;
	private static Map _ValueMap = new HashMap();
	private static Map _LabelMap = null;

	private OperationStatus() {
		}

	private OperationStatus(int value, String label, String descr) {
		super(_ValueMap, value, label, descr);
		}

	public static void extendWith(int[] values, String[] labels, String[] descrs) throws Exception {
		if (_LabelMap == null) {
			_LabelMap = constructLabelMap(_All);
			}
		// Sized for the case where every label is new; _All is cut to dst afterwards.
		OperationStatus[] tmp = new OperationStatus[_All.length + labels.length];
		System.arraycopy(_All, 0, tmp, 0, _All.length);
		int dst = _All.length;
		int value = _All[_All.length - 1]._value;
		for(int i = 0; i < labels.length; i++) {
			String label = labels[i];
			// A label without a given value gets the previous value plus one; with empty values,
			// labels {"x"} becomes 2, following active.
			if(i < values.length) {
				value = values[i];
				}
			else {
				++value;
				}
			OperationStatus e = new OperationStatus();
			e._value = value;
			e._label = label;
			e._index = _ValueMap.size();
			if(i < descrs.length) {
				e._descr = descrs[i];
				}
			Object o = _ValueMap.get(new Integer(value));
			// The same value with the same label is skipped; the same value with a new label
			// throws, and a new value with a label already taken throws.
			if(o != null) {
				if(!((OperationStatus)o)._label.equals(label)) {
					throw new Exception("inconsistent enumeration extension " + e.toAsn1String());
					}
				}
			else {
				if(_LabelMap.get(label) != null) {
					throw new Exception("label of enumeration " + e.toAsn1String() + " already defined");
					}
				_LabelMap.put(label, e);
				_ValueMap.put(new Integer(value), e);
				tmp[dst++] = e;
				}
			}
		_All = new OperationStatus[dst];
		System.arraycopy(tmp, 0, _All, 0, dst);
		}

	protected Base lookup(int value) {
		return (Base)_ValueMap.get(new Integer(value));
		}

	protected Base lookup(String label) {
		return lookupEnum(label);
		}

	public static OperationStatus lookupEnum(String label) {
		if(_LabelMap == null) {
			_LabelMap = constructLabelMap(_All);
			}
		return (OperationStatus)_LabelMap.get(label);
		}

	public static OperationStatus lookupEnum(int value) {
		return (OperationStatus)_ValueMap.get(new Integer(value));
		}

	public static String lookupLabel(int value) {
		Object o = _ValueMap.get(new Integer(value));
		// An unknown value such as 5 yields "OperationStatus(5)".
		return o == null ? "OperationStatus(" + value + ")" : ((OperationStatus)o)._label;
		}

	public static OperationStatus lookupIndex(Integer index) {
		if(index != null) {
			int i = index.intValue();
			if(0 <= i && i < _All.length) {
				return _All[i];
				}
			}
		return null;
		}

	public static OperationStatus[] getAll() {
		return _All;
		}

	public static String toAsn1Syntax() {
		return Base.toAsn1Syntax(_All);
		}

	public static final int suspended_Val = 0;
	public static final OperationStatus suspended = new OperationStatus(suspended_Val, "suspended", "Suspended");
	public static final int active_Val = 1;
	public static final OperationStatus active = new OperationStatus(active_Val, "active", "Active");

	/**
	 * lookupIndex returns _All[i], so this order fixes the index of each state.
	 */
	private static OperationStatus[] _All = {
		suspended,
		active,
		};

	}
