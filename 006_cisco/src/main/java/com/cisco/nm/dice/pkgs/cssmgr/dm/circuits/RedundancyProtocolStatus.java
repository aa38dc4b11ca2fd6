/*
 * Open enumeration of redundancy protocol status that starts with enabled (1) and disabled (2).
 * Each constant is registered in the static value map and listed in _All. A constant's position in
 * _All is the index that lookupIndex resolves. The label map is built from _All the first time a
 * label lookup or extendWith needs it. extendWith can append constants at run time, and later
 * getAll and lookupIndex calls then see the larger array.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.circuits;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

/**
 * Redundancy protocol status enumeration.
 */

@SuppressWarnings({ "serial", "unchecked" })
public final class RedundancyProtocolStatus extends DescrBase {
    static final long serialVersionUID = -4763238605719389509L;
    
    // Declared above the constants so that it already exists when their constructors pass it to
    // DescrBase. If it were declared below them, those constructors would receive null.
    private static Map _ValueMap      = new HashMap();
    // Stays null until lookupEnum(String) or extendWith first builds it from _All.
    private static Map _LabelMap      = null;
     
    public static final int enabled_Val   =	 1;
    public static final int disabled_Val   =	 2;
    

    private RedundancyProtocolStatus() { }

    private RedundancyProtocolStatus(int value, String label, String descr) { 
        super(_ValueMap, value, label, descr); 
    }

    // Adds one constant per label. The value is values[i] when that entry exists; otherwise it is
    // the previous value plus one, starting from the last existing constant. For example, no
    // values with labels {"a","b"} gives a = 3 and b = 4. A value already mapped to the same label
    // is skipped. A value mapped to another label throws, and so does a new value whose label is
    // already used.
    public static void extendWith( int[]     values, 
                                   String[]  labels, 
                                   String[]  descrs ) 
        throws Exception 
    { 
        if (_LabelMap == null) _LabelMap = constructLabelMap(_All);
  
        // Sized for the case where every label is added. Skipped labels leave unused slots, so the
        // result is trimmed to dst at the end.
        RedundancyProtocolStatus[] tmp = 
            new RedundancyProtocolStatus[_All.length + labels.length];
        System.arraycopy(_All, 0, tmp, 0, _All.length);
        int dst = _All.length;

        int value = _All[_All.length - 1]._value;
        for (int i = 0; i < labels.length; i++) {
            String label = labels[i];
            if (i < values.length) { value = values[i]; } else { value++; }
            RedundancyProtocolStatus e = new RedundancyProtocolStatus();
            e._value = value;
            e._label = label;
            // Taken from the value map's size before this entry is put in.
            e._index = _ValueMap.size();
            if (i < descrs.length) { e._descr = descrs[i]; }
            Object o = _ValueMap.get(new Integer(value));
            if (o != null) {
                if (!((RedundancyProtocolStatus)o)._label.equals(label)) {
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

        _All = new RedundancyProtocolStatus[dst];
        System.arraycopy(tmp, 0, _All, 0, dst);
    }

    protected Base lookup(int numeric_value) { return (Base)_ValueMap.get(new Integer(numeric_value)); }
    protected Base lookup(String label) { return lookupEnum( label ); }

    public static RedundancyProtocolStatus lookupEnum(String label) { 
        if ( _LabelMap == null ) {
            _LabelMap = constructLabelMap(_All);
        }
        return (RedundancyProtocolStatus)_LabelMap.get(label);
    }

    public static RedundancyProtocolStatus lookupEnum(int numeric_value) { return (RedundancyProtocolStatus)_ValueMap.get(new Integer(numeric_value)); }
    // An unknown value gives a readable placeholder, e.g. 7 gives "RedundancyProtocolStatus(7)".
    public static String lookupLabel(int numeric_value) { 
      Object o = _ValueMap.get(new Integer(numeric_value)); 
      return o == null ? "RedundancyProtocolStatus(" + numeric_value + ")" : ((RedundancyProtocolStatus)o)._label; }

    // The index is a position in _All; a null or out-of-range index returns null.
    public static RedundancyProtocolStatus lookupIndex(Integer index) { 
        if (index != null) { 
            int i = index.intValue();
            if (0 <= i && i < _All.length) { 
                return _All[i]; 
            }
        }
        return null;
    }

    public static RedundancyProtocolStatus[] getAll() { return _All; }

    public static String toAsn1Syntax() { return Base.toAsn1Syntax(_All); }

    public static final RedundancyProtocolStatus enabled = new RedundancyProtocolStatus(1, "enabled", "Enabled"); 

    public static final RedundancyProtocolStatus disabled = new RedundancyProtocolStatus(2, "disabled", "Disabled"); 

    private static RedundancyProtocolStatus[] _All = {
    enabled,
    disabled
    };
}
