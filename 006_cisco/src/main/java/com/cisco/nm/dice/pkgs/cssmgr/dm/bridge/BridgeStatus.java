/*
 * Typed enumeration of bridge port states. Four predefined constants each carry an int value, a
 * short label and a description, and are handed to the DescrBase constructor together with the
 * value map. Lookups work by value, by label (through a label map built lazily from _All) or by
 * position in _All. extendWith appends entries at runtime. BridgePortHandler resolves device state
 * text through lookupEnum(String), and the column, field and set classes use getAll and
 * lookupIndex.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.bridge;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

/**
 *
 * Enumeration type BridgeStatus of the states of a bridge port.
 *
 */
@SuppressWarnings("unchecked")
public final class BridgeStatus
    extends DescrBase
{


    static final long serialVersionUID = -4763238605719389509L;

    private static Map _ValueMap = new HashMap();
    /**
     * Built from _All on the first label lookup or extension.
     */
    private static Map _LabelMap = null; // created on demand

    /**
     * Used by extendWith, which sets the fields directly instead of going through the base
     * constructor.
     */
    private BridgeStatus(){} // uninitialized element
    private BridgeStatus(int value, String label, String descr)
    {
        super(_ValueMap, value, label, descr);
    }

    ////////////////////////////////////////////////////////////////////////

    public static void extendWith(int[] values_, String[] labels, String[] descrs)
        throws Exception
    {
        // Builds the label map first so new labels can be checked against existing ones. An entry
        // without an explicit value takes the previous value plus one, starting from the last
        // existing entry: with _All ending at 4 and an empty values_, labels X and Y get 5 and 6.
        if (_LabelMap == null) _LabelMap = constructLabelMap(_All);

        BridgeStatus[] tmp = new BridgeStatus[_All.length + labels.length];
        System.arraycopy(_All, 0, tmp, 0, _All.length);
        int dst = _All.length;

        int value = _All[_All.length-1]._value;

        for (int i = 0; i < labels.length; i++) {
            String label = labels[i];

            if (i < values_.length) {
                value = values_[i];
            } else {
                value++;
            }

            BridgeStatus e = new BridgeStatus();
            e._value = value;
            e._label = label;
            // The index is the count of registered values, which matches the entry's position in
            // the rebuilt _All.
            e._index = _ValueMap.size();
            if (i < descrs.length) e._descr = descrs[i];

            Object o = _ValueMap.get(new Integer(value));
            // A value already present with the same label is skipped without being added again,
            // and one with a different label throws. A new value whose label is already taken also
            // throws.
            if (o != null) {
                if (!((BridgeStatus)o)._label.equals(label))
                    throw new Exception("inconsistent enumeration extension "
                                        + e.toAsn1String());
            } else {
                if (_LabelMap.get(label) != null) {
                    throw new Exception("label of enumeration " + e.toAsn1String()
                                        + " already defined");
                }
                _LabelMap.put(label, e);
                _ValueMap.put(new Integer(value), e);
                tmp[dst++] = e;
            }
        }

        // Trims the array to the accepted entries.
        _All = new BridgeStatus[dst];
        System.arraycopy(tmp, 0, _All, 0, dst);
    }

    ////////////////////////////////////////////////////////////////////////

    protected Base lookup(int value)
    {
        return (Base) _ValueMap.get(new Integer(value));
    }

    protected Base lookup(String label)
    {
        return lookupEnum(label);
    }

    public static BridgeStatus lookupEnum(String label)
    {
        if (_LabelMap == null) _LabelMap = constructLabelMap(_All);
        return (BridgeStatus) _LabelMap.get(label);
    }

    public static BridgeStatus lookupEnum(int value)
    {
        return (BridgeStatus) _ValueMap.get(new Integer(value));
    }

    public static String lookupLabel(int value)
    {
        Object o = _ValueMap.get(new Integer(value));
        // Unknown values yield text such as "BridgeStatus(9)" rather than null.
        return (o == null) ? ("BridgeStatus(" + value + ")")
                           : ((BridgeStatus)o)._label;
    }

    ////////////////////////////////////////////////////////////////////////

    public static BridgeStatus lookupIndex(Integer index)
    {
        // A null or out-of-range index yields null.
        if (index != null) {
            int i = index.intValue();
            if (0 <= i && i < _All.length) return _All[i];
        }

        return null;
    }

    public static BridgeStatus[] getAll()
    {
        return _All;
    }

    public static String toAsn1Syntax()
    {
        return toAsn1Syntax(_All);
    }
    // declaration order matches the index order in _All
    public static final BridgeStatus Lis = new BridgeStatus (1, "Lis", "Listening");
    public static final BridgeStatus Fwd = new BridgeStatus (2, "Fwd", "Forwarding");
    public static final BridgeStatus Dis = new BridgeStatus (3, "Dis", "Disabled");
    public static final BridgeStatus blo = new BridgeStatus (4, "blo", "Blocked");

    public static final int Lis_Val = 1;
    public static final int Fwd_Val = 2;
    public static final int Dis_Val = 3;
    public static final int blo_Val = 4;

    /**
     * Declared after the constants because static initializers run in textual order; placed
     * earlier, it would capture nulls.
     */
    private static BridgeStatus[] _All = {
      BridgeStatus.Lis,
      BridgeStatus.Fwd,
      BridgeStatus.Dis,
      BridgeStatus.blo
    };

}
