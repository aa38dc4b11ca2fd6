/*
 * Defines the SSL version constants all, ssl3 and tls1 (values 0, 1, 2), each with a label and
 * description, indexed by value in _ValueMap, by label in a lazily built _LabelMap and by position
 * in _All; extendWith appends constants at run time and updates all three.
 */
package com.cisco.nm.dice.pkgs.features.connectionpolicy.dm;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

/**
* The SSL versions.
*/
public final class SSLVersion extends DescrBase {
	static final long serialVersionUID = -4763238605719389509L;

    private SSLVersion() {}

    private SSLVersion (int value, String label, String descr) {
        super(_ValueMap, value, label, descr);
    }

    /**
     * Appends one constant per label, and a missing value continues from the previous one, so with
     * no values, labels x and y get 3 and 4 after tls1. A value already present with the same
     * label is skipped, the same value with another label throws, and a new value that reuses a
     * known label throws.
     */
    public static void extendWith(int[] values, String[] labels,
							      String[] descrs)
	    throws Exception {
		if (_LabelMap == null) {
            _LabelMap = constructLabelMap(_All);
        }
		SSLVersion[] tmp = new SSLVersion[_All.length + labels.length];
		System.arraycopy(_All, 0, tmp, 0, _All.length);
		int dst = _All.length;
		int value = _All[_All.length-1]._value;
		for (int i = 0; i < labels.length; i++) {
			String label = labels[i];
			if (i < values.length) { value = values[i]; }
			else { value++; }
			SSLVersion e = new SSLVersion();
			e._value = value;
			e._label = label;
			e._index = _ValueMap.size();
			if (i < descrs.length) { e._descr = descrs[i]; }
			Object o = _ValueMap.get(new Integer(value));
			if (o != null) {
				if (!((SSLVersion)o)._label.equals(label)) {
					throw new Exception("inconsistent enumeration extension "
										+ e.toAsn1String());
                }
            } else {
				if (_LabelMap.get(label) != null) {
					throw new Exception("label of enumeration "
										+ e.toAsn1String()
										+ " already defined");
                }
				_LabelMap.put(label, e);
				_ValueMap.put(new Integer(value), e);
				tmp[dst++] = e;
            }
        }
		// Trims the copy to the constants actually added, since skipped duplicates leave unused
		// slots at the end of tmp.
		_All = new SSLVersion[dst];
		System.arraycopy(tmp, 0, _All, 0, dst);
    }

    protected Base lookup(int value) {
		return (Base)_ValueMap.get(new Integer(value));
    }

    protected Base lookup(String label) { return lookupEnum(label); }

    private static Map _LabelMap = null;

    public static SSLVersion lookupEnum(String label) {
		if (_LabelMap == null) {
            _LabelMap = constructLabelMap(_All);
        }
		return (SSLVersion)_LabelMap.get(label);
    }

    public static SSLVersion lookupEnum(int value) {
		return (SSLVersion)_ValueMap.get(new Integer(value));
    }

    /**
     * Unknown values give a readable placeholder instead of null, so 7 yields SSLVersion(7).
     */
    public static String lookupLabel(int value) {
		Object o = _ValueMap.get(new Integer(value));
		return o == null ? "SSLVersion(" + value + ")"
			: ((SSLVersion)o)._label;
    }

    /**
     * The index is a position in _All, and a null or out-of-range index returns null.
     */
    public static SSLVersion lookupIndex(Integer index) {
		if (index != null) {
            int i = index.intValue();
			if (0 <= i && i < _All.length) { return _All[i]; }
        }
		return null;
    }

    public static SSLVersion[] getAll() { return _All; }

    public static String toAsn1Syntax() { return Base.toAsn1Syntax(_All); }

    /**
     * Must be declared before the constants below, because their constructor registers each one in
     * this map during static initialization.
     */
    private static Map _ValueMap = new HashMap();

    public static final int all_Val = 0;
	public static final SSLVersion
		all = new SSLVersion(all_Val, "all", "All");

    public static final int ssl3_Val = 1;
	public static final SSLVersion
		ssl3 = new SSLVersion(ssl3_Val, "ssl3", "SSL3");

    public static final int tls1_Val = 2;
	public static final SSLVersion
		tls1 = new SSLVersion(tls1_Val, "tls1", "TLS1");

    private static SSLVersion[] _All = { all, ssl3, tls1 };
}
