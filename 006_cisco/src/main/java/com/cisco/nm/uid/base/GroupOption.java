package com.cisco.nm.uid.base;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class GroupOption extends DescrBase
{
    /**
     * Serialization ID
     */
    static final long serialVersionUID = -4763238605719389509L;
    
    /**
     * Must be initialized before the constants below. Static initializers run in textual order,
     * and each constructor registers itself into this map.
     */
    private static Map _ValueMap = new HashMap();
    /**
     * Built lazily from _All on the first label lookup or extension. It cannot be built during
     * class initialization because _All is assigned last.
     */
    private static Map _LabelMap = null;
    public static final int CLOSABLE_Val = 0;
    public static final int TEAR_OFF_Val = 1;
    
    private GroupOption()
    {
    }
    
    private GroupOption(int value, String label, String descr)
    {
        super(_ValueMap, value, label, descr);
    }
    
    
    /**
     * Appends new enumerations after the existing ones. Labels beyond ext_values continue counting
     * from the previous value. With TEAR_OFF at 1, an empty ext_values and labels {"A","B"} give
     * A=2 and B=3; ext_values {5} gives A=5 and B=6.
     */
    public static void extendWith(int[] ext_values, String[] ext_labels,
                                   String[] ext_descrs) throws Exception
    {
        // Construct label Map if not already done
        if (_LabelMap == null) {
            _LabelMap = constructLabelMap(_All);
        }
        
        // Sized for the case where every label is new, then trimmed to dst at the end.
        GroupOption[] tmp = new GroupOption[_All.length + ext_labels.length];
        // copy old elements (unchanged)
        System.arraycopy(_All, 0, tmp, 0, _All.length);
        int dst = _All.length;
        int value = _All[_All.length-1]._value;
        
        for (int i = 0; i < ext_labels.length; i++) {
            String label = ext_labels[i];
            if (i < ext_values.length) {
                value = ext_values[i];
            } else {
                value++;
            }
            GroupOption e = new GroupOption();
            e._value = value;
            e._label = label;
            // For a new entry this equals its position in _All, which is what lookupIndex and the
            // field and column classes read back.
            e._index = _ValueMap.size();
            if (i < ext_descrs.length) {
                e._descr = ext_descrs[i];
            }               
            
            // A value already bound to the same label is kept but not appended to _All.
            Object o = _ValueMap.get(new Integer(value));
            if (o != null) {
                // old bindings exist, ensure that they are consistent,
                if (!((GroupOption)o)._label.equals(label)) {
                    throw new Exception("inconsistent enumeration extension " + e.toAsn1String());
                }
            } else {
                // new bindings
                // OK to modify _LabelMap
                if (_LabelMap.get(label) != null) {
                    throw new Exception("label of enumeration " + e.toAsn1String() +
                                        " already defined");
                }
                _LabelMap.put(label, e);
                _ValueMap.put(new Integer(value), e);
                tmp[dst++] = e;
            }
        }
        // Assigns a new array, so arrays obtained earlier from getAll keep their old contents.
        _All = new GroupOption[dst];
        System.arraycopy(tmp, 0, _All, 0, dst);
    }
    
    protected Base lookup(int value)
    {
        return (Base)_ValueMap.get(new Integer(value));
    }
    
    protected Base lookup(String label)
    {
        return lookupEnum(label);
    }
    
    /**
     * Find enumeration value, given the label.
     *
     * @param label label name of enumeration (constant)
     *
     * @return corresponding enumeration record, or null if no record with
     *         this label defined
     */
    public static GroupOption lookupEnum(String label)
    {
        if (_LabelMap == null) {
            // Construct if not already done
            _LabelMap = constructLabelMap(_All);
        }
        return (GroupOption)_LabelMap.get(label);
    }
    
    /**
     * Find enumeration value.
     *
     * @param value value of enumeration (constant)
     *
     * @return enumeration record with corresponding value, or null if no
     *         definition
     */
    public static GroupOption lookupEnum(int value)
    {
        return (GroupOption)_ValueMap.get(new Integer(value));
    }
    
    /**
     * find label of enumeration value
     *
     * @param value value of enumeration (constant)
     *
     * @return label name of enumeration, or 'GroupOption($value)' if no definition.
     */
    public static String lookupLabel(int value)
    {
        Object o = _ValueMap.get(new Integer(value));
        return (o == null) ? "GroupOption(" + value + ")" : ((GroupOption)o)._label;
    }
    
    /**
     * Get enumeration, given index (position of printing).
     * @param  index index number, or null
     * @return enumeration record with index, or null if index does not
     *         correspond to any enumeration
     */
    public static GroupOption lookupIndex(Integer index)
    {
        if (index != null) {
            int i = index.intValue();
            if (0 <= i && i < _All.length) {
                return _All[i];
            }
        }
        return null;
    }
    
    /**
     * Array of all defined enumerations
     */
    public static GroupOption[] getAll()
    {
        return _All;
    }
    
    /*
     * Get ASN1 syntax definition of this enumeration type
     */
    public static String toAsn1Syntax()
    {
        return Base.toAsn1Syntax(_All);
    }
    
    public static final GroupOption CLOSABLE 
        = new GroupOption(CLOSABLE_Val, "CLOSABLE", "CLOSABLE");
    public static final GroupOption TEAR_OFF
        = new GroupOption(TEAR_OFF_Val, "TEAR_OFF", "TEAR_OFF");
    /**
     * Declared after the constants because it references them. The order here fixes each entry's
     * index position.
     */
    private static GroupOption[] _All = {
        CLOSABLE,
        TEAR_OFF
    };
    
}
