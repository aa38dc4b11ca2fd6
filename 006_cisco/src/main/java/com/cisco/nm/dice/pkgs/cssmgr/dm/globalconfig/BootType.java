/*
 * Models a fixed set of boot choices, each a constant with an int value, a short label and a
 * display description, and looks a constant up by value, by label or by position. Constants
 * register through the DescrBase constructor with the value map. The label map is built lazily
 * from _All, and lookupIndex reads _All by position. extendWith can add entries at run time,
 * updating both maps and replacing _All.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.globalconfig;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("serial")
public final class BootType extends DescrBase
    {
     static final long serialVersionUID = -4763238605719389509L;

    /**
     * This must be initialized before the constants below, since each constructor passes this map
     * to DescrBase. Declared after them, it would still be null while they are built.
     */
    private static Map _ValueMap = new HashMap();
    /**
     * Stays null until lookupEnum(String) or extendWith first builds it from _All.
     */
    private static Map _LabelMap = null;

    public static final int none_Val = 0;
    public static final int disk_Val = 1;
    public static final int ftp_Val = 2;
    public static final int network_Val = 3;

    /**
     * Used only by extendWith, which fills the fields directly rather than through DescrBase.
     */
    private BootType()
    {
    }

    private BootType(int value, String label, String descr)
    {
        super(_ValueMap, value, label, descr);
    }
    public static void extendWith(int[] values, String[] labels, String[] descrs)
        throws Exception
    {
        if (_LabelMap == null) {
            _LabelMap = constructLabelMap(_All);
        }
        // .. prepare a larger array.
        BootType[] tmp = new BootType[_All.length + labels.length];
        System.arraycopy(_All, 0, tmp, 0, _All.length);
        int dst = _All.length;
        // Numbering continues from the last entry's value. With the four built-in entries and no
        // explicit values, the labels {"a","b"} get 4 and 5; given values {10}, they get 10 and
        // 11.
        int value = _All[_All.length-1]._value;
        for (int i = 0; i < labels.length; i++) {
            String label = labels[i];
            // .. find 'value' or next one:
            if (i < values.length)
            value = values[i];
            else
                value++;
            BootType e = new BootType();
            e._value = value;
            e._label = label;
            // The position equals the value map's size, so it matches the slot the entry takes in
            // _All, which lookupIndex relies on.
            e._index = _ValueMap.size();
            if (i < descrs.length)
                e._descr = descrs[i];

            // A value already present with the same label is skipped and not added again. A
            // different label for that value, or a new value reusing a known label, throws.
            Object o = _ValueMap.get(new Integer(value));
            if (o != null) {
                if (!((BootType)o)._label.equals(label))
                    throw new Exception("inconsistent enumeration extension " + 
                        e.toAsn1String());
            } else {
                // no label exists:
                if (_LabelMap.get(label) != null) {
                    // but already label -> throw exception:
                    throw new Exception("label of enumeration " + e.toAsn1String() + 
                        " already defined");
                }
                _LabelMap.put(label, e);
                _ValueMap.put(new Integer(value), e);
                tmp[dst++] = e;
            }
        }
        // Trims to the entries actually added, so skipped repeats leave no empty slots.
        _All = new BootType[dst];
        System.arraycopy(tmp, 0, _All, 0, dst);
    }

    protected Base lookup(int value)
    {
        return (Base)(_ValueMap.get(new Integer(value)));
    }

    protected Base lookup(String label)
    {
        return lookupEnum(label);
    }

    public static BootType lookupEnum(String label)
    {
        if (_LabelMap == null) {
            _LabelMap = constructLabelMap(_All);
        }
        return (BootType)(_LabelMap.get(label));
    }

    public static BootType lookupEnum(int value)
    {
        return (BootType)(_ValueMap.get(new Integer(value)));
    }

    public static String lookupLabel(int value)
    {
        Object o = _ValueMap.get(new Integer(value));
        // An unknown value gives a placeholder such as BootType(7) instead of null.
        return (o == null ? "BootType(" + value + ")"
                          : ((BootType)o)._label);
    }


    public static BootType lookupIndex(Integer index) 
    {
        if ((index != null) && ((0 <= index.intValue()) && (index.intValue() < _All.length))) {
            return _All[index.intValue()];
        }
        return null; // null or out-of-range index
    }


    public static BootType[] getAll()
    {
        // Returns the array itself, not a copy; once extendWith replaces _All, an array fetched
        // earlier lacks the new entries.
        return _All;
    }

    public static String toAsn1Syntax()
    {
        return Base.toAsn1Syntax(_All);
    }
  
    public static final BootType none = new BootType(none_Val ,
                                                        "none" , "None");
    public static final BootType disk = new BootType(disk_Val ,
                                                        "disk" , "Boot via Disk");
    public static final BootType ftp = new BootType(ftp_Val ,
                                                        "ftp" , "Boot via FTP");
    public static final BootType network = new BootType(network_Val ,
                                                        "network" , "Boot via Network");

    /**
     * Declared after the constants so that they exist when the array is filled; placed above them,
     * it would hold nulls.
     */
    private static BootType[] _All = { none , disk , ftp , network };
} //End BootType
