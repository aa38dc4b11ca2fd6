/*
 * Holds an extensible enumeration of nine built-in entries, http_cookie (1) through sip_header
 * (9), each with a value, a label and a description used as display text. _All orders entries by
 * index, _ValueMap maps values to entries and _LabelMap, built on first use from _All, maps labels
 * to entries. extendWith can append entries at run time, and SGTypeColumn, SGTypeField and
 * SGTypeSet read the current _All and maps.
 */
package com.cisco.nm.dice.pkgs.features.sticky_gr.dm;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class SGType extends DescrBase {
    static final long serialVersionUID = -4763238605719389509L;
    /**
     * Initialized before the constants because each constructor is handed this map and static
     * fields initialize in textual order.
     */
    private static Map _ValueMap = new HashMap();
    /**
     * Left null here because _All does not yet exist; lookupEnum(String) and extendWith build it
     * on first use.
     */
    private static Map _LabelMap = null;
    public static final int http_cookie_Val = 1;
    public static final int http_header_Val = 2;
    public static final int ssl_Val = 3;
    public static final int ip_netmask_Val = 4;
    public static final int http_content_Val = 5;
    public static final int layer4_payload_Val = 6;
    public static final int radius_Val = 7;
    public static final int rtsp_header_Val = 8;
    public static final int sip_header_Val = 9;
    /**
     * Used only by extendWith, which sets the inherited fields directly instead of passing them
     * through the other constructor.
     */
    private SGType() {}
    private SGType(int value, String label, String descr) {
        super(_ValueMap, value, label, descr);
    }
    
    public static void extendWith(int[] values_, String[] labels_, String[] descrs_) throws Exception {
        if (SGType._LabelMap == null)
            SGType._LabelMap = Base.constructLabelMap(SGType._All);
        // Holds the old entries plus room for every label; duplicates of existing values are not
        // copied, so only the first dst slots are used.
        SGType[] tmp = new SGType[SGType._All.length + labels_.length];
        System.arraycopy(SGType._All, 0, tmp, 0, SGType._All.length);
        int dst = SGType._All.length;
        // Values count up from the last entry. From 9, labels {"x", "y"} with no values give x =
        // 10 and y = 11; values_ = {30} gives x = 30 and y = 31, since later labels step on from
        // the last value.
        int value = (SGType._All[(SGType._All.length - 1)])._value;
        for (int i = 0; i < labels_.length; i++) {
            String label = labels_[i];
            if (i < values_.length)
                value = values_[i];
            else
                value += 1;
            SGType e = new SGType();
            e._value = value;
            e._label = label;
            // The index equals the number of registered values at this point, taken before the
            // duplicate check below.
            e._index = SGType._ValueMap.size();
            if (i < descrs_.length)
                e._descr = descrs_[i];
            // A repeated value with the same label is ignored; the same value under another label
            // throws.
            Object o = SGType._ValueMap.get(new Integer(value));
            if (o != null) {
                if (!((SGType)o)._label.equals(label))
                    throw new Exception(new StringBuffer().append("inconsistent enumeration extension ").append(e.toAsn1String()).toString());
            } else {
                // A new value may not reuse a label already in the label map; that also throws.
                if (SGType._LabelMap.get(label) != null)
                    throw new Exception(new StringBuffer().append("label of enumeration ").append(e.toAsn1String()).append(" already defined").toString());
                SGType._LabelMap.put(label, e);
                SGType._ValueMap.put(new Integer(value), e);
                tmp[dst++] = e;
            }
        }
        // _All is swapped only after the loop completes, so index lookups and getAll see the added
        // entries from then on.
        SGType._All = new SGType[dst];
        System.arraycopy(tmp, 0, SGType._All, 0, dst);
    }
    
    protected Base lookup(int value) {
        return (Base)SGType._ValueMap.get(new Integer(value));
    }
    
    /**
     * Label lookups go through lookupEnum so the lazy label map is built if needed.
     */
    protected Base lookup(String label) {
        return (Base)SGType.lookupEnum(label);
    }
    
    public static SGType lookupEnum(String label) {
        if (SGType._LabelMap == null)
            SGType._LabelMap = Base.constructLabelMap(SGType._All);
        return (SGType)SGType._LabelMap.get(label);
    }
    
    public static SGType lookupEnum(int value) {
        return (SGType)SGType._ValueMap.get(new Integer(value));
    }
    
    /**
     * An unknown value gives a placeholder such as SGType(12) instead of null.
     */
    public static String lookupLabel(int value) {
        Object o = SGType._ValueMap.get(new Integer(value));
        return (o == null) ? new StringBuffer().append("SGType(").append(value).append(")").toString() : ((SGType)o)._label;
    }
    
    /**
     * Returns null for a null index or one outside 0 to _All.length - 1.
     */
    public static SGType lookupIndex(Integer index) {
        if (index != null) {
            int i = index;
            if (0 <= i && i < SGType._All.length)
                return SGType._All[i];
        }
        return null;
    }
    
    public static SGType[] getAll() {
        return SGType._All;
    }
    
    public static String toAsn1Syntax() {
        return Base.toAsn1Syntax(SGType._All);
    }
    
    public static final SGType http_cookie = new SGType(1, "http_cookie", "Cookie");
    public static final SGType http_header = new SGType(2, "http_header", "Header");
    public static final SGType ssl = new SGType(3, "ssl", "SSL");
    public static final SGType ip_netmask = new SGType(4, "ip_netmask", "Netmask");
    public static final SGType http_content = new SGType(5, "http_content", "Content");
    public static final SGType layer4_payload = new SGType(6, "layer4_payload", "Layer4Payload");
    public static final SGType radius = new SGType(7, "radius", "Radius");
    public static final SGType rtsp_header = new SGType(8, "rtsp_header", "RtspHeader");
    public static final SGType sip_header = new SGType(9, "sip_header", "SipHeader");
    /**
     * Array order fixes each constant's position for lookupIndex and getAll, and the constants
     * must be declared above it so none of these references are null.
     */
    private static SGType[] _All = {http_cookie, http_header, ssl, ip_netmask, http_content, layer4_payload, radius, rtsp_header, sip_header};
}
