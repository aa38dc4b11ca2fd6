/*
 * An enumeration of tcp (value 0) and udp (value 1), held in the static array _All in index order
 * and in _ValueMap keyed by Integer value. _LabelMap is built from _All only when first needed.
 * extendWith adds constants at run time, checks them against both maps and installs a new _All. An
 * index is a position in _All, and it need not equal the value once extended constants exist.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class MatchCondition_L3_L4_classification_virtual_addr_Protocol extends DescrBase {

    // @value   0 - TCP.
    // @value   1 - UDP.
    
    static final long serialVersionUID = -4763238605719389509L;

    /**
     * This must be initialized above tcp and udp. Static fields are set in text order, and each
     * constructor hands this map to DescrBase.
     */
    private static Map _ValueMap = new HashMap();

    private static Map _LabelMap = null;

    public static final int tcp_Val = 0;
    public static final int udp_Val = 1;

    private MatchCondition_L3_L4_classification_virtual_addr_Protocol() {
        super();
    }

    private MatchCondition_L3_L4_classification_virtual_addr_Protocol(int value, String label, String descr) {
        super(_ValueMap, value, label, descr);
    }

    /**
     * Values come from values[i] while i is inside that array. After that, each label takes the
     * previous value plus one, counting from the last constant in _All. For example, with no
     * values and labels a and b after udp, a gets 2 and b gets 3.
     */
    public static void extendWith(int[] values, String[] labels, String[] descrs) throws Exception {
        if (_LabelMap == null) {
            _LabelMap = constructLabelMap((Base[]) _All);
        }

        MatchCondition_L3_L4_classification_virtual_addr_Protocol[] tmp = new MatchCondition_L3_L4_classification_virtual_addr_Protocol[_All.length + labels.length];
        System.arraycopy(_All, 0, tmp, 0, _All.length);
        int dst = _All.length;
        int value = _All[_All.length - 1]._value;

        for (int i = 0; i < labels.length; i++) {
            String label = labels[i];
            if (i < values.length) {
                value = values[i];
            } else {
                value += 1;
            }
            MatchCondition_L3_L4_classification_virtual_addr_Protocol e = new MatchCondition_L3_L4_classification_virtual_addr_Protocol();
            e._value = value;
            e._label = label;
            e._index = _ValueMap.size();
            if (i < descrs.length) {
                e._descr = descrs[i];
            }
            // A value that is already present with the same label is skipped silently. A value
            // present with another label throws, and so does a new value whose label is taken.
            // When it throws, entries added earlier in this call stay in both maps while _All
            // keeps its old contents.
            Object o = _ValueMap.get(new Integer(value));
            if (o != null) {
                if (!((MatchCondition_L3_L4_classification_virtual_addr_Protocol) o)._label.equals(label)) {
                    throw new Exception("inconsistent enumeration extension " + e.toAsn1String());   
                }
            } else {
                if (_LabelMap.get(label) != null) {
                    throw new Exception("label of enumeration " + e.toAsn1String() + " already defined");
                }
                _LabelMap.put(label, e);
                _ValueMap.put(new Integer(value), e);
                tmp[dst++] = e;
            }
        }
        // Only the dst filled slots are copied, so skipped duplicates leave no null entries.
        _All = new MatchCondition_L3_L4_classification_virtual_addr_Protocol[dst];
        System.arraycopy(tmp, 0, _All, 0, dst);
    }

    protected Base lookup(int value) {
        return (Base) _ValueMap.get(new Integer(value));
    }

    protected Base lookup(String label) {
        return lookupEnum(label);
    }

    public static MatchCondition_L3_L4_classification_virtual_addr_Protocol lookupEnum(String label) {
        if (_LabelMap == null) {
            _LabelMap = constructLabelMap((Base[]) _All);
        }
        return (MatchCondition_L3_L4_classification_virtual_addr_Protocol) _LabelMap.get(label);
    }

    public static MatchCondition_L3_L4_classification_virtual_addr_Protocol lookupEnum(int value) {
        return (MatchCondition_L3_L4_classification_virtual_addr_Protocol) _ValueMap.get(new Integer(value));
    }

    public static String lookupLabel(int value) {
        Object o = _ValueMap.get(new Integer(value));
        // An unknown value such as 5 gives the string
        // MatchCondition_L3_L4_classification_virtual_addr_Protocol(5).
        return (o == null) ? "MatchCondition_L3_L4_classification_virtual_addr_Protocol(" + value + ")" : ((MatchCondition_L3_L4_classification_virtual_addr_Protocol) o)._label;
    }

    public static MatchCondition_L3_L4_classification_virtual_addr_Protocol lookupIndex(Integer index) {
        // A null index or one outside 0 to _All.length - 1 gives null.
        if ((index != null) && (0 <= index.intValue()) && (index.intValue() < _All.length)) {
            return _All[index.intValue()];
        }
        return null;
    }

    public static MatchCondition_L3_L4_classification_virtual_addr_Protocol[] getAll() {
        // This returns the live array. extendWith later replaces it, so a reference held earlier
        // does not see the new constants.
        return _All;
    }

    public static String toAsn1Syntax() {
        return Base.toAsn1Syntax(_All);
    }

    public static final MatchCondition_L3_L4_classification_virtual_addr_Protocol tcp = new MatchCondition_L3_L4_classification_virtual_addr_Protocol(0, "tcp", "TCP");
    public static final MatchCondition_L3_L4_classification_virtual_addr_Protocol udp = new MatchCondition_L3_L4_classification_virtual_addr_Protocol(1, "udp", "UDP");
    
	/**
	 * This is declared after tcp and udp, so both exist when the array is filled.
	 */
	private static MatchCondition_L3_L4_classification_virtual_addr_Protocol[] _All = new MatchCondition_L3_L4_classification_virtual_addr_Protocol[] { MatchCondition_L3_L4_classification_virtual_addr_Protocol.tcp, MatchCondition_L3_L4_classification_virtual_addr_Protocol.udp };

}
