/*
 * Enumeration of device id types, starting with five constants of values 0 to 4, each with a label
 * and a description. Lookup by value goes through _ValueMap, which each constructor passes to
 * DescrBase. Lookup by label goes through _LabelMap, built lazily from _All. extendWith appends
 * constants at runtime. lookupIndex maps a position in _All back to its constant, which is how the
 * column and field classes turn stored indexes into values.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.syslog;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class LogDeviceIdType extends DescrBase {

    static final long serialVersionUID = -4763238605719389509L;

    /**
     * Keys are Integer values; extendWith also adds its new constants here.
     */
    private static Map _ValueMap = new HashMap();
    /**
     * Built on first use so that constructLabelMap sees a filled _All.
     */
    private static Map _LabelMap = null;


    /**
     * Used only by extendWith, which then sets the fields and map entries itself.
     */
    private LogDeviceIdType() {
    }

    private LogDeviceIdType(int value, String label, String descr) {
	super(_ValueMap, value, label, descr);
    }


    public static void extendWith(int[] values, String[] labels, String[] descrs) throws Exception {

	if (_LabelMap == null)
	    _LabelMap = constructLabelMap(_All);

	LogDeviceIdType[] tmp =
	    new LogDeviceIdType[_All.length + labels.length];
	System.arraycopy(_All, 0, tmp, 0, _All.length);

	int dst = _All.length;
	// The first labels take the given values and later ones count up from the last value; with
	// _All ending at 4, values {10} and labels {A, B} give A=10 and B=11, and empty values give
	// A=5 and B=6.
	int value = _All[_All.length - 1]._value;
	for (int i = 0; i < labels.length; i++) {
	    String label = labels[i];
	    if (i < values.length)
		value = values[i];
	    else
		value++;
	    LogDeviceIdType e = new LogDeviceIdType();
	    e._value = value;
	    e._label = label;
	    // Index is the current map size, which grows by one with each new entry added below.
	    e._index = _ValueMap.size();
	    if (i < descrs.length)
		e._descr = descrs[i];

	    // A value already present with the same label is skipped; a different label for it, or a
	    // new value whose label is taken, throws.
	    Object o = _ValueMap.get(new Integer(value));
	    if (o != null) {
		if (!(((LogDeviceIdType)o)._label.equals(label)))
		    throw new Exception("inconsistent enumeration extension " +
					e.toAsn1String());
	    }
	    else {
		if (_LabelMap.get(label) != null)
		    throw new Exception("label of enumeration " +
					e.toAsn1String() + " already defined");
		_LabelMap.put(label, e);
		_ValueMap.put(new Integer(value), e);
		tmp[dst++] = e;
	    }
	}
	// Trims the buffer to the entries actually added, since skipped labels leave unused slots.
	_All = new LogDeviceIdType[dst];
	System.arraycopy(tmp, 0, _All, 0, dst);
    }

    protected Base lookup(int value) {
	return (Base)_ValueMap.get(new Integer(value));
    }

    protected Base lookup(String label) {

	return lookupEnum(label);
    }

    public static LogDeviceIdType lookupEnum(String label) {

	if (_LabelMap == null)
	    _LabelMap = constructLabelMap(_All);

	return (LogDeviceIdType)_LabelMap.get(label);

    }

    public static LogDeviceIdType lookupEnum(int value) {

	return (LogDeviceIdType)_ValueMap.get(new Integer(value));

    }

    public static String lookupLabel(int value) {

	Object o = _ValueMap.get(new Integer(value));
	// Unknown values yield a text such as "LogDeviceIdType(7)" instead of null.
	return (o == null)
	    ? "LogDeviceIdType(" + value + ")"
	    : ((LogDeviceIdType)o)._label;

    }

    public static LogDeviceIdType lookupIndex(Integer index) {

	if (index != null) {
	    int i = index.intValue();
	    // A null or out-of-range index returns null.
	    if (0 <= i && i < _All.length)
		return _All[i];
	}
	return null;

    }

    public static LogDeviceIdType[] getAll() {

	return _All;

    }

    public static String toAsn1Syntax() {

	return Base.toAsn1Syntax(_All);

    }


    // -----------------------------
    // inner enumType constants


    public static final LogDeviceIdType UNKNOWN =
    new LogDeviceIdType(0, "UNKNOWN", "UNKNOWN");

    public static final LogDeviceIdType CONTEXT_NAME =
    new LogDeviceIdType(1, "CONTEXT_NAME", "CONTEXT_NAME");

    public static final LogDeviceIdType HOST_NAME =
    new LogDeviceIdType(2, "HOST_NAME", "HOST_NAME");

    public static final LogDeviceIdType IP_ADDRESS =
    new LogDeviceIdType(3, "IP_ADDRESS", "IP_ADDRESS");

    public static final LogDeviceIdType STRING_VALUE =
    new LogDeviceIdType(4, "STRING_VALUE", "STRING_VALUE");


    // values of the constants above
    public static final int UNKNOWN_Val = 0;
    public static final int CONTEXT_NAME_Val = 1;
    public static final int HOST_NAME_Val = 2;
    public static final int IP_ADDRESS_Val = 3;
    public static final int STRING_VALUE_Val = 4;

    // -----------------------------
    // constants array

    private static LogDeviceIdType[] _All = new LogDeviceIdType[] {
	UNKNOWN, CONTEXT_NAME, HOST_NAME, IP_ADDRESS, STRING_VALUE
    };

}
