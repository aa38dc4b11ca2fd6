/*
 * Defines a fixed set of severity values, Warning (0) and Catastrophic (1), kept in three static
 * structures. The first is a value-keyed map that is handed to the superclass constructor of each
 * built-in member. The second is a label-keyed map built lazily from the member array. The third
 * is the member array itself, in declaration order. extendWith can add members at run time after
 * checking them against both maps, and each lookup method reads from the structure that matches
 * its key.
 */
package com.cisco.nm.xms.xdi.lib;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * SeverityType
 * </p>
 */
public final class SeverityType extends DescrBase
{
    static final long serialVersionUID = -4763238605719389509L;

    /**
     * Declared before the built-in members below, because static initializers run in textual order
     * and each member's constructor receives this map.
     */
    private static Map _ValueMap = new HashMap();
    /**
     * Stays null until lookupEnum(String) or extendWith builds it from _All.
     */
    private static Map _LabelMap = null;

    /**
     * Warning enumerated value
     */
    public static final int Warning_Val = 0;
    /**
     * Catastrophic enumerated value
     */
    public static final int Catastrophic_Val = 1;

    private SeverityType() {}

    private SeverityType(int value, String label, String descr)
    {
        super(_ValueMap, value, label, descr);
    }

    /**
     * Check the consistency of additional enumerations and add them to class definition.
     */
    public static void extendWith(int[] values, String[]labels, String[]descrs) throws Exception
    {
        if (_LabelMap == null)
        {
            _LabelMap = Base.constructLabelMap(_All);
        }
        // Sized for the case where every new label is kept; it is trimmed to the number actually
        // kept at the end.
        SeverityType[] tmp = new SeverityType[_All.length+labels.length];
        System.arraycopy(_All, 0, tmp, 0, _All.length);
        int dst = _All.length;
        // Seed for labels without an explicit value. With _All ending at Catastrophic (1), labels
        // {A, B} with values {5} give A=5 and B=6, while an empty values array gives A=2 and B=3.
        int value = _All[_All.length-1]._value;
        for (int i = 0; i < labels.length; i ++)
        {
            String label = labels[i];
            if (i < values.length)
            {
                value = values[i];
            }
            else
            {
                value ++;
            }
            SeverityType e = new SeverityType();
            e._value = value;
            e._label = label;
            e._index = _ValueMap.size();
            if (i < descrs.length)
            {
                e._descr = descrs[i];
            }
            // A value already present is accepted only with the same label, and it is then not
            // appended again; a different label throws.
            Object o = _ValueMap.get(new Integer(value));
            if (o != null)
            {
                if (! ((SeverityType)o)._label.equals(label))
                {
                    throw new Exception("inconsistent enumeration extension "+ e.toAsn1String());
                }
            }
            else
            {
                // A new value must also bring a label not yet used.
                if (_LabelMap.get(label) != null)
                {
                    throw new Exception("label of enumeration "+ e.toAsn1String()+" already defined");
                }
                _LabelMap.put(label, e);
                _ValueMap.put(new Integer(value), e);
                tmp[dst++] = e;
            }
        }
        // Only the dst entries actually filled are kept, so skipped duplicates leave no null
        // slots.
        _All = new SeverityType[dst];
        System.arraycopy(tmp, 0, _All, 0, dst);
    }

    protected com.cisco.nm.util.enum_.Base lookup(int value)
    {
        return (com.cisco.nm.util.enum_.Base)_ValueMap.get( new Integer(value));
    }

    protected com.cisco.nm.util.enum_.Base lookup(String label)
    {
        return lookupEnum(label);
    }

    /**
     * Return the enumeration that has the given label.
     */
    public static SeverityType lookupEnum(String label)
    {
        // Built lazily here as well, so label lookups work even before any extension.
        if (_LabelMap == null)
        {
            _LabelMap = Base.constructLabelMap(_All);
        }
        return (SeverityType)_LabelMap.get(label);
    }

    /**
     * Return the enumeration that has the given value.
     */
    public static SeverityType lookupEnum(int value)
    {
        return (SeverityType)_ValueMap.get( new Integer(value));
    }

    /**
     * Return the label for enumerations of this class that have the given value.
     */
    public static String lookupLabel(int value)
    {
        Object o = _ValueMap.get( new Integer(value));
        // Unknown values still yield text, for example SeverityType(7).
        return (o == null ? "SeverityType("+value+")" : ((SeverityType)o)._label);
    }

    /**
     * Return the enumeration that has the given index value.
     */
    public static SeverityType lookupIndex(Integer index)
    {
        if (index != null)
        {
            int i = index.intValue();
            // A null or out-of-range index gives null rather than an exception.
            if (0 <= i && i < _All.length)
            {
                return _All[i];
            }
        }
        return null;
    }

    /**
     * Return all the enumerations in this class.
     */
    public static SeverityType[] getAll()
    {
        // Returns the array field itself; extendWith replaces it with a new array rather than
        // changing it in place.
        return _All;
    }

    /**
     * Return ASN.1 definition of this enumerated type.
     */
    public static String toAsn1Syntax()
    {
        return Base.toAsn1Syntax(_All);
    }

    /**
     * Warning enumeration.
     */
    public static final SeverityType Warning = new SeverityType(Warning_Val, "Warning", "Warn");
    /**
     * Catastrophic enumeration.
     */
    public static final SeverityType Catastrophic = new SeverityType(Catastrophic_Val, "Catastrophic", "Catastrophic");

    /**
     * Declared after Warning and Catastrophic, so both are already constructed when the array is
     * filled.
     */
    private static SeverityType _All[] = {
        Warning,
        Catastrophic,
    };
}
