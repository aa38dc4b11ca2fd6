/*
 * Enumeration of fail actions, none, purge and reassign, each with an integer value, label,
 * description and index. A value map and a lazily built label map resolve constants, and _All
 * holds them in index order. extendWith adds constants at run time, checks them against both maps,
 * and swaps in a larger _All.
 */
package com.cisco.nm.dice.pkgs.features.serverfarm.dm;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class FailActionType extends DescrBase
{
    private FailActionType()
    {
        super();
    }
    
    private FailActionType(int value, String label, String descr)
    {
        super(_ValueMap, value, label, descr);
    }
    
    public static void extendWith(int[] values, String[] labels, String[] descrs)
        throws Exception
    {
        // The label map is built from _All on first use only, here or in lookupEnum(String).
        if (_LabelMap == null)
            _LabelMap = constructLabelMap(_All);
        
        FailActionType[] tmp = new FailActionType[_All.length + labels.length];
        
        System.arraycopy(_All, 0, tmp, 0, _All.length);
        
        int dst = _All.length;
        // The running value starts at the last constant's value, 3. labels {"x","y"} with values
        // {7} gives 7, then 8. Where values runs out, each later label takes the previous value
        // plus one.
        int value = _All[_All.length - 1]._value;
        for (int i = 0; i < labels.length; i++)
        {
            String label = labels[i];
            
            if (i < values.length)
                value = values[i];
            else
                ++value;
            
            FailActionType e = new FailActionType();
            e._value = value;
            e._label = label;
            // The index equals the number of values mapped so far, so it matches the position in
            // tmp and later in _All.
            e._index = _ValueMap.size();
            if (i < descrs.length)
                e._descr = descrs[i];
            
            // An existing value with the same label is skipped silently. A different label throws,
            // and so does a new value reusing a known label.
            Object o = _ValueMap.get(new Integer(value));
            if (o != null)
            {
                if (!((FailActionType) o)._label.equals(label))
                    throw new Exception("inconsistent enumeration extension " + e.toAsn1String());
            }
            else
            {
                Object p = _LabelMap.get(label);
                if (p != null)
                    throw new Exception("label of enumeration " +
                        e.toAsn1String() + " already defined");
                
                _LabelMap.put(label, e);
                _ValueMap.put(new Integer(value), e);
                tmp[dst++] = e;
            }
        }
        
        // The new _All is cut to dst, the constants actually kept.
        _All = new FailActionType[dst];
        System.arraycopy(tmp, 0, _All, 0, dst);
    }
    
    protected Base lookup(int value)
    {
        return (Base) _ValueMap.get(new Integer(value));
    }
    
    protected Base lookup(String label)
    {
        return lookupEnum(label);
    }
    
    public static FailActionType lookupEnum(String label)
    {
        if (_LabelMap == null)
            _LabelMap = constructLabelMap(_All);
        
        return (FailActionType) _LabelMap.get(label);
    }
    
    public static FailActionType lookupEnum(int value)
    {
        return (FailActionType) _ValueMap.get(new Integer(value));
    }
    
    public static String lookupLabel(int value)
    {
        Object o = _ValueMap.get(new Integer(value));
        // Unmapped values give text such as FailActionType(9) instead of null.
        return (o == null
            ? "FailActionType(" + value + ")"
            : ((FailActionType) o)._label);
    }
    
    public static FailActionType lookupIndex(Integer index)
    {
        // Null, negative or too-large indexes give null.
        if ((index != null) && (0 <= index.intValue()) && (index.intValue() < _All.length))
            return _All[index.intValue()];
        else
            return null;
    }
    
    public static FailActionType[] getAll()
    {
        return _All;
    }
    
    public static String toAsn1Syntax()
    {
        return Base.toAsn1Syntax(_All);
    }
    
    static final long serialVersionUID   = -4763238605719389509L;
    /**
     * Declared before the constants because each of them passes _ValueMap to the base constructor
     * while static fields are set up in order.
     */
    private static Map _ValueMap         = new HashMap();
    private static Map _LabelMap         = null;
    
    public static final int none_Val     = 1;
    public static final int purge_Val    = 2;
    public static final int reassign_Val = 3;
    
    public static final FailActionType none     = new FailActionType(none_Val, "none", "None");
    public static final FailActionType purge    = new FailActionType(purge_Val, "purge", "Purge");
    public static final FailActionType reassign = new FailActionType(reassign_Val, "reassign", "Reassign");
    
    /**
     * Listed in index order 0 to 2, which lookupIndex relies on.
     */
    private static FailActionType[] _All = { none, purge, reassign };
}
