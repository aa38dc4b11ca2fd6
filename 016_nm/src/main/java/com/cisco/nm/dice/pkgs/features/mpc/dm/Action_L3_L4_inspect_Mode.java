/*
 * Defines eleven inspection-mode constants, each with an int value, a label and a description, and
 * looks them up three ways: by value through _ValueMap, by label through _LabelMap and by position
 * through the ordered array _All. extendWith can add entries at run time by replacing _All with a
 * larger array, so code that kept an earlier getAll() result still sees the old list.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

/**
 * <code>Action_L3_L4_inspect_Mode</code> is the class used to instantiate an enumeration with possible label values: 
 * <nl>
 * <li><code>ftp</code>
 * <li><code>http</code>
 * <li><code>dns</code>
 * <li><code>icmp</code>
 * <li><code>ils</code>
 * <li><code>rsh</code>
 * <li><code>rtsp</code>
 * <li><code>sip</code>
 * <li><code>skinny</code>
 * <li><code>h323_h225</code>
 * <li><code>h323_ras</code>
 * </nl>.
 */
public final class Action_L3_L4_inspect_Mode extends DescrBase {

    static final long serialVersionUID = -4763238605719389509L;

    /**
     * Must be created before the constants below, since static initializers run in source order
     * and every constant's constructor hands this map to the superclass.
     */
    private static Map _ValueMap = new HashMap();
	/**
	 * Null until a label lookup or extendWith first needs it, then built once from _All.
	 */
	private static Map _LabelMap = null;
    public static final int ftp_Val = 0;
    public static final int http_Val = 1;
    public static final int dns_Val = 2;
    public static final int icmp_Val = 3;
    public static final int ils_Val = 4;
    public static final int rsh_Val = 5;
    public static final int rtsp_Val = 6;
    public static final int sip_Val = 7;
    public static final int skinny_Val = 8;
    public static final int h323_h225_Val = 9;
    public static final int h323_ras_Val = 10;
	private Action_L3_L4_inspect_Mode() {}
    private Action_L3_L4_inspect_Mode(int value, String label, String descr) {
	super(_ValueMap, value, label, descr);
    }
	/**
	* Allows to extend the enumeration with new entries; the extension must be consistent with any previous 
	*  definition; in case of error an exception is thrown; new entries are returned in the array returned by getAll().
	*/ 
	public static void extendWith(int[] values, String[] labels, String[] descrs) throws Exception {
		if (_LabelMap == null) {
			_LabelMap = constructLabelMap(_All);
		}
		Action_L3_L4_inspect_Mode[] tmp = new Action_L3_L4_inspect_Mode[_All.length + labels.length];
		System.arraycopy(_All, 0, tmp, 0, _All.length);
		int dst = _All.length;
		// Seed for auto-numbering: labels past the end of values take one more than the value
		// before them. With the last built-in value 10 and an empty values array, labels a and b
		// get 11 and 12; with values {20} they get 20 and 21.
		int value = _All[_All.length - 1]._value; // derniere valeur deja definie
		for (int i = 0; i < labels.length; i++) {
			String label = labels[i];
			if (i < values.length) value = values[i];
			else value++;
			Action_L3_L4_inspect_Mode e = new Action_L3_L4_inspect_Mode();
			e._value = value;
			e._label = label;
			// Taken from _ValueMap's size, which equals this entry's slot dst in _All only while
			// _ValueMap holds one entry per element of _All.
			e._index = _ValueMap.size();
			if (i < descrs.length) e._descr = descrs[i];
			Object o = _ValueMap.get(new Integer(value));
			// A value already present is accepted only with the same label and is then skipped
			// rather than added twice; a different label throws. On any exception _All stays
			// unchanged, though entries accepted earlier in the call are already in both maps.
			if (o != null) {
				if (! ((Action_L3_L4_inspect_Mode)o)._label.equals(label)) throw new Exception("inconsistent enumeration extension " + e.toAsn1String());
			}
			else {
				// nouvelle entree
				if (_LabelMap.get(label) != null) throw new Exception("label of enumeration " + e.toAsn1String() + " already defined");
				_LabelMap.put(label, e);
				_ValueMap.put(new Integer(value), e);
				tmp[dst++] = e;
			}
		}
		// tmp was sized as if every label were new; copying only dst slots drops the gaps left by
		// skipped duplicates, so 11 existing entries plus 2 labels with one duplicate give 12.
		_All = new Action_L3_L4_inspect_Mode[dst];
		System.arraycopy(tmp, 0, _All, 0, dst);
	}
	/**
	* See <code>com.cisco.nm.util.enum_.Base</code>.
	*/ 
	protected Base lookup(int value) {
		return (Base)_ValueMap.get(new Integer(value));
								     
	}
	/**
	* See <code>com.cisco.nm.util.enum_.Base</code>.
	*/ 
	protected Base lookup(String label) {
		return lookupEnum(label);
	}
	/**
	* See <code>com.cisco.nm.util.enum_.Base</code>.
	*/ 
	public static Action_L3_L4_inspect_Mode lookupEnum(String label) {
		if (_LabelMap == null) {
			_LabelMap = constructLabelMap(_All);
		}
		return (Action_L3_L4_inspect_Mode)_LabelMap.get(label);
    }
	/**
	* See <code>com.cisco.nm.util.enum_.Base</code>.
	*/ 
	public static Action_L3_L4_inspect_Mode lookupEnum(int value) {
		return (Action_L3_L4_inspect_Mode)_ValueMap.get(new Integer(value));
    }
	/**
	* See <code>com.cisco.nm.util.enum_.Base</code>.
	*/ 
	public static String lookupLabel(int value) {
		Object o = _ValueMap.get(new Integer(value));
		// Unknown values yield a placeholder instead of null, for example 42 gives
		// Action_L3_L4_inspect_Mode(42).
		return o == null? "Action_L3_L4_inspect_Mode(" + value + ")" : ((Action_L3_L4_inspect_Mode)o)._label;
    }
	/**
	* See <code>com.cisco.nm.util.enum_.Base</code>.
	*/ 
	public static Action_L3_L4_inspect_Mode lookupIndex(Integer index) {
		if (index != null) {
			int i = index.intValue();
			// The argument is a position in _All, not a value; null or out-of-range positions give
			// null. For the built-in constants position and value coincide, 0 to 10.
			if (0 <= i && i < _All.length) return _All[i];
		}
		return null;
	}
	/**
	* See <code>com.cisco.nm.util.enum_.Base</code>.
	*/ 
	public static Action_L3_L4_inspect_Mode[] getAll() {
		return _All;
	}
	/**
	* See <code>com.cisco.nm.util.enum_.Base</code>.
	*/ 
	public static String toAsn1Syntax() {
		return Base.toAsn1Syntax(_All);	
	}
    public static final Action_L3_L4_inspect_Mode ftp = new Action_L3_L4_inspect_Mode(ftp_Val, "ftp", "ftp");
    public static final Action_L3_L4_inspect_Mode http = new Action_L3_L4_inspect_Mode(http_Val, "http", "http");
    public static final Action_L3_L4_inspect_Mode dns = new Action_L3_L4_inspect_Mode(dns_Val, "dns", "dns");
    public static final Action_L3_L4_inspect_Mode icmp = new Action_L3_L4_inspect_Mode(icmp_Val, "icmp", "icmp");
    public static final Action_L3_L4_inspect_Mode ils = new Action_L3_L4_inspect_Mode(ils_Val, "ils", "ils");
    public static final Action_L3_L4_inspect_Mode rsh = new Action_L3_L4_inspect_Mode(rsh_Val, "rsh", "rsh");
    public static final Action_L3_L4_inspect_Mode rtsp = new Action_L3_L4_inspect_Mode(rtsp_Val, "rtsp", "rtsp");
    public static final Action_L3_L4_inspect_Mode sip = new Action_L3_L4_inspect_Mode(sip_Val, "sip", "sip");
    public static final Action_L3_L4_inspect_Mode skinny = new Action_L3_L4_inspect_Mode(skinny_Val, "skinny", "skinny");
    public static final Action_L3_L4_inspect_Mode h323_h225 = new Action_L3_L4_inspect_Mode(h323_h225_Val, "h323_h225", "h323_h225");
    public static final Action_L3_L4_inspect_Mode h323_ras = new Action_L3_L4_inspect_Mode(h323_ras_Val, "h323_ras", "h323_ras");

    private static Action_L3_L4_inspect_Mode[] _All = {ftp, http, dns, icmp, ils, rsh, rtsp, sip, skinny, h323_h225, h323_ras,};
}
