/*
 * Defines an extensible enumeration of advanced balancing methods, each with an integer value, a
 * label such as "wapMsisdn" and a description such as "wap-msisdn". The constructor hands
 * _ValueMap to DescrBase, and lookups by value read from that map. _All keeps the members in index
 * order, and a label map is built lazily from it. extendWith can append members at runtime, and
 * getAll and the index and label lookups then see them.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class AdvanceBalanceMethod extends DescrBase
{
	static final long serialVersionUID = -4763238605719389509L;

	/**
	 * Initialised before the constants below, so the map exists when their constructors receive
	 * it.
	 */
	private static Map _ValueMap = new HashMap();
    /**
     * Built on first use rather than at class load, because _All is assigned only after the
     * constants.
     */
    private static Map _LabelMap = null;

    public final static int wapMsisdn_Val = 0;
    public final static int arrowpointCookie_Val = 1;
    public final static int stickySrcip_Val = 2;
    public final static int stickySrcipDstport_Val = 3;
    public final static int cookies_Val = 4;
    public final static int url_Val = 5;
    public final static int cookieurl_Val = 6;
    public final static int ssl_Val = 7;
    /**
     * Values run from 0 to 8 with none last; extendWith numbers new members from the last member's
     * value.
     */
    public final static int none_Val = 8;
    
    /**
     * Used by extendWith, which fills in the fields directly instead of going through the base
     * constructor.
     */
    private AdvanceBalanceMethod() {
    }

    private AdvanceBalanceMethod(int value,
                                String label,
                                String descr) {
        super(_ValueMap,
              value,
              label,
              descr);
    }

    /**
     * Appends one member per label. A member takes values[i] when present, or else the previous
     * value plus one, starting from the last member's value; e.g. values {20} with labels
     * {"a","b"} on the base set gives 20 and 21. A value already held under the same label is
     * skipped, a value held under another label throws, and a new value whose label is already
     * taken throws.
     */
    public static void extendWith(final int[] values,
                                  final String[] labels,
                                  final String[] descrs)
                           throws Exception {
        if(_LabelMap == null)
            _LabelMap = constructLabelMap(_All);

        // Sized for the case where every label is new, then trimmed to dst at the end.
        AdvanceBalanceMethod[] tmp = new AdvanceBalanceMethod[_All.length + labels.length];
        System.arraycopy(_All, 0, tmp, 0, _All.length);
        int dst = _All.length;

        int value = _All[_All.length - 1]._value;
        for (int i=0; i<labels.length; i++) {
            String label = labels[i];
            if (i < values.length)
                value = values[i];
            else
                value++;
            AdvanceBalanceMethod e = new AdvanceBalanceMethod();
            e._value = value;
            e._label = label;
            // The index is the count of registered members, which equals the new member's position
            // in _All while the map and the array stay in step.
            e._index = _ValueMap.size();
            // A missing description leaves _descr unset.
            if (i < descrs.length)
                e._descr = descrs[i];
            Object o = _ValueMap.get(new Integer(value));
            if (o != null) {
                if (!(((AdvanceBalanceMethod) o)._label.equals(label)))
                    throw new Exception("inconsistent enumeration extension " + e.toAsn1String());
            } else {
                if(_LabelMap.get(label) != null)
                    throw new Exception("label of enumeration " + e.toAsn1String() + " already defined");
                _LabelMap.put(label, e);
                _ValueMap.put(new Integer(value), e);
                tmp[dst++] = e;
            }
        }
        _All = new AdvanceBalanceMethod[dst];
        System.arraycopy(tmp, 0, _All, 0, dst);
    }

    protected Base lookup(final int value) {
        return (Base) _ValueMap.get(new Integer(value));
    }

    protected Base lookup(final String label) {
        return lookupEnum(label);
    }

    public static AdvanceBalanceMethod lookupEnum(String label){
        if(_LabelMap == null)
            _LabelMap = constructLabelMap(_All);

        return (AdvanceBalanceMethod) _LabelMap.get(label);
    }

    public static AdvanceBalanceMethod lookupEnum(final int value) {
        return (AdvanceBalanceMethod) _ValueMap.get(new Integer(value));
    }

    /**
     * Unknown values give a placeholder such as "AdvanceBalanceMethod(42)".
     */
    public static String lookupLabel(final int value) {
        Object o = _ValueMap.get(new Integer(value));
        return o == null?
            "AdvanceBalanceMethod(" + value + ")":
            ((AdvanceBalanceMethod) o)._label;
    }

    /**
     * Looks up by position in _All, not by value: index 0 is wapMsisdn and 8 is none. Null or
     * out-of-range input gives null.
     */
    public static AdvanceBalanceMethod lookupIndex(final Integer index) {
        if(index != null) {
            int i = index.intValue();
            if(0 <= i && i < _All.length)
                return _All[i];
        }
        return null;
    }

    public static AdvanceBalanceMethod[] getAll() {
        return _All;
    }

    public static String toAsn1Syntax() {
        return Base.toAsn1Syntax(_All);
    }

    public static final AdvanceBalanceMethod wapMsisdn = new AdvanceBalanceMethod(wapMsisdn_Val, "wapMsisdn", "wap-msisdn");
    public static final AdvanceBalanceMethod arrowpointCookie = new AdvanceBalanceMethod(arrowpointCookie_Val, "arrowpointCookie", "arrowpoint-cookie");
    public static final AdvanceBalanceMethod stickySrcip = new AdvanceBalanceMethod(stickySrcip_Val, "stickySrcip", "sticky-srcip");
    public static final AdvanceBalanceMethod stickySrcipDstport = new AdvanceBalanceMethod(stickySrcipDstport_Val, "stickySrcipDstport", "sticky-srcip-dstport");
    public static final AdvanceBalanceMethod cookies = new AdvanceBalanceMethod(cookies_Val, "cookies", "cookies");
    public static final AdvanceBalanceMethod url = new AdvanceBalanceMethod(url_Val, "url", "url");
    public static final AdvanceBalanceMethod cookieurl = new AdvanceBalanceMethod(cookieurl_Val, "cookieurl", "cookieurl");
    public static final AdvanceBalanceMethod ssl = new AdvanceBalanceMethod(ssl_Val, "ssl", "ssl");
    public static final AdvanceBalanceMethod none = new AdvanceBalanceMethod(none_Val, "none", "none");

    /**
     * Array order defines the index that lookupIndex and the index-storing column and field
     * classes depend on.
     */
    private static AdvanceBalanceMethod[] _All = {
        wapMsisdn,
        arrowpointCookie,
        stickySrcip,
        stickySrcipDstport,
        cookies,
        url,
        cookieurl,
        ssl,
        none
    };
}
