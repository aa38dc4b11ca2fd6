/*
 * Defines the BGP peer types as fixed constants, ibgp with value 1 and ebgp with value 2, and
 * allows more types to be appended at run time. A type can be found by value through _ValueMap,
 * which is filled as constants are built. It can be found by label through _LabelMap, which is
 * built lazily from _All. It can also be found by position through _All. extendWith adds new
 * entries to all three while keeping values and labels unique.
 */
package com.cisco.nm.dice.pkgs.features.routingprotocols.dm.bgp;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

/** Enumeration of BGP peer types */
public final class PeerType extends DescrBase {

    static final long serialVersionUID = -4763238605719389509L;

    /**
     * Declared before the constants so the map already exists when their constructors register
     * themselves in it.
     */
    private static Map _ValueMap= new HashMap();
    private static Map _LabelMap = null;
    private PeerType() { }
    private PeerType(int value, String label, String descr) {
        super(_ValueMap, value, label, descr);
    }

    public static void extendWith(int[] values, String[] labels, String[] descrs)
            throws Exception {
        // make sure that the label map is initialized!
        if (_LabelMap == null) {
            // The label map is built before extending so that clashes with existing labels can be
            // detected.
            _LabelMap = constructLabelMap(_All);
        }
        // extend _All
        PeerType[] tmp = new PeerType[_All.length+labels.length];
        System.arraycopy(_All, 0, tmp, 0, _All.length);
        int dst = _All.length;
        // Counting starts from the last existing value. With _All holding ibgp and ebgp and no
        // values given, the first new label gets 3 and the next gets 4.
        int value = _All[_All.length-1]._value;
        for (int i = 0; i < labels.length; i++) {
            String label = labels[i];
            if (i < values.length) {
                value = values[i];
            } else {
                value++;
            }
            PeerType e = new PeerType();
            e._value = value;
            e._label = label;
            // The index is the number of values registered so far, which equals the position the
            // entry takes in _All if it is added.
            e._index = _ValueMap.size();
            if (i < descrs.length) {
                e._descr = descrs[i];
            }

            Object o = _ValueMap.get(new Integer(value));
            // A value already registered under the same label is skipped silently. The same value
            // under a different label throws.
            if (o != null) {
                //value is already there
                if (!((PeerType) o)._label.equals(label)) {
                    //inconsistency value pair -> label
                    throw new Exception("inconsistent enumeration extension "+e.toAsn1String());
                } else {
                    //value is there but identical -> ignore
                }
            } else {
                //value is not there -> add
                if (_LabelMap.get(label) != null) {
                    //label was already there
                    throw new Exception("label of enumeration "+e.toAsn1String()+" already defined");
                }
                _LabelMap.put(label, e);
                _ValueMap.put(new Integer(value), e);
                tmp[dst++] = e;
            }
        }
        // swap;
        _All = new PeerType[dst];
        // The copy trims _All to the entries actually added, because skipped duplicates leave
        // unused slots at the end of tmp.
        System.arraycopy(tmp, 0, _All, 0, dst);
    }
    protected Base lookup(int value) {
        return (Base)_ValueMap.get(new Integer(value));
    }
    protected Base lookup(String label) {
        return lookupEnum(label);
    }

    public static PeerType lookupEnum(String label) {
        if (_LabelMap == null) {
            _LabelMap = constructLabelMap(_All);
        }
        return (PeerType)_LabelMap.get(label);
    }
    public static PeerType lookupEnum(int value) {
        return (PeerType)_ValueMap.get(new Integer(value));
    }

    public static String lookupLabel(int value) {
        Object o = _ValueMap.get(new Integer(value));
        // An unknown value yields a label such as "PeerType(7)" instead of null.
        return (o == null ? "PeerType("+value+")":((PeerType)o)._label);
    }
    /** Returns either the PeerType with the given index or null */
    public static PeerType lookupIndex(Integer index) {
        if ((index != null)) {
            int i = index.intValue();
            // A null index or one outside _All yields null.
            if (0 <= i && i < _All.length) {
                return _All[i];
            }
        }
        return null;
    }
    /** Returns all defined PeerType values */
    public static PeerType[] getAll() { return _All; }

    public static String toAsn1Syntax() {
        return Base.toAsn1Syntax(_All);
    }

    public static final PeerType ibgp = new PeerType(1, "ibgp", "IBGP");
    public static final PeerType ebgp = new PeerType(2, "ebgp", "EBGP");
    public static final int ibgp_Val = 1;
    public static final int ebgp_Val = 2;

    /**
     * lookupIndex resolves positions in this array, so 0 gives ibgp and 1 gives ebgp.
     */
    private static PeerType[] _All = new PeerType[] { ibgp, ebgp, };

}
