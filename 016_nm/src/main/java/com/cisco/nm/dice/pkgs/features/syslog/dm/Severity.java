/*
 * Enumerates the eight syslog severity levels with value, label and description, and lets more be
 * added at run time following the same pattern as LogDstType. Values are numbered in alphabetical
 * order of label, from alerts 1 to warnings 8, so numeric order does not rank seriousness; callers
 * here compare values only for equality or against warnings_Val. Lookups go by value through
 * _ValueMap, by label through the lazily built _LabelMap, and by position through _All. The
 * declaration of _All must follow the constants so that static initialisation sees them.
 */
package com.cisco.nm.dice.pkgs.features.syslog.dm;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

/**
 * Enumeration to represent severity level indicating type of syslog message.
 */
public final class Severity extends DescrBase {

    static final long serialVersionUID = -4763238605719389509L;
    private static Map _ValueMap = new HashMap();
    private static Map _LabelMap = null;

    /**
     * Alphabetical, not by seriousness: emergencies is 4 while debugging is 3.
     */
    public static final int alerts_Val = 1;
    public static final int critical_Val = 2;
    public static final int debugging_Val = 3;
    public static final int emergencies_Val = 4;
    public static final int errors_Val = 5;
    public static final int informational_Val = 6;
    public static final int notifications_Val = 7;
    public static final int warnings_Val = 8;

    private Severity() {
    }

    private Severity(int value, String label, String descr) {
        super(_ValueMap, value, label, descr);
    }

    /**
     * New members continue from the last value in _All, so with the built-ins, labels given no
     * value start at 9. A matching value and label is skipped, and any clash throws.
     */
    public static void extendWith(int[] values, String[] labels, String[] descrs)
            throws Exception {
        if (_LabelMap == null)
            _LabelMap = constructLabelMap(_All);
        Severity[] tmp = new Severity[_All.length + labels.length];
        System.arraycopy(_All, 0, tmp, 0, _All.length);
        int dst = _All.length;
        int value = _All[_All.length - 1]._value;
        for (int i = 0; i < labels.length; i++) {
            String label = labels[i];
            if (i < values.length)
                value = values[i];
            else
                ++value;
            Severity e = new Severity();
            e._value = value;
            e._label = label;
            // Index is the value map's size at this moment.
            e._index = _ValueMap.size();
            if (i < descrs.length)
                e._descr = descrs[i];
            Object o = _ValueMap.get(new Integer(value));
            if (o != null) {
                if (!((Severity) o)._label.equals(label))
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
        // Replaces _All, so arrays returned earlier by getAll keep the old members.
        _All = new Severity[dst];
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
    public static Severity lookupEnum(String label) {
        if (_LabelMap == null)
                            _LabelMap = constructLabelMap(_All);
        // Returns null for an unknown label; both populate methods store that null as the
        // severity.
        return (Severity) _LabelMap.get(label);
    }

    /**
     * Look up an enumeration by its value
     */
    public static Severity lookupEnum(int value) {
        return (Severity) _ValueMap.get(new Integer(value));
    }

    /**
     * Look up value and return corresponding label
     */
    public static String lookupLabel(int value) {
        Object o = _ValueMap.get(new Integer(value));
        // An unknown value such as 0 gives "Severity(0)".
        return o == null ? "Severity(" + value + ")" : ((Severity) o)._label;
    }

    /**
     * Look up index and return corresponding Severity object
     */
    public static Severity lookupIndex(Integer index) {
        if (index != null) {
            int i = index.intValue();
            // The index is a position in _All, as stored by SeverityColumn.
            if (0 <= i && i < _All.length)
                return _All[i];
        }
        return null;
    }

    /**
     * Return array of all Severity objects.
     */
    public static Severity[] getAll() {
        return _All;
    }

    /**
     * Return ASN.1 definition of all severity labels.
     */
    public static String toAsn1Syntax() {
        return Base.toAsn1Syntax(_All);
    }

    /**
     * alerts
     */
    public static final Severity alerts = new Severity(alerts_Val, "alerts", "Alerts");

    /**
     * critical
     */
    public static final Severity critical = new Severity(critical_Val, "critical",
            "Critical");

    /**
     * debugging
     */
    public static final Severity debugging = new Severity(debugging_Val, "debugging",
            "Debugging");

    /**
     * emergencies
     */
    public static final Severity emergencies = new Severity(emergencies_Val, "emergencies",
            "Emergency");

    /**
     * errors
     */
    public static final Severity errors = new Severity(errors_Val, "errors", "Error");

    /**
     * informational
     */
    public static final Severity informational = new Severity(informational_Val,
            "informational", "Informational");

    /**
     * notifications
     */
    public static final Severity notifications = new Severity(notifications_Val,
            "notifications", "Notifications");

    /**
     * warnings
     */
    public static final Severity warnings = new Severity(warnings_Val, "warnings",
            "Warning");

    /**
     * This order gives each member's index, which for the built-ins is its value minus one.
     */
    private static Severity[] _All = { Severity.alerts, Severity.critical,
            Severity.debugging, Severity.emergencies, Severity.errors,
            Severity.informational, Severity.notifications,
            Severity.warnings,  };

}
