/*
 * Defines the Status enumeration with built-in members OOS (1) and IS (2). Members are found by
 * value through a static value map, by label through a label map built lazily from _All, and by
 * position in _All. StatusField and StatusColumn use that position to map stored indexes back to
 * members. extendWith appends new members to both maps and to _All.
 */
package com.cisco.nm.dice.pkgs.features.rserver.dm;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

/**
 * The ASN1 enum list.
 *
 */
public final class Status
extends DescrBase
{
    /**
     * Each label takes values[i] when present, otherwise the previous value plus one, starting
     * from the last member of _All. With the built-ins, values {10} and labels A, B give 10 and
     * 11; with values empty they give 3 and 4.
     */
    public static void extendWith(int[] values, String[] labels, String[] descrs)
    throws Exception
    {
        if( _LabelMap == null )
        {
            _LabelMap = constructLabelMap(_All);
        }

        Status[] tmp = new Status[_All.length+labels.length];

        System.arraycopy(_All,0,tmp,0,_All.length);

        int dst = _All.length;

        int value = _All[_All.length-1]._value;

        for(int i=0;i<labels.length;++i)
        {
            String label = labels[i];

            if( i < values.length )
                value = values[i];
            else
                ++value;

            Status e = new Status();
            e._value = value;
            e._label = label;
            e._index = _ValueMap.size();

            if( i < descrs.length )
                e._descr = descrs[i];
            // A value already present is accepted only with the same label, and is then not added
            // again. A different label, or a new value whose label is taken, throws. Entries
            // stored before a throw stay in the maps while _All keeps its old contents.
            Object o = _ValueMap.get(new Integer(value));

            if( o != null )
            {   // check if old entry is equal
                if( !((Status)o)._label.equals(label) )
                    throw new Exception("inconsistent enumeration extension " + e.toAsn1String());
            }
            else
            {
                if(_LabelMap.get(label) != null)
                    throw new Exception("label of enumeration " + e.toAsn1String() + " already defined");

                _LabelMap.put(label, e);
                _ValueMap.put(new Integer(value), e);
                tmp[dst++] = e;
            }
        }

        _All = new Status[dst];
        System.arraycopy(tmp,0,_All,0,dst);
    }

	protected Base lookup(int value)
    {
		return (Base)_ValueMap.get(new Integer(value));
	}

    protected Base lookup(String label)
    {
        return lookupEnum(label);
    }

    public static Status lookupEnum(String label)
    {
        if( _LabelMap == null )
             _LabelMap = Base.constructLabelMap(_All);
        return (Status)_LabelMap.get(label);
    }

    public static Status lookupEnum(int value)
    {
        return (Status)_ValueMap.get(new Integer(value));
    }

    public static String lookupLabel(int value)
    {
        Object o = _ValueMap.get(new Integer(value));
        return o == null ? "Status(" + value + ")" : ((Status)o)._label;
    }

    public static Status lookupIndex(Integer index)
    {
        if( !(index == null || index < 0 || index >= _All.length) )
          return _All[index];
        else
          return null;
    }

    public static Status[] getAll()
    {
        return _All;
    }

    public static String toAsn1Syntax()
    {
        return Base.toAsn1Syntax(_All);
    }

    /**
	 * The default constructor.
	 */
	private Status()
	{
	}

    /**
     * Must be declared before OOS and IS, because static fields initialize in text order and their
     * constructor passes this map to the base class.
     */
    private static Map _ValueMap = new HashMap();
    private static Map _LabelMap = null;

    public final static int OOS_Val = 1;
    public final static int IS_Val = 2;

    public final static Status OOS = new Status(OOS_Val, "OOS", "Out of Service");
    public final static Status IS = new Status(IS_Val, "IS", "Inservice");


    private Status(int value, String label, String descr)
    {
        super(_ValueMap, value, label, descr);
    }

    private static Status[] _All = new Status[] { OOS,IS };
    static final long serialVersionUID = -4763238605719389509L;
}
