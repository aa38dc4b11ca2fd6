/*
 * Defines three client platform kinds, each a single shared instance with an int value, a label
 * and a description, found through a value map and a lazily built label map. extendWith adds
 * members at run time, updating both maps and replacing _All, which the column, field and set
 * classes read.
 */
package com.cisco.nm.uid.base;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

/**
 * ClientType is the type of client like Windows 2000/XP/Solaris.
 */
public final class ClientType extends DescrBase {
	static final long serialVersionUID = -4763238605719389509L;
	/**
	 * Must stay declared above the constants, since static initializers run in textual order and
	 * each constructor passes this map on.
	 */
	private static Map  _ValueMap = new HashMap();
	/**
	 * Built from _All on the first label lookup or extension.
	 */
	private static Map  _LabelMap = null;
	private ClientType() {
	}  // private constructor
	private ClientType(int value, String label, String descr)
	{
		super(ClientType._ValueMap, value, label, descr);
	}
	public static void extendWith(int[] values, String[] labels,
		String[] descrs) throws Exception {
		if (_LabelMap == null) _LabelMap = constructLabelMap(_All);
		ClientType[] tmp = new ClientType[_All.length+labels.length];
		System.arraycopy(_All, 0, tmp, 0, _All.length);
		int dst = _All.length;
		// When values runs out, numbering continues; with no values and labels {"X"}, SOL's 2
		// gives X = 3.
		int value = _All[_All.length-1]._value;
		for (int i = 0; i < labels.length; i++) {
			String label = labels[i];
			if (i < values.length) value = values[i];
			else value++;
			ClientType e = new ClientType();
			e._value = value;
			e._label = label;
			e._index = ClientType._ValueMap.size();
			if (i < descrs.length) e._descr = descrs[i];
			// A value already registered with the same label is skipped; a different label throws.
			Object o = ClientType._ValueMap.get(new Integer(value));
			if (o != null) {
				if (((ClientType)o)._label.equals(label)) continue;
				throw new Exception("inconsistent enumeration extension " + 
					e.toAsn1String());
			}
			// A label already used under another value throws too.
			if (_LabelMap.get(label) != null)
				throw new Exception("label of enumeration " + 
					e.toAsn1String() + " already defined");
			_LabelMap.put(label, e);
			ClientType._ValueMap.put(new Integer(value), e);
			tmp[dst++] = e;
		}
		// Replaces _All, so arrays got earlier from getAll keep the old members.
		_All = new ClientType[dst];
		System.arraycopy(tmp, 0, _All, 0, dst);
	} // static void extendWith
	// Lookup methods
	protected Base lookup(int value) {
		return (Base)ClientType._ValueMap.get(new Integer(value));
	} // protected Base lookup(int value)
	protected Base lookup(String label) {
		return lookupEnum(label);
	} // protected Base lookup(String label)
	public static ClientType lookupEnum(String label) {
		if (_LabelMap == null) _LabelMap = constructLabelMap(_All);
		return (ClientType)_LabelMap.get(label);
	} // public static ClientType lookupEnum(String label)
	public static ClientType lookupEnum(int value) {
		return (ClientType)
			ClientType._ValueMap.get(new Integer(value));
	} // public static ClientType lookupEnum(int)
	public static String lookupLabel(int value) {
		Object o = ClientType._ValueMap.get(new Integer(value));
		// Unknown values still yield text; 7 gives ClientType(7).
		return o == null ? "ClientType(" + value + ")" : 
			((ClientType)o)._label;
	} // public static String lookupLabel(int value)
	public static ClientType lookupIndex(Integer index) {
		if (index != null) {
			int i = index.intValue();
			// Null and out-of-range indexes both give null.
			if (0 <= i && i < _All.length) return _All[i];
		}
		return null;
	} // public static ClientType lookupIndex(Integer)
	public static ClientType[] getAll() { return _All; }
	public static String toAsn1Syntax() { return Base.toAsn1Syntax(_All); }

	/**
	 * Windows 2000.
	 */
	public final static int WIN_2K_Val = 0;
	public final static ClientType WIN_2K =
	    new ClientType(WIN_2K_Val, "WIN_2K", "WIN_2K");
	/**
	 * Windows XP.
	 */
	public final static int WIN_XP_Val = 1;
	public final static ClientType WIN_XP =
	    new ClientType(WIN_XP_Val, "WIN_XP", "WIN_XP");
	/**
	 * Solaris.
	 */
	public final static int SOL_Val = 2;
	public final static ClientType SOL =
	    new ClientType(SOL_Val, "SOL", "SOL");
	/**
	 * Declared after the constants so its initializer sees them built; its order is the
	 * lookupIndex order.
	 */
	private static ClientType[] _All = {
	    WIN_2K,
	    WIN_XP,
	    SOL
	};
}
