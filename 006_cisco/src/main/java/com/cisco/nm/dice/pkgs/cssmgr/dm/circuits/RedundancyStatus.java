/*
 * Open enumeration of redundancy status with enabled (1) and disabled (2) as its initial
 * constants. Constants are found by numeric value through _ValueMap, by label through the lazily
 * built _LabelMap, and by position in _All. extendWith grows all three at run time.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.circuits;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

/**
 * Redundancy status enumeration.
 */

@SuppressWarnings({ "serial", "unchecked" })
public final class RedundancyStatus extends DescrBase {
    static final long serialVersionUID = -4763238605719389509L;
    
    // Must be initialized before the enabled and disabled constants below, because their
    // constructors pass it to DescrBase; static fields initialize in textual order.
    private static Map _ValueMap      = new HashMap();
    // Null until the first label lookup or extension builds it from _All.
    private static Map _LabelMap      = null;
     
    public static final int enabled_Val   =	 1;
    public static final int disabled_Val   =	 2;
    

    private RedundancyStatus() { }

    private RedundancyStatus(int value, String label, String descr) { 
        super(_ValueMap, value, label, descr); 
    }

    // Each label adds a constant. Its value is values[i] if present; otherwise it continues from
    // the previous value by one. For example, with values {10} and labels {"a","b"}, a = 10 and b
    // = 11. Re-adding an existing value with the same label is ignored. A clashing value or a
    // reused label throws an Exception, and constants added before the throw stay in the maps but
    // not in _All.
    public static void extendWith( int[]     values, 
                                   String[]  labels, 
                                   String[]  descrs ) 
        throws Exception 
    { 
        if (_LabelMap == null) _LabelMap = constructLabelMap(_All);
  
        // Has room for every label. Ignored duplicates leave gaps, which the final copy to dst
        // entries drops.
        RedundancyStatus[] tmp = 
            new RedundancyStatus[_All.length + labels.length];
        System.arraycopy(_All, 0, tmp, 0, _All.length);
        int dst = _All.length;

        int value = _All[_All.length - 1]._value;
        for (int i = 0; i < labels.length; i++) {
            String label = labels[i];
            if (i < values.length) { value = values[i]; } else { value++; }
            RedundancyStatus e = new RedundancyStatus();
            e._value = value;
            e._label = label;
            // Index equals the number of entries in the value map before this one is added.
            e._index = _ValueMap.size();
            if (i < descrs.length) { e._descr = descrs[i]; }
            Object o = _ValueMap.get(new Integer(value));
            if (o != null) {
                if (!((RedundancyStatus)o)._label.equals(label)) {
                    throw new Exception( "inconsistent enumeration extension " + e.toAsn1String() );
                }
            } else {
                if (_LabelMap.get(label) != null) {
                    throw new Exception( "label of enumeration " + e.toAsn1String() + " already defined" );
                } else {
                    _LabelMap.put(label, e);
                    _ValueMap.put(new Integer(value), e);
                    tmp[dst++] = e;
                }
            }
        }

        _All = new RedundancyStatus[dst];
        System.arraycopy(tmp, 0, _All, 0, dst);
    }

    protected Base lookup(int numeric_value) { return (Base)_ValueMap.get(new Integer(numeric_value)); }
    protected Base lookup(String label) { return lookupEnum( label ); }

    public static RedundancyStatus lookupEnum(String label) { 
        if ( _LabelMap == null ) {
            _LabelMap = constructLabelMap(_All);
        }
        return (RedundancyStatus)_LabelMap.get(label);
    }

    public static RedundancyStatus lookupEnum(int numeric_value) { return (RedundancyStatus)_ValueMap.get(new Integer(numeric_value)); }
    // Falls back to "RedundancyStatus(n)" for a value with no constant.
    public static String lookupLabel(int numeric_value) { 
      Object o = _ValueMap.get(new Integer(numeric_value)); 
      return o == null ? "RedundancyStatus(" + numeric_value + ")" : ((RedundancyStatus)o)._label; }

    // Null index or one outside _All yields null.
    public static RedundancyStatus lookupIndex(Integer index) { 
        if (index != null) { 
            int i = index.intValue();
            if (0 <= i && i < _All.length) { 
                return _All[i]; 
            }
        }
        return null;
    }

    public static RedundancyStatus[] getAll() { return _All; }

    public static String toAsn1Syntax() { return Base.toAsn1Syntax(_All); }

    public static final RedundancyStatus enabled = new RedundancyStatus(1, "enabled", "Enabled"); 

    public static final RedundancyStatus disabled = new RedundancyStatus(2, "disabled", "Disabled"); 

    private static RedundancyStatus[] _All = {
    enabled,
    disabled
    };
}
