/*
 * Defines four pause-type constants numbered 1 to 4. Each has a short label, such as "sym_asym",
 * and a readable description, such as "Sym-Asym", and each can be found by value, by label or by
 * position. _ValueMap maps boxed values to constants, _LabelMap maps labels and is built from _All
 * the first time it is needed, and _All keeps the order that lookupIndex follows. extendWith adds
 * constants and replaces _All with a new array, leaving older references to the array unchanged.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class PauseType extends DescrBase
{
    static final  long            serialVersionUID   = -4763238605719389509L;
    /**
     * Declared ahead of the constants because their constructors hand it to the base class.
     */
    private static Map            _ValueMap          = new HashMap();
    private static Map            _LabelMap          = null;


    public  static final int      asym_Val           = 1;
    public  static final int      sym_Val            = 2;
    public  static final int      sym_asym_Val       = 3;
    public  static final int      nopause_Val        = 4;

    private PauseType () {}
    private PauseType (int value, String label, String descr)
    {
        super ( _ValueMap, value, label, descr);
    }


    public static void extendWith (
        int[]               values,
        String[]            labels,
        String[]            descrs)
        throws Exception
    {
        if (_LabelMap == null) {
           _LabelMap  = constructLabelMap (_All);
        }

        PauseType[] tmp = new PauseType[_All.length + labels.length];
        System.arraycopy (_All, 0, tmp, 0, _All.length);
        int dst = _All.length;
        // New constants continue from the last one, nopause (4), unless a value is given. For
        // example, labels {"p","q"} with no values become 5 and 6.
        int value = _All[_All.length-1]._value;

        for (int i = 0; i < labels.length; i++)
        {
            String label = labels[i];
            if (i < values.length)
            {
               value = values[i];
            }
            else
            {
               value++;
            }
            PauseType e  = new PauseType();
            e._value = value;
            e._label = label;
            e._index = _ValueMap.size();
            if (i < descrs.length) {
               e._descr = descrs[i];
            }
            Object o = _ValueMap.get (new Integer (value));
            // An existing value is tolerated only with its original label and is then not added
            // again. A mismatched label, or a fresh value reusing a known label, throws.
            if (o != null)
            {
               if (!((PauseType) o)._label.equals (label))
               throw new Exception ("inconsistent enumeration extension " + e.toAsn1String());
            }
            else
            {
               if (_LabelMap.get (label) != null)
                   throw new Exception ("label of enumeration " + e.toAsn1String() + " already defined");
               _LabelMap.put (label, e);
               _ValueMap.put (new Integer (value), e);
               tmp[dst++] = e;
            }
        }
        _All = new PauseType[dst];
        System.arraycopy (tmp, 0, _All, 0, dst);
    }

    protected Base lookup (int value)
    {
        return (Base) _ValueMap.get (new Integer (value));
    }

    protected Base lookup (String label)
    {
        return lookupEnum (label);
    }

    public static PauseType lookupEnum (String label)
    {
        if (_LabelMap == null) {
           _LabelMap  = constructLabelMap (_All);
        }
        return (PauseType) _LabelMap.get (label);
    }

    public static PauseType lookupEnum (int value)
    {
        return (PauseType) _ValueMap.get (new Integer (value));
    }


    public static String lookupLabel (int value)
    {
        Object o = _ValueMap.get (new Integer (value));
        // Unknown values give a placeholder such as "PauseType(12)".
        return (o == null)
                    ? "PauseType("+value+")"
                    : ((PauseType) o)._label;
    }

    public static PauseType lookupIndex (Integer index)
    {
        if (index != null)
        {
            int i = index.intValue();
            // Index 3 gives nopause; 4 or any negative index gives null, as does a null argument.
            if (0 <= i && i < _All.length)
            return  _All[i];
        }
        return null;
    }

    public static PauseType[] getAll ()
    {
        return _All;
    }

    public static String toAsn1Syntax ()
    {
        return Base.toAsn1Syntax(_All);
    }


    public  final static PauseType asym = new PauseType (1, "asym", "Asymmetry");
    public  final static PauseType sym = new PauseType (2, "sym", "Symmetry");
    public  final static PauseType sym_asym = new PauseType (3, "sym_asym", "Sym-Asym");
    public  final static PauseType nopause = new PauseType (4, "nopause", "No Pause");

    /**
     * Placed after the four constants so its initializer sees them constructed.
     */
    private static PauseType[] _All = { asym,  sym,  sym_asym,  nopause};
}
