/*
 * Defines the closed set of syslog facilities as an enumeration over DescrBase, each entry
 * carrying an int value, a short label and a description. The 24 built-in entries use values 1 to
 * 24 and are handed _ValueMap when constructed. Lookups by value read that map; lookups by label
 * read _LabelMap, which is built from _All on first use; lookups by index read positions in _All.
 * extendWith can append further entries at run time, updating all three structures.
 */
package com.cisco.nm.dice.pkgs.features.syslog.dm;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class Facility extends DescrBase {
    static final long serialVersionUID = -4763238605719389509L;
    /**
     * Must be initialized before the static instances further down, because their constructors
     * receive it and static fields initialize in source order.
     */
    private static Map _ValueMap = new HashMap();
    private static Map _LabelMap = null;

	/**
	 * These int constants repeat the values passed to the constructors of the instances below and
	 * must be kept equal to them.
	 */
	public static final int auth_Val = 1 ;
	public static final int cron_Val = 2 ;
	public static final int daemon_Val = 3 ;
	public static final int kern_Val = 4 ;
	public static final int local0_Val = 5 ;
	public static final int local1_Val = 6 ;
	public static final int local2_Val = 7 ;
	public static final int local3_Val = 8 ;
	public static final int local4_Val = 9 ;
	public static final int local5_Val = 10 ;
	public static final int local6_Val = 11 ;
	public static final int local7_Val = 12 ;
	public static final int lpr_Val = 13 ;
	public static final int mail_Val = 14 ;
	public static final int news_Val = 15 ;
	public static final int sys10_Val = 16 ;
	public static final int sys11_Val = 17 ;
	public static final int sys12_Val = 18 ;
	public static final int sys13_Val = 19 ;
	public static final int sys14_Val = 20 ;
	public static final int sys9_Val = 21 ;
	public static final int syslog_Val = 22 ;
	public static final int user_Val = 23 ;
	public static final int uucp_Val = 24 ;

    private Facility() { }

    private Facility(int value, String label, String descr) {
        super(_ValueMap, value, label, descr);
    }

    public static void extendWith(final int[] values, final String[] labels, final String[] descrs) throws Exception {
        if(_LabelMap == null) {
            _LabelMap = constructLabelMap(_All);
        }
        // Sized for the worst case, where every label is new; the array is trimmed at the end.
        Facility[] tmp = new Facility[_All.length + labels.length];
        System.arraycopy(_All, 0, tmp, 0, _All.length);
        int dst = _All.length;
        // Labels beyond the end of values get consecutive numbers after the previous one. For
        // example, with uucp (24) last, labels {a, b, c} and values {30} give a=30, b=31 and c=32.
        int value = (_All[_All.length - 1])._value;
        for(int i = 0; i < labels.length; i++) {
            String label = labels[i];
            if(i < values.length) {
                value = values[i];
            } else {
                value++;
            }
            Facility e = new Facility();
            e._value = value;
            e._label = label;
            e._index = _ValueMap.size();
            if(i < descrs.length) {
                e._descr = descrs[i];
            }
            Object o = _ValueMap.get(new Integer(value));
            // A value already present with the same label is skipped without error, so repeating
            // an earlier extension changes nothing; the same value under another label throws.
            if(o != null) {
                if(!((Facility)o)._label.equals(label)) {
                    throw new Exception("inconsistent enumeration extension " + e.toAsn1String());
                }
            } else {
                // A new value whose label is already taken also throws. An exception leaves the
                // entries added earlier in this call in both maps, while _All keeps its old
                // contents.
                if(_LabelMap.get(label) != null) {
                    throw new Exception("label of enumeration " + e.toAsn1String() + " already defined");
                }
                _LabelMap.put(label, e);
                _ValueMap.put(new Integer(value), e);
                tmp[dst++] = e;
            }
        }
        // Copies only the dst filled slots, dropping those left empty by skipped duplicates.
        _All = new Facility[dst];
        System.arraycopy(tmp, 0, _All, 0, dst);
    }

    protected Base lookup(int value) {
        return (Base)_ValueMap.get(new Integer(value));
    }

    protected Base lookup(String label) {
        return lookupEnum(label);
    }

    public static Facility lookupEnum(String label) {
        if(_LabelMap == null) {
            _LabelMap = constructLabelMap(_All);
        }
        return (Facility)_LabelMap.get(label);
    }

    public static Facility lookupEnum(int value) {
        return (Facility)_ValueMap.get(new Integer(value));
    }

    public static String lookupLabel(int value) {
        Object o = _ValueMap.get(new Integer(value));
        // An unknown value gives a placeholder such as "Facility(99)" rather than null.
        return o == null ? "Facility(" + value + ")" : ((Facility) o)._label;
    }

    /**
     * index is a position in _All, not a facility value: index 0 returns auth, whose value is 1. A
     * null or out-of-range index returns null.
     */
    public static Facility lookupIndex(Integer index) {
        if(index != null && 0 <= index && index < _All.length) {
            return _All[index];
        }
        return null;
    }

    /**
     * Returns the internal array itself, so writing into it alters the enumeration for every
     * caller.
     */
    public static Facility[] getAll() {
        return _All;
    }

    public static String toAsn1Syntax() {
        return Base.toAsn1Syntax(_All);
    }

public static final Facility auth = new Facility(1,"auth","Authorization");
public static final Facility cron = new Facility(2,"cron","Cron");
public static final Facility daemon = new Facility(3,"daemon","Daemons");
public static final Facility kern = new Facility(4,"kern","Kernel");
public static final Facility local0 = new Facility(5,"local0","Local0");
public static final Facility local1 = new Facility(6,"local1","Local1");
public static final Facility local2 = new Facility(7,"local2","Local2");
public static final Facility local3 = new Facility(8,"local3","Local3");
public static final Facility local4 = new Facility(9,"local4","Local4");
public static final Facility local5 = new Facility(10,"local5","Local5");
public static final Facility local6 = new Facility(11,"local6","Local6");
public static final Facility local7 = new Facility(12,"local7","Local7");
public static final Facility lpr = new Facility(13,"lpr","Line Printer");
public static final Facility mail = new Facility(14,"mail","Mail");
public static final Facility news = new Facility(15,"news","USENET news");
public static final Facility sys10 = new Facility(16,"sys10","SYS10");
public static final Facility sys11 = new Facility(17,"sys11","SYS11");
public static final Facility sys12 = new Facility(18,"sys12","SYS12");
public static final Facility sys13 = new Facility(19,"sys13","SYS13");
public static final Facility sys14 = new Facility(20,"sys14","SYS14");
public static final Facility sys9 = new Facility(21,"sys9","SYS9");
public static final Facility syslog = new Facility(22,"syslog","Syslog");
public static final Facility user = new Facility(23,"user","User process");
public static final Facility uucp = new Facility(24,"uucp","Unix-to-Unix Copy");

    /**
     * Declared after the instances so the array picks up the constructed objects; placed above
     * them, it would hold only nulls.
     */
    private static Facility[] _All = { 
        auth, cron, daemon, kern, local0, local1, local2, local3, local4, local5, local6, local7, lpr, 
mail, news, sys10, sys11, sys12, sys13, sys14, sys9, syslog, user, uucp
    };
}
