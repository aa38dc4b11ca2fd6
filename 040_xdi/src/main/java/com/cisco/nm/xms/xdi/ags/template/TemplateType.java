/*
 * Enumeration of template origins on DescrBase with three fixed constants numbered 0 to 2,
 * extendable at run time. Lookups go by number via _ValueMap, by label via _LabelMap, built lazily
 * from _All, or by position in _All; extendWith updates all three.
 */
package com.cisco.nm.xms.xdi.ags.template;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class TemplateType extends DescrBase {

    static final long serialVersionUID = -4763238605719389509L;
    private static Map _ValueMap = new HashMap();
    private static Map _LabelMap = null;    
    public static final int SystemDefined_Val = 0;
    public static final int UserDefined_Val = 1;
    public static final int Adhoc_Val = 2;
    
    /**
     * Used by extendWith, which fills the fields itself.
     */
    private TemplateType () { super(); }

    private TemplateType (int value, String label, String descr) {
        super(_ValueMap, value, label, descr);
    }        

    /**
     * One entry per label; values and descrs may be shorter, with missing values counting up and
     * missing descriptions left unset.
     */
    public static void extendWith(int[] values, String[] labels, String[] descrs) throws Exception {
        if (_LabelMap == null) _LabelMap = Base.constructLabelMap(_All);
        TemplateType[] tmp = new TemplateType[_All.length+labels.length];
        System.arraycopy(_All, 0, tmp, 0, _All.length);
        int dst = _All.length;
        // Counting starts at Adhoc's 2: labels {X, Y} with no values give 3 and 4.
        int value = _All[_All.length-1]._value;
        for (int i=0; i < labels.length; i++) {
        	String label = labels[i];
            if   (i < values.length) value = values[i];
            else                     value++;
            TemplateType e = new TemplateType();
            e._value = value;
            e._label = label;
            e._index = _ValueMap.size();
            if (i < descrs.length)
                e._descr = descrs[i];
            Object o = _ValueMap.put(new Integer(value), e);
            // An existing value is restored; the same label is skipped, a different one throws.
            if (o != null) {
                _ValueMap.put(new Integer(value), o);
                if (!((TemplateType)o)._label.equals(label))
                    throw new Exception("inconsistent enumeration extension " + e.toAsn1String());
            } else {
                // A new value with a label already taken is removed before throwing.
                if (_LabelMap.containsKey(label)) {
                    _ValueMap.remove(new Integer(value));
                    throw new Exception("label of enumeration "+e.toAsn1String()+" already defined");
                }
                _LabelMap.put(label, e);
                tmp[dst++] = e;
            }
        }
        // Replaced after the loop, trimmed to dst entries.
        _All = new TemplateType[dst];
        System.arraycopy(tmp, 0, _All, 0, dst);
    }

    protected Base lookup(int value) {
        return (Base) _ValueMap.get(new Integer(value));
    }

    protected Base lookup(String label) {
        return lookupEnum(label);
    }

    public static TemplateType lookupEnum(String label) {
        if (_LabelMap == null) _LabelMap = Base.constructLabelMap(_All);
        return (TemplateType) _LabelMap.get(label);
    }

    public static TemplateType lookupEnum(int value) {
        return (TemplateType) _ValueMap.get(new Integer(value));
    }

    public static String lookupLabel(int value) {
        Object o = _ValueMap.get(new Integer(value));
        // Unknown values give a name such as TemplateType(5).
        return (o == null) ? "TemplateType("+value+")" : ((TemplateType)o)._label;
    }

    /**
     * By position in _All, equal to value for the fixed set; null or out of range gives null.
     */
    public static TemplateType lookupIndex(Integer index) {
        if (index != null && 0 <= index && index < _All.length)
            return _All[index];
        return null;
    }

    /**
     * Returns the internal array, not a copy.
     */
    public static TemplateType[] getAll() { return _All; }

    public static String toAsn1Syntax() { return Base.toAsn1Syntax(_All); }


    public static final TemplateType SystemDefined
          = new TemplateType(SystemDefined_Val, "SystemDefined", "SystemDefined");
   
    public static final TemplateType UserDefined
          = new TemplateType(UserDefined_Val, "UserDefined", "UserDefined");

    public static final TemplateType Adhoc
          = new TemplateType(Adhoc_Val, "Adhoc", "Adhoc");

    /**
     * Must follow the constants, since static fields initialize in text order; its order sets
     * lookupIndex positions.
     */
    private static TemplateType[] _All = { SystemDefined, UserDefined, Adhoc};

}
