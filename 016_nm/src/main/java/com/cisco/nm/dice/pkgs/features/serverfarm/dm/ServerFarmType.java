/*
 * Typed enumeration of server farm kinds, each literal carrying an int value, a label and a
 * description. The DescrBase constructor registers each literal in _ValueMap. _All lists the
 * literals in index order, and the label map is built from _All on first use. extendWith appends
 * literals at run time and updates both maps and _All together.
 */
package com.cisco.nm.dice.pkgs.features.serverfarm.dm;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class ServerFarmType extends DescrBase {
    static final long serialVersionUID = -4763238605719389509L;
    
    /**
     * Declared before the literals so it exists when their constructors register into it during
     * class initialization.
     */
    private static Map _ValueMap = new HashMap();
    /**
     * Built lazily from _All by the first label lookup or extendWith.
     */
    private static Map _LabelMap = null;

    /**
     * Used by extendWith, which fills the fields and registers the object itself.
     */
    private ServerFarmType() {
        super();
    }

    private ServerFarmType(int value, String label, String descr) {
        super(_ValueMap, value, label, descr);
    }
    
    public static void extendWith(int[] values, String[] labels, String[] descrs)
    throws Exception {

        if (_LabelMap == null) {
            _LabelMap = constructLabelMap(_All);
        }

        ServerFarmType[] tmp = new ServerFarmType[_All.length + labels.length];
        System.arraycopy(_All, 0, tmp, 0, _All.length);
        int dst = _All.length;

        // Values without an explicit entry count up from the previous one, starting at the last
        // literal's value. Example: with transparent(3) last, extendWith(new int[0], {"a","b"},
        // new String[0]) gives a=4 and b=5.
        int value = _All[_All.length - 1]._value;
        for (int i = 0; i < labels.length; i++) {
            String label = labels[i];
            if (i < values.length) {
                value = values[i];
            } else {
                value++;
            }
            ServerFarmType e = new ServerFarmType();
            e._value = value;
            e._label = label;
            // The index is the number of registered values before this one is added.
            e._index = _ValueMap.size();
            if (i < descrs.length) {
                e._descr = descrs[i];
            }
            Object o;
            // A reused value with the same label is skipped, a reused value with a different label
            // throws, and a new value whose label is taken throws.
            if ((o = _ValueMap.get(new Integer(value))) != null) {
                if (!((ServerFarmType) o)._label.equals(label)) {
                    throw new Exception("inconsistent enumeration extension "
                            + e.toAsn1String());
                }
            } else {
                if (_LabelMap.get(label) != null) {
                    throw new Exception("label of enumeration "
                            + e.toAsn1String() + " already defined");
                }
                _LabelMap.put(label, e);
                _ValueMap.put(new Integer(value), e);
                tmp[dst++] = e;
            }
        }
        // Trims tmp to the slots actually filled, since skipped entries leave gaps at its end.
        _All = new ServerFarmType[dst];
        System.arraycopy(tmp, 0, _All, 0, dst);
    }

    protected Base lookup(int value) {
        return (Base) _ValueMap.get(new Integer(value));
    }

    protected Base lookup(String label) {
        return lookupEnum(label);
    }

    /**
     * Returns null for an unknown label.
     */
    public static ServerFarmType lookupEnum(String label) {
        if (_LabelMap == null) {
            _LabelMap = constructLabelMap(_All);
        }
        return (ServerFarmType) _LabelMap.get(label);
    }    
    
    public static ServerFarmType lookupEnum(int value) {
        return (ServerFarmType) _ValueMap.get(new Integer(value));
    }

    public static String lookupLabel(int value) {
        Object o = _ValueMap.get(new Integer(value));
        // An unknown value yields a readable placeholder such as "ServerFarmType(7)" instead of
        // null.
        return (o == null)
            ? "ServerFarmType(" + value + ")"
            : ((ServerFarmType) o)._label;
    }

    public static ServerFarmType lookupIndex(Integer index) {
        if (index != null) {
            int i = index.intValue();
            // Null or out-of-range indices return null.
            if (0 <= i && i < _All.length) {
                return _All[i];
            }
        }
        return null;
    }

    public static ServerFarmType[] getAll() {
        // Returns the internal array itself, so a caller writing to it changes the stored list.
        return _All;
    }

    public static String toAsn1Syntax() {
        return Base.toAsn1Syntax(_All);
    }

    //------------------------------------------------------------
    // Enumeration Literals
    //------------------------------------------------------------

    public static final ServerFarmType host = 
        new ServerFarmType(1, "host", "host");
    public static final int host_Val = 1;
    public static final ServerFarmType redirect = 
        new ServerFarmType(2, "redirect", "redirect"); 
    public static final int redirect_Val = 2;
    public static final ServerFarmType transparent = 
        new ServerFarmType(3, "transparent", "transparent");
    public static final int transparent_Val = 3;

    /**
     * Declared after the literals so they are already built when this array is filled.
     */
    private static ServerFarmType[] _All = {
        host, redirect, transparent
    };

}
