/*
 * Nine singleton cell kinds with values 0 through 8 and descriptions equal to their labels, so
 * columns and fields show the same text. Lookup by value goes through the map passed to the base
 * constructor. Lookup by label goes through a map built lazily from _All on first use, and lookup
 * by position goes through _All. extendWith can add kinds at run time, updating both maps and
 * replacing _All with a new array.
 */
package com.cisco.nm.dice.pkgs.itascamgr.ui.config.virtualservers.details;

/**
 * The ASN1 enumerated type <code>CellType</code>.
 */
public final class CellType extends com.cisco.nm.util.enum_.DescrBase{ 

	static final long serialVersionUID = -4763238605719389509L;

	/**
	 * Must stay above the constants: static fields initialize in textual order, and each
	 * constructor hands this map to the base class.
	 */
	private static  java.util.Map _ValueMap = new java.util.HashMap();
	private static  java.util.Map _LabelMap = null; // built lazily from _All

	public static final int TEXT_Val = 0;
	public static final int IPADDRESS_Val = 1;
	public static final int IMGTXT_Val = 2;
	public static final int TEXTAREA_Val = 3;
	public static final int SELECTOR_Val = 4;
	public static final int PASSWORD_Val = 5;
	public static final int PROGRESS_Val = 6;
	public static final int TREENODE_Val = 7;
	public static final int ACTIONLIST_Val = 8;

	/**
	 * Used only by extendWith, which fills the fields directly.
	 */
	private CellType() {}


	private CellType(int value,
							java.lang.String label,
							java.lang.String descr) {
		super(_ValueMap, value, label, descr);
	}

	// utility method that extends the enumerated type with new labels

	public static void extendWith (int[] values, String[] labels, String[] descrs) throws Exception {
		// Built here as well so that the duplicate-label check below sees the current labels.
		if (_LabelMap == null) _LabelMap = constructLabelMap(_All);
		CellType[] tmp = new CellType[_All.length + labels.length];
		System.arraycopy(_All, 0, tmp, 0, _All.length);
		int dst = _All.length;
		// Without explicit values, numbering continues after the last element: two new labels
		// after ACTIONLIST (8) become 9 and 10, while values {20} with three labels gives 20, 21
		// and 22.
		int value = _All[_All.length - 1]._value;
		for (int i = 0; i < labels.length; i++) {
			String label = labels[i];
			if (i < values.length) value = values[i];
			else                           value += 1;
			CellType e = new CellType();
			e._value = value;
			e._label = label;
			// The index is the map size at this point, e.g. 9 when the nine constants are mapped,
			// which matches the entry's slot in the new _All while map and array hold the same
			// entries.
			e._index = _ValueMap.size();
			if (i < descrs.length) e._descr = descrs[i];
			Object o = _ValueMap.get(new Integer(value));
			if (o != null) {
				if (!((CellType) o)._label.equals(label))
					throw new Exception("inconsistent enumeration extension " + e.toAsn1String());
			} else {
				if (_LabelMap.get(label) != null)
					throw new Exception("label of enumeration " + e.toAsn1String() + " already defined");
				_LabelMap.put(label, e);
				_ValueMap.put(new Integer(value), e);
				tmp[dst++] = e;
			}
		}
		// Only entries that were actually added are kept; skipped repeats leave the tail of tmp
		// empty.
		_All = new CellType[dst];
		System.arraycopy(tmp, 0, _All, 0, dst);
	}

	protected com.cisco.nm.util.enum_.Base lookup(int value) {
		return (com.cisco.nm.util.enum_.Base)
			_ValueMap.get(new Integer(value));
	}

	protected com.cisco.nm.util.enum_.Base lookup(java.lang.String label) {
		return lookupEnum(label);
	}

	public static CellType lookupEnum(java.lang.String label) {
		if (_LabelMap == null) _LabelMap = constructLabelMap(_All);
		return (CellType)
			_LabelMap.get(label);
	}

	public static CellType lookupEnum(int value) {
		return (CellType)
			_ValueMap.get(new Integer(value));
	}

	public static java.lang.String lookupLabel(int value) {
		Object o = _ValueMap.get(new Integer(value));
		return
			(o == null)
			? "CellType("+value+")"
			: ((CellType) o)._label;
	}


	/**
	 * Position-based: lookupIndex(4) is SELECTOR only because positions and values coincide for
	 * the built-in constants.
	 */
	public static CellType lookupIndex(java.lang.Integer index) {
		return
			(index != null && 0 <= index.intValue() && index.intValue() < _All.length)
			? _All[index.intValue()]
			: null;
	}

	/**
	 * Enumerate all values of this enumerated type.
	 */
	public static CellType[] getAll() {
		return _All;
	}

	public static java.lang.String toAsn1Syntax() {
		return com.cisco.nm.util.enum_.Base.toAsn1Syntax(_All);
	}


	// GLOBAL CONSTANTS
	public static final CellType TEXT = new CellType(0, "TEXT", "TEXT");
	public static final CellType IPADDRESS = new CellType(1, "IPADDRESS", "IPADDRESS");
	public static final CellType IMGTXT = new CellType(2, "IMGTXT", "IMGTXT");
	public static final CellType TEXTAREA = new CellType(3, "TEXTAREA", "TEXTAREA");
	public static final CellType SELECTOR = new CellType(4, "SELECTOR", "SELECTOR");
	public static final CellType PASSWORD = new CellType(5, "PASSWORD", "PASSWORD");
	public static final CellType PROGRESS = new CellType(6, "PROGRESS", "PROGRESS");
	public static final CellType TREENODE = new CellType(7, "TREENODE", "TREENODE");
	public static final CellType ACTIONLIST = new CellType(8, "ACTIONLIST", "ACTIONLIST");

	/**
	 * Declared after the constants because its initializer reads them; it is still null while they
	 * are constructed.
	 */
	private static CellType[] _All = {
		TEXT, IPADDRESS, IMGTXT, TEXTAREA, 
		SELECTOR, PASSWORD, PROGRESS, TREENODE, 
		ACTIONLIST, 
	};
}
