package com.cisco.nm.dice.pkgs.features.stp.dm;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

/**
 * Enumeration of UDLD modes with three fixed instances (values 1 to 3), which extendWith can grow
 * at run time.
 */
public final class UdldMode extends DescrBase
{
    static final long serialVersionUID = -4763238605719389509L;
    /**
     * Mapping of enumeration objects by their <em>value</em>.
     */
    private static Map _ValueMap = new HashMap();

    /**
     * Mapping of enumeration objects by their <em>label</em>.
     */
    private static Map _LabelMap = null;

    //-------------------------------------------------------------------------
    // Definitions of integer values.
    //-------------------------------------------------------------------------

    /**
     * Integer value of some unmodifiable static instance.
     */
    public static final int ENABLED_Val = 1;

    /**
     * Integer value of some unmodifiable static instance.
     */
    public static final int DISABLED_Val = 2;

    /**
     * Integer value of some unmodifiable static instance.
     */
    public static final int AGGRESSIVE_Val = 3;

    //-------------------------------------------------------------------------
    // Construction.
    //-------------------------------------------------------------------------

    /**
     * Constructor.  This must be private to ensure that enumeration objects
     * are unmodifiable.
     */
    private UdldMode()
    {
    }

    /**
     * Constructor.  This must be private to ensure that enumeration objects
     * are unmodifiable.
     *
     * @param   value      the value associated with an enumeration object
     *                     that is being constructed.
     * @param   label      the label associated with an enumeration object
     *                     that is being constructed.
     * @param   descr      the description associated with an enumeration object
     *                     that is being constructed.
     */
    private UdldMode(int value, String label, String descr)
    {
        // Field order matters here: _ValueMap is initialized above, before the static instances at
        // the end of the class are built, and _All is declared after those instances so that it
        // holds them rather than nulls.
        super(_ValueMap, value, label, descr);
    }

    /**
     * Allows additional values to be added to an enumeration object. Additional
     * enumeration values must be extended with unique integer values and
     * corresponding labels and descriptions (although descriptions may be
     * omitted altogether). If a value is supplied that matches an existing
     * value, then it is skipped if its label matches the supplied label.
     * Otherwise an exception is thrown. Both new and existing values become
     * available through calls to the getAll() method.
     *
     * @param   values    the values to be used for the extended enumeration
     *                    values.
     * @param   labels    the labels to be used for the extended enumeration
     *                    values.
     * @param   descrs    the descriptions to be used for the extended
     *                    enumeration values.
     */
    public static void extendWith(int values[], String labels[], 
        String descrs[]) throws Exception
    {
        // If necessary, populate the label map.
        if (_LabelMap == null) {
            // The label map is built from _All before the loop, because new labels are added to it
            // and checked against it.
            _LabelMap = constructLabelMap(_All);
        }

        // Create a new array to hold all values including extensions.
        UdldMode tmp[] = new UdldMode[_All.length + labels.length];
        // Copy the old values across into the new array.
        System.arraycopy(_All, 0, tmp, 0, _All.length);
        // dst counts the filled slots of tmp. Skipped duplicates leave slots empty, so dst can end
        // below tmp.length.
        int dst = _All.length;

        // Add all of the extension values and labels to the value map and the
        // new array. If no values are supplied, then they are implicity
        // incremented from the values associated with the last of the existing
        // enumeration values.
        UdldMode e;
        Object o;
        // Values missing from the values array keep counting up from the last one used. With
        // AGGRESSIVE (3) last, no values and labels {"X","Y"}, the new values are 4 and 5. With
        // values {10}, they are 10 and 11.
        int value = _All[_All.length - 1]._value;
        for (int i = 0; i < labels.length; i++) {
            String label = labels[i];
            if (i < values.length) value = values[i];
            else value++;

            // Create the new enumeration object.
            e = new UdldMode();
            e._value = value;
            e._label = label;
            // The index is the number of values already registered, so a new value's index matches
            // its slot in _All as long as the map and the array hold the same entries.
            e._index = _ValueMap.size();
            // Descriptions may be fewer than labels or absent altogether, and the remaining
            // entries get none.
            if (i < descrs.length) e._descr = descrs[i];

            // Add the enumeration to the value map.
            o = _ValueMap.get(new Integer(value));
            // A value that is already known is skipped if its label matches and rejected
            // otherwise. An exception leaves earlier iterations' entries in both maps while _All
            // keeps its old contents.
            if (o != null) {
                if (!((UdldMode)o)._label.equals(label)) {
                    throw new Exception("inconsistent " +
                        "enumeration extension " + e.toAsn1String());
                }
            } else {
                // Add the enumeration to the label map and the array.
                if (_LabelMap.get(label) != null) {
                    // A new value may not reuse a label that is already defined.
                    throw new Exception("label of enumeration " +
                        e.toAsn1String() + " already defined");
                }
                _LabelMap.put(label, e);
                _ValueMap.put(new Integer(value), e);
                tmp[dst++] = e;
            }
        }

        // Reset _All to reference the uncluttered array.
        _All = new UdldMode[dst];
        // Only the dst filled slots are kept, so _All never contains nulls.
        System.arraycopy(tmp, 0, _All, 0, dst);
    }

    //-------------------------------------------------------------------------
    // Methods for local internal use.
    //-------------------------------------------------------------------------

    /** 
     * Returns the enumerated object associated with a given integer <b>value
     * </b>, or null if the supplied value is not associated with an
     * enumerated object within this enumeration.
     * 
     * @param   value      the value of the requested enumerated
     *                     object.
     */
    protected Base lookup(int value)
    {
        return (Base)_ValueMap.get(new Integer(value));
    }

    /** 
     * Returns the enumerated object associated with a given label, or null
     * if the label is not associated with an enumerated object within this
     * enumeration.
     * 
     * @param   label      the label of the requested enumerated
     *                     object.
     */
    protected Base lookup(String label)
    {
        return lookupEnum(label);
    }

    //-------------------------------------------------------------------------
    // Methods for public use.
    //-------------------------------------------------------------------------

    /** 
     * Returns the enumerated object associated with a given <b>label</b>. A
     * null value is returned if the supplied label is not associated with an
     * enumerated object within this enumeration.
     * <p> The label map is only populated when needed.
     * 
     * @param   label      the label of the requested enumerated
     *                     object.
     */
    public static UdldMode lookupEnum(String label)
    {
        // If necessary, populate the label map.
        if (_LabelMap == null) {
            // The label map is built on first use from whatever _All holds at that moment.
            _LabelMap = constructLabelMap(_All);
        }
        return (UdldMode)_LabelMap.get(label);
    }

    /** 
     * Returns the enumerated object associated with a given integer <b>value
     * </b>. A null value is returned if the supplied value is not associated
     * with an enumerated object within this enumeration.
     * 
     * @param   value      the value of the requested enumerated
     *                     object.
     */
    public static UdldMode lookupEnum(int value)
    {
        return (UdldMode)_ValueMap.get(new Integer(value));
    }

    /** 
     * Returns the label associated with a given integer <b>value</b>. If the
     * integer is not associated with an enumerated object within this
     * enumeration, a string of the form "UdldMode(value)" is returned.
     * 
     * @param   value      the value of the requested enumerated
     *                     object.
     */
    public static String lookupLabel(int value)
    {
        Object o = _ValueMap.get(new Integer(value));
        // An unknown value never yields null. For example, lookupLabel(7) returns "UdldMode(7)".
        return o == null ?
            "UdldMode(" + value + ")" : ((UdldMode)o)._label;
    }

    /** 
     * Returns the enumeration object associated with a given integer <b>index
     * </b>. A null value is returned if the integer falls outside of the valid
     * range [0 ... <em>N</em>-1] where <em>N</em> is the number of enumeration
     * labels. A null value also results if a null object is passed as a
     * parameter.
     * 
     * @param   index      the index of the requested enumerated object.
     */
    public static UdldMode lookupIndex(Integer index)
    {
        // As a null value means nothing in this context, it is translated into
        // an invalid index value.
        if (index != null) {
            int i = index.intValue();
            // Indexes run from 0 to _All.length - 1. Anything outside that range gives null.
            if (0 <= i && i < _All.length) return _All[i];
        }
        return null;
    }

    /**
     * Returns an array of all enumerated objects defined by this enumeration.
     */
    public static UdldMode[] getAll()
    {
        // The internal array itself is returned, not a copy.
        return _All;
    }

    /**
     * Returns an ASN.1 syntax declaration of the enumerated type.
     */
    public static String toAsn1Syntax()
    {
        return Base.toAsn1Syntax(_All);
    }

    //-------------------------------------------------------------------------
    // Static instances representing the enumeration values.
    //-------------------------------------------------------------------------

    /**
     * Static instance representing an enumeration value.
     */
    public static final UdldMode ENABLED = new UdldMode(ENABLED_Val, "ENABLED",
        "Enabled");

    /**
     * Static instance representing an enumeration value.
     */
    public static final UdldMode DISABLED = new UdldMode(DISABLED_Val, "DISABLED",
        "Disabled");

    /**
     * Static instance representing an enumeration value.
     */
    public static final UdldMode AGGRESSIVE = new UdldMode(AGGRESSIVE_Val, "AGGRESSIVE",
        "Aggressive");

    /**
     * Array of all enumeration objects.
     */
    private static UdldMode _All[] = {
        ENABLED, DISABLED, AGGRESSIVE,
    };
}
