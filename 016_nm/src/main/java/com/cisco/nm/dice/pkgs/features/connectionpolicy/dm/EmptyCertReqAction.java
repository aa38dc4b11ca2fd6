/*
 * Defines a closed set of integer values for how an empty certificate request is treated, HANDLE
 * (0) and REJECT (1), each with a label and a description. Elements are found by value through
 * _ValueMap, by label through _LabelMap, and by position through _All, which lookupIndex and
 * getAll read. extendWith can append elements at run time after checking them against both maps.
 * Static fields initialise top to bottom, so _ValueMap exists before HANDLE and REJECT are built,
 * and _All is filled only after them.
 */
package com.cisco.nm.dice.pkgs.features.connectionpolicy.dm;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final
class EmptyCertReqAction
    extends DescrBase
{
    static final long serialVersionUID = -4763238605719389509L;

    private static Map _ValueMap = new HashMap();

    /**
     * Null until lookupEnum(String) or extendWith first needs it, then built from the current
     * _All.
     */
    private static Map _LabelMap = null;

    private EmptyCertReqAction()
    {
    }

    private
    EmptyCertReqAction(int value, String label, String descr)
    {
        super(_ValueMap, value, label, descr);
    }

    public static
    void extendWith(int[] values, String[] labels, String[] descrs)
        throws Exception
    {
        if (_LabelMap == null)
            _LabelMap = constructLabelMap(_All);
        EmptyCertReqAction[] tmp =
            new EmptyCertReqAction[_All.length + labels.length];
        System.arraycopy(_All, 0, tmp, 0, _All.length);
        int  dst = _All.length;
        // Numbering continues from the last element's value; labels past the end of values take
        // the previous value plus one, so labels {"A","B"} with no values become 2 and 3 after
        // REJECT.
        int  value = _All[_All.length - 1]._value;
        for (int i = 0; i < labels.length; i ++)
        {
            String  label = labels[i];
            if (i < values.length) 
                value = values[i];
            else
                value ++;
            EmptyCertReqAction e = new EmptyCertReqAction();
            e._value = value;
            e._label = label;
            e._index = _ValueMap.size();
            if (i < descrs.length)
                e._descr = descrs[i];
            Object o = _ValueMap.get(new Integer(value));
            // A value already present is accepted only with the same label and is then not added
            // again; a different label throws.
            if (o != null)  // the enumeration element already exists
            {
                if (! ((EmptyCertReqAction) o)._label.equals(label))  
                    throw new Exception("inconsistent enumeration extension "
                                        + e.toAsn1String());

            }
            else  // this is a new enumeration element
            {
                // A new value whose label is already taken throws; only elements passing this
                // check enter both maps and tmp.
                if (_LabelMap.get(label) != null)
                    throw new Exception("label of enumeration "
                                        + e.toAsn1String()
                                        +  " already defined");
                _LabelMap.put(label, e);
                _ValueMap.put(new Integer(value), e);
                tmp[dst ++] = e;
            }
        }
        // extract the new enum elements:
        _All = new EmptyCertReqAction[dst];
        // _All is replaced only after the loop, so an exception leaves it as it was.
        System.arraycopy(tmp, 0, _All, 0, dst);
    }

    protected
    Base lookup(int value)
    {
        return (Base) _ValueMap.get(new Integer(value));
    }

    protected
    Base lookup(String label)
    {
        return lookupEnum(label);
    }

    public static
    EmptyCertReqAction lookupEnum(String label)
    {
        if (_LabelMap == null)
            _LabelMap = constructLabelMap(_All);
        return (EmptyCertReqAction) _LabelMap.get(label);
    }


    public static
    EmptyCertReqAction lookupEnum(int value)
    {
         return (EmptyCertReqAction) _ValueMap.get(new Integer(value));
    }

    public static
    String lookupLabel(int value)
    {
        Object  o = _ValueMap.get(new Integer(value));
        // An unknown value gives a placeholder instead of null, e.g. 7 gives
        // "EmptyCertReqAction(7)".
        return (o == null)
            ? new StringBuffer("EmptyCertReqAction(").append(value).append(")").toString()
            : ((EmptyCertReqAction) o)._label;
    }

    public static
    EmptyCertReqAction lookupIndex(Integer index)
    {
        if (index != null)
        {
            int i = index.intValue();
            // A null index, or one outside _All such as 2 while only HANDLE and REJECT exist,
            // gives null.
            if (i >= 0 && i < _All.length)
                return _All[i];
        }
        return null;
    }

    public static
    EmptyCertReqAction[] getAll()
    {
        // Returns the live array; extendWith assigns a new one, so a reference taken earlier does
        // not see added elements.
        return _All;
    }

    public static
    String toAsn1Syntax()
    {
        return toAsn1Syntax(_All);
    }

    public static final EmptyCertReqAction  HANDLE = new EmptyCertReqAction( 0x0, "HANDLE", "Handle empty Certificate Request" );
    public static final EmptyCertReqAction  REJECT = new EmptyCertReqAction( 0x1, "REJECT", "Do not handle empty Certificate Request" );

    public static final int HANDLE_Val = 0x0;
    public static final int REJECT_Val = 0x1;

    private static
    EmptyCertReqAction[] _All =
    {
        HANDLE,
        REJECT,
    };

}
