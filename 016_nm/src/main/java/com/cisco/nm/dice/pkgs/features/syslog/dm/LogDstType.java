/*
 * Defines the four built-in syslog destination kinds as a type-safe enumeration with integer
 * value, label and description, and lets more be added at run time. Lookups go by value through
 * _ValueMap, by label through _LabelMap, which is built from _All on first use, and by position
 * through _All. Static initialisation runs in declaration order: _ValueMap exists before the
 * constants are built, and _All comes after them so it captures them non-null. extendWith keeps
 * both maps and _All in step.
 */
package com.cisco.nm.dice.pkgs.features.syslog.dm;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

/**
 * Enumeration to represent logging destination types.
 */
public final class LogDstType extends DescrBase {

    static final long serialVersionUID = -4763238605719389509L;
    /**
     * Passed to each constructor through DescrBase; every lookup by value reads it.
     */
    private static Map _ValueMap = new HashMap();
    /**
     * Built lazily from _All by lookupEnum(String) or extendWith.
     */
    private static Map _LabelMap = null;

    public static final int console_Val = 1;
    public static final int monitor_Val = 2;
    public static final int buffered_Val = 3;
    public static final int trap_Val = 4;

    private LogDstType() {
    }

    private LogDstType(int value, String label, String descr) {
        super(_ValueMap, value, label, descr);
    }

    /**
     * Appends new members. Where values runs short, each further label takes the previous value
     * plus one, counting on from the last member of _All. With the four built-ins, labels
     * {"a","b"} and no values give a=5 and b=6; values {10} gives a=10 and b=11. A value already
     * present with the same label is skipped. A different label, or a new value whose label
     * already exists, throws, leaving earlier members of the call in the maps but _All unchanged.
     */
    public static void extendWith(int[] values, String[] labels, String[] descrs)
            throws Exception {
        if (_LabelMap == null)
            _LabelMap = constructLabelMap(_All);
        LogDstType[] tmp = new LogDstType[_All.length + labels.length];
        System.arraycopy(_All, 0, tmp, 0, _All.length);
        int dst = _All.length;
        int value = _All[_All.length - 1]._value;
        for (int i = 0; i < labels.length; i++) {
            String label = labels[i];
            if (i < values.length)
                value = values[i];
            else
                ++value;
            LogDstType e = new LogDstType();
            e._value = value;
            e._label = label;
            // Index is the value map's size at this moment, so successive accepted members get
            // increasing indexes.
            e._index = _ValueMap.size();
            // A missing description leaves _descr unset.
            if (i < descrs.length)
                e._descr = descrs[i];
            Object o = _ValueMap.get(new Integer(value));
            if (o != null) {
                if (!((LogDstType) o)._label.equals(label))
                    throw new Exception(
                            "inconsistent enumeration extension "
                                    + e.toAsn1String());
            } else {
                if (_LabelMap.get(label) != null)
                    throw new Exception("label of enumeration "
                            + e.toAsn1String() + " already defined");
                _LabelMap.put(label, e);
                _ValueMap.put(new Integer(value), e);
                tmp[dst++] = e;
            }
        }
        // Trims to the entries actually added, so skipped duplicates leave no gaps.
        _All = new LogDstType[dst];
        System.arraycopy(tmp, 0, _All, 0, dst);
    }

    protected Base lookup(int value) {
        return (Base) _ValueMap.get(new Integer(value));
    }

    protected Base lookup(String label) {
        return lookupEnum(label);
    }

    /**
     * Look up an enumeration by its label
     */
    public static LogDstType lookupEnum(String label) {
        if (_LabelMap == null)
                            _LabelMap = constructLabelMap(_All);
        return (LogDstType) _LabelMap.get(label);
    }

    /**
     * Look up an enumeration by its value
     */
    public static LogDstType lookupEnum(int value) {
        return (LogDstType) _ValueMap.get(new Integer(value));
    }

    /**
     * Look up value and return corresponding label
     */
    public static String lookupLabel(int value) {
        Object o = _ValueMap.get(new Integer(value));
        // An unknown value yields a placeholder, e.g. 7 gives "LogDstType(7)".
        return o == null ? "LogDstType(" + value + ")" : ((LogDstType) o)._label;
    }

    /**
     * Look up index and return corresponding LogDstType object
     */
    public static LogDstType lookupIndex(Integer index) {
        if (index != null) {
            int i = index.intValue();
            // The index is a position in _All; null or out of range gives null.
            if (0 <= i && i < _All.length)
                return _All[i];
        }
        return null;
    }

    /**
     * Return array of all LogDstType objects.
     */
    public static LogDstType[] getAll() {
        return _All;
    }

    /**
     * Return ASN.1 definition of all logging-type labels.
     */
    public static String toAsn1Syntax() {
        return Base.toAsn1Syntax(_All);
    }

    /**
     * console
     */
    public static final LogDstType console = new LogDstType(console_Val, "console",
            "Console");

    /**
     * monitor
     */
    public static final LogDstType monitor = new LogDstType(monitor_Val, "monitor",
            "Monitor");

    /**
     * buffered
     */
    public static final LogDstType buffered = new LogDstType(buffered_Val,
            "buffered", "Buffered");

    /**
     * trap
     */
    public static final LogDstType trap = new LogDstType(trap_Val, "trap", "Host");

    /**
     * This order sets each member's index and the order every getAll caller sees.
     */
    private static LogDstType[] _All = { LogDstType.console,
            LogDstType.monitor, LogDstType.buffered, LogDstType.trap,  };

}
