/*
 * Defines an enumeration of route directions, in (value 1) and out (value 2), each with a label
 * and a description. Members can be looked up by value, label or position. Values live in a static
 * value map, labels in a label map built lazily, and _All holds members in index order. extendWith
 * appends members at runtime and keeps the maps and _All in step.
 */
package com.cisco.nm.dice.pkgs.features.routingprotocols.dm.bgp;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class Direction extends DescrBase {

    static final long serialVersionUID = -4763238605719389509L;

    private Direction() {}

    /**
     * Registers the member in _ValueMap through the base constructor. _ValueMap must therefore be
     * initialized before the constants below; static fields initialize in textual order, which is
     * why it is declared above them.
     */
    private Direction(int value, String label, String descr) {
        super(_ValueMap, value, label, descr);
    }

    /**
     * Appends one member per label, and a missing value continues from the last member's value.
     * For example, with in=1 and out=2, labels {a, b} and values {5} give a=5 and b=6. A value
     * already present with the same label is skipped, while a different label throws. A new value
     * whose label already exists also throws.
     */
    public static void extendWith(int[] values,
                                   String[] labels,
                                   String[] descrs)
        throws Exception
    {
        if (_LabelMap == null) {
            _LabelMap = constructLabelMap(_All);
        }
        Direction[] tmp = new Direction[_All.length + labels.length];
        System.arraycopy(_All, 0, tmp, 0, _All.length);

        int dst = _All.length;
        int value = _All[_All.length-1]._value;

        for (int i = 0; i < labels.length; i++) {
            String label = labels[i];
            if (i < values.length) {
                value = values[i];
            } else {
                value++;
            }
            Direction e = new Direction();
            e._value = value;
            e._label = label;
            // The index equals the count of values registered so far, which matches the slot this
            // member takes in _All.
            e._index = _ValueMap.size();
            if (i < descrs.length) {
                e._descr = descrs[i];
            }
            Object o = _ValueMap.get(new Integer(value));
            if (o != null) {
                // already defined numeric value
                // is the label consistent?

                if ( ! ((Direction)o)._label.equals(label)) {
                    throw new Exception("inconsistent enumeration extension "+e.toAsn1String());
                }
            } else {
                // newly defined
                // label defined too?

                if (_LabelMap.get(label) != null) {
                    throw new Exception("label of enumeration "+e.toAsn1String()+" already defined");
                }

                _LabelMap.put(label, e);
                _ValueMap.put(new Integer(value), e);
                tmp[dst++] = e;
            }
        }
        _All = new Direction[dst];
        System.arraycopy(tmp, 0, _All, 0, dst);
    }

    protected Base lookup(int value) {
        return (Base)_ValueMap.get(new Integer(value));
    }

    protected Base lookup(String label) {
        return lookupEnum(label);
    }

    public static Direction lookupEnum(String label) {
        if (_LabelMap == null) {
            _LabelMap = constructLabelMap(_All);
        }
        return (Direction)_LabelMap.get(label);
    }

    public static Direction lookupEnum(int value) {
        return (Direction)_ValueMap.get(new Integer(value));
    }

    public static String lookupLabel(int value) {
        Object o = _ValueMap.get(new Integer(value));
        // Unknown values still get a printable label, for example Direction(7).
        return ((o==null) ? "Direction("+value+")" : ((Direction)o)._label);
    }

    /**
     * Resolves a position in _All; a null or out-of-range index gives null.
     */
    public static Direction lookupIndex(Integer index) {
        if (index != null) {
            int i = index.intValue();
            if (0 <= i && i < _All.length) {
                return _All[i];
            }
        }
        return null;
    }

    public static Direction[] getAll() {
        return _All;
    }

    public static String toAsn1Syntax() {
        return Base.toAsn1Syntax(_All);
    }

    private static Map _ValueMap = new HashMap();
    private static Map _LabelMap = null;

    public final static int in_Val = 1;
    public final static int out_Val = 2;

    public static final Direction
      in = new Direction(in_Val, "in", "Inbound")
    , out = new Direction(out_Val, "out", "Outbound")
    ;

    private static Direction[] _All = {
      in
    , out
    };
}
