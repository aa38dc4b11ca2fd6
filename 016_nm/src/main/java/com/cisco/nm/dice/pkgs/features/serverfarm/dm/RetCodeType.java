package com.cisco.nm.dice.pkgs.features.serverfarm.dm;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

/**
 * Enumeration of return-code actions: count=1, log=2, remove=3. Position in _All is a separate
 * index from _value.
 */
public final class RetCodeType
extends DescrBase
	{
    static final long serialVersionUID = -4763238605719389509L;

    private RetCodeType()
        {
        }

    private RetCodeType(int value, String label, String descr)
        {
        super(_ValueMap, value, label, descr);
        }

    /**
     * Appends constants. values[i] is used where given; otherwise the previous value plus one is
     * used, starting from the last existing constant. For example, after remove=3, values {10}
     * with labels {"a","b"} give a=10 and b=11. A missing descrs entry leaves _descr unset. A
     * value already mapped to the same label is skipped, and a reused label throws.
     */
    public static void extendWith(int values[], String labels[], String descrs[]) throws Exception
        {
        if (_LabelMap == null)
            {
            _LabelMap = constructLabelMap(_All);
            }
        RetCodeType tmp[] = new RetCodeType[_All.length + labels.length];
        System.arraycopy(_All, 0, tmp, 0, _All.length);
        int dst = _All.length;
        // Seeded from the last element of _All, which always holds at least the three built-in
        // constants.
        int value = _All[_All.length-1]._value;
        for (int i =0; i < labels.length; i++)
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
            RetCodeType e = new RetCodeType();
            e._value = value;
            e._label = label;
            e._index = _ValueMap.size();
            if (i < descrs.length)
                {
                e._descr = descrs[i];
                }
            Object o = _ValueMap.get(new Integer(value));
            if (o != null)
                {
                if (((RetCodeType)o)._label.equals(label))
                    {
                    continue;
                    }
                throw new Exception("inconsistent enumeration extension "+e.toAsn1String());
                }
            if (_LabelMap.get(label) != null)
                {
                throw new Exception("label of enumeration "+e.toAsn1String()+" already defined");
                }
            _LabelMap.put(label, e);
            _ValueMap.put(new Integer(value), e);
            tmp[dst++] = e;
            }
        // Trims to the entries actually added, since skipped duplicates leave unused slots in tmp.
        _All = new RetCodeType[dst];
        System.arraycopy(tmp, 0, _All, 0, dst);
        }

    /**
     * Lookup enumeration's instance by value.
     *
     * @param val integer using to lookup the instance.
     * @return instance associated with given value, or <i>null</i> if not found.
     */
    protected Base lookup(int val)
        {
        return (Base)_ValueMap.get(new Integer(val));
        }

    /**
     * Lookup enumeration's instance by possible label.
     *
     * @param label string using to lookup the instance.
     * @return instance having given label, or <i>null</i> if not found.
     */
    protected Base lookup(String label)
        {
        return lookupEnum(label);
        }

    /**
     * Lookup enumeration's instance by possible label.
     *
     * I.e. equivalent to <code>(RetCodeType)lookup(label)</code>.
     *
     * @param label string using to lookup the instance.
     * @return instance having given label, or <i>null</i> if not found.
     */
    public static RetCodeType lookupEnum(String label)
        {
        // The label map is built from _All on first use.
        if (_LabelMap == null)
            {
            _LabelMap = constructLabelMap(_All);
            }
        return (RetCodeType)_LabelMap.get(label);
        }

    /**
     * Lookup enumeration's instance by value.
     *
     * I.e. equivalent to <code>(RetCodeType)lookup(val)</code>.
     *
     * @param val integer using to lookup the instance.
     * @return instance associated with given value, or <i>null</i> if not found.
     */
    public static RetCodeType lookupEnum(int val)
        {
        return (RetCodeType)_ValueMap.get(new Integer(val));
        }

    /**
     * Lookup label of constant associated with given value.
     *
     * If no such constant, <code>"RetCodeType("+val+")"</code>
     * is returned instead.
     *
     * @param val integer to lookup the constant's label.
     * @return label of enum's constant associated with given
     *            <tt>val</tt>
     */
    public static String lookupLabel(int val)
        {
        Object o = _ValueMap.get(new Integer(val));
        if (o == null)
            {
            return "RetCodeType("+val+")";
            }
        return ((RetCodeType)o)._label;
        }

    /**
     * Lookup enumeration's instance by index.
     *
     * @return instance at given index, or <i>null</i> if index is null or out of range.
     */
    public static RetCodeType lookupIndex(Integer index)
        {
        // Indexes by position in _All, not by _value. Index 0 gives count, whose value is 1.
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
     * Obtain enumeration's instances.
     *
     * @return array of RetCodeType's instances.
     */
    public static RetCodeType[] getAll()
        {
        return _All;
        }

    public static String toAsn1Syntax()
        {
        return Base.toAsn1Syntax(_All);
        }

    /**
     * Static fields initialise in textual order. _ValueMap must stay above the constants, whose
     * constructor passes it to the base class. _All must stay below them, or its initializer would
     * read nulls.
     */
    private static Map _ValueMap = new HashMap();
    private static Map _LabelMap = null;
    public static final int count_Val =  1;
    public static final RetCodeType count = new RetCodeType(
            count_Val,
            "count",
            "Increment"
            );
    public static final int log_Val =  2;
    public static final RetCodeType log = new RetCodeType(
            log_Val,
            "log",
            "Log"
            );
    public static final int remove_Val =  3;
    public static final RetCodeType remove = new RetCodeType(
            remove_Val,
            "remove",
            "Remove"
            );

    private static RetCodeType[] _All = {
            count,
        log,
        remove
            };
	}
