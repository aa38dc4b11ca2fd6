/*
 * Defines the twelve months as fixed instances of an enumeration built on DescrBase, each with a
 * 0-based value, a short label and a full name. Lookups by value read _ValueMap, which is handed
 * to the DescrBase constructor with every constant; lookups by label use _LabelMap, built lazily
 * from _All on first use; lookups by index read _All. extendWith can append entries at run time,
 * updating all three.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.system;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class Months extends DescrBase {

    static final long serialVersionUID = -4763238605719389509L;

    /**
     * Declared before the constants so it already exists when their constructors receive it, since
     * static initialisers run in textual order.
     */
    private static Map _ValueMap = new HashMap();

    /**
     * Built on first need from _All, which is assigned only after the constants, so it cannot be
     * built during static initialisation here.
     */
    private static Map _LabelMap = null;

    private Months() {
    }
    private Months(int value, String label, String descr) {
        super(_ValueMap, value, label, descr);
    }
    
    /**
     * Existing values are skipped when the label matches and rejected when it differs; a new value
     * whose label is already taken is rejected. Missing values continue from the previous one:
     * with no values given, two new labels get 12 and 13.
     */
    public static void extendWith(int[] values, String[] labels, String[] descrs) throws Exception {
        if (_LabelMap == null) _LabelMap = constructLabelMap(_All);
        Months[] tmp = new Months[_All.length + labels.length];
        System.arraycopy(_All, 0, tmp, 0, _All.length);
        int dst = _All.length;
        int value = _All[_All.length - 1]._value;
        for (int i=0; i < labels.length; ++i) {
            String label = labels[i];
            if (i < values.length) value = values[i];
            else ++value;		
            Months e = new Months();
            e._value = value;
            e._label = label;
            // _index is the map size before this entry is added, which matches its slot in _All
            // while the two stay the same size.
            e._index = _ValueMap.size();
            if (i < descrs.length)
                e._descr = descrs[i];
            Object o = _ValueMap.get(new Integer(value));
            if (o != null) {
                if (! ((Months)o)._label.equals(label))
                    throw new Exception("inconsistent enumeration extension " + e.toAsn1String());
            }
            else {
                if (_LabelMap.get(label) != null)
                    throw new Exception("label of enumeration " +  e.toAsn1String() + " already defined");
                _LabelMap.put(label, e);
                _ValueMap.put(new Integer(value), e);
                tmp[dst++] = e;
            }
        }
        // _All is trimmed to the entries actually added, since skipped duplicates leave unused
        // slots at the end of tmp.
        _All = new Months[dst];
        System.arraycopy(tmp, 0, _All, 0, dst);
    }

    protected Base lookup(int value) {
        return (Base)_ValueMap.get(new Integer(value));
    }
    protected Base lookup(String label) {
        return lookupEnum(label);
    }
    public static Months lookupEnum(String label) {
        if (_LabelMap == null) _LabelMap = constructLabelMap(_All);
        return (Months)_LabelMap.get(label);
    }
    public static Months lookupEnum(int value) {
        return  (Months)_ValueMap.get(new Integer(value));
    }
    public static String lookupLabel(int value) {
        Object o = _ValueMap.get(new Integer(value));
        // Unknown values give a placeholder label instead of null, for example Months(12) before
        // any extension.
        return o == null ? "Months(" + value + ")" : ((Months)o)._label;
    }

    public static Months         lookupIndex(Integer index) {
        if (index != null) {
          int i = index.intValue();
          // Null or out-of-range indexes return null; for the twelve built-in months, position i
          // in _All holds the month with value i.
          if (0 <= i && i < _All.length) return _All[i];
        }
        return null;
    }
    public static Months[] getAll() {
        return _All;
    }
    public static String toAsn1Syntax() {
        return Base.toAsn1Syntax(_All);
    }
    public static final int Jan_Val = 0;
    public static final int Feb_Val = 1;
    public static final int Mar_Val = 2;
    public static final int Apr_Val = 3;
    public static final int May_Val = 4;
    public static final int Jun_Val = 5;
    
    public static final int Jul_Val = 6;
    public static final int Aug_Val = 7;
    public static final int Sep_Val = 8;
    public static final int Oct_Val = 9;
    public static final int Nov_Val = 10;
    public static final int Dec_Val = 11;
    
    public static final Months Jan = new Months(Jan_Val, "Jan", "January");
    public static final Months Feb = new Months(Feb_Val, "Feb", "February");
    public static final Months Mar = new Months(Mar_Val, "Mar", "March");
    public static final Months Apr = new Months(Apr_Val, "Apr", "April");
    public static final Months May = new Months(May_Val, "May", "May");
    public static final Months Jun = new Months(Jun_Val, "Jun", "June");
    
    public static final Months Jul = new Months(Jul_Val, "Jul", "July");
    public static final Months Aug = new Months(Aug_Val, "Aug", "August");    
    public static final Months Sep = new Months(Sep_Val, "Sep", "September");	
    public static final Months Oct = new Months(Oct_Val, "Oct", "October");
    public static final Months Nov = new Months(Nov_Val, "Nov", "November");
    public static final Months Dec = new Months(Dec_Val, "Dec", "December");
    
    
    
    
    /**
     * Position in this array is the index used by lookupIndex and MonthsColumn, so the order must
     * not change.
     */
    private static Months[] _All = new Months[]{
      Jan,
      Feb,
      Mar,
      Apr,
      May,
      Jun,
      
      Jul,
      Aug,
      Sep,
      Oct,
      Nov,
      Dec
    };
}
