package com.cisco.nm.dice.pkgs.features.multicast.dm;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final
class PIMMode extends DescrBase
{
    /**
     * Fixed so that serialized instances stay readable.
     */
    static final long serialVersionUID = -4763238605719389509L;

    /**
     * Must be declared before the constants. Static fields initialise in textual order, and the
     * constructor registers each constant in this map.
     */
    private static Map _ValueMap = new HashMap();
    /**
     * Built lazily from _All on first label lookup or extension.
     */
    private static Map _LabelMap = null;

    public static final int dense_Val            = 0;
    public static final int sparse_Val           = 1;
    public static final int sparse_dense_Val     = 2;


    private PIMMode()
    {
    }

    private PIMMode(int value, String label, String descr)
    {
        // The base constructor records this constant in _ValueMap under its value.
        super(_ValueMap, value, label, descr);
    }

    /**
     * Extends the enumeration with the given new values and their labels
     *
     * @param   values Integer array of values to add
     * @param   labels String array of labels to add
     * @param   descrs String array of description to add
     *
     * @throws  Exception if a value is already defined with another label,
     *          or if a label is already defined
     */
    public static void
    extendWith(int[] values, String[] labels, String[] descrs)
        throws Exception
    {
        // The label map must exist before new labels are checked against it.
        if (_LabelMap == null) _LabelMap = constructLabelMap(_All);

        PIMMode[] tmp = new PIMMode[_All.length + labels.length];
        System.arraycopy(_All, 0, tmp, 0, _All.length);

        int dst = _All.length;
        // Values missing from the values array continue upward from the last existing value. With
        // _All ending at 2, two labels and no values become 3 and 4.
        int value = _All[_All.length - 1]._value;
        for (int i = 0; i < labels.length; i++)
        {
            String label = labels[i];
            if (i < values.length) value = values[i]; else value += 1;

            PIMMode e = new PIMMode();
            e._value = value;
            e._label = label;
            // The index is the order of registration, which lookupIndex relies on matching
            // positions in _All.
            e._index = _ValueMap.size();
            if (i < descrs.length) e._descr = descrs[i];

            Object o = _ValueMap.get(new Integer(value));
            if (o != null)
            {
                // Re-adding an existing value with the same label is accepted silently and does
                // not grow _All. A different label throws.
                if (!((PIMMode)o)._label.equals(label))
                {
                    throw new Exception("inconsistent enumeration extension "
                                        + e.toAsn1String());
                }
            }
            else
            {
                if (_LabelMap.get(label) != null)
                {
                    throw new Exception("label of enumeration "
                                        + e.toAsn1String() +" already defined");
                }
                _LabelMap.put(label, e);
                _ValueMap.put(new Integer(value), e);
                tmp[dst++] = e;
            }
        }
        // _All is trimmed to the constants that were actually added.
        _All = new PIMMode[dst];
        System.arraycopy(tmp, 0, _All, 0, dst);
    }

    protected Base lookup(int value)
    {
        return (Base) _ValueMap.get(new Integer(value));
    }

    protected Base lookup(String label)
    {
        return (Base) lookupEnum(label);
    }


    // Lookup Methods
    /**
     * Lookup function for the given label.
     *
     * @param   label String to be looked up
     * @return  Enum for the given label
     */
    public static PIMMode
    lookupEnum(String label)
    {
        if (_LabelMap == null) _LabelMap = constructLabelMap(_All);
        return (PIMMode)_LabelMap.get(label);
    }

    /**
     * Lookup function for the given enum value.
     *
     * @param   value Enum value to be looked up
     * @return  Enum for the given value
     */
    public static PIMMode
    lookupEnum(int value)
    {
        return (PIMMode) _ValueMap.get(new Integer(value));
    }

    /**
     * Lookup function for the label of the given value
     *
     * @param   value Enum value to be looked up
     * @return  Label for the given value
     */
    public static String
    lookupLabel(int value)
    {
        Object o = _ValueMap.get(new Integer(value));
        // Unknown values give a placeholder such as "PIMMode(7)" instead of null.
        return (o==null) ? "PIMMode("+value+")" : ((PIMMode)o)._label;
    }

    /**
     * Lookup Index of the enumeration at the given position. Index is
     * determined by the order of the declaration of enumerations.
     *
     * @param   index Enum index to be looked up
     * @return  Enum at the given index
     */
    public static PIMMode
    lookupIndex(Integer index)
    {
        // Returns null for a null or out-of-range index.
        if (index != null)
        {
	        int i = index.intValue();
	        if (0 <= i && i < _All.length)
            {
	            return _All[i];
	        }
        }
        return null;
    }

    /**
     * Get an array of All enumeration instances
     *
     * @return  PIMMode [] array containing all enumerations
     */
    public static PIMMode[]
    getAll()
    {
        return _All;
    }

    /**
     * Pretty prints its elements.
     *
     * @return  String encoding the ASN.1 specification
     */
    public static String
    toAsn1Syntax()
    {
        return Base.toAsn1Syntax(_All);
    }

    // Constants
    public static final PIMMode dense            = new PIMMode ( dense_Val, "dense","dense");
    public static final PIMMode sparse           = new PIMMode ( sparse_Val, "sparse","sparse");
    public static final PIMMode sparse_dense     = new PIMMode ( sparse_dense_Val, "sparse_dense","sparse-dense");


    /**
     * Declared after the constants so they are already built when this array is filled. Its order
     * defines each constant's index.
     */
    private static PIMMode[] _All = new PIMMode[]
    {
        dense, sparse, sparse_dense
    };

}
