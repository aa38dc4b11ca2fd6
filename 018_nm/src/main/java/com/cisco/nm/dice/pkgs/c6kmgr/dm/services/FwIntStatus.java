/*
 * Defines the firewall interface status enumeration, starting with ACTIVE (0) and INACTIVE (1),
 * each with an integer value, a label and a description, and lets more values be added at run
 * time. The constants are built through the superclass with the shared value map, which extendWith
 * and the value lookups also read and write. The label map is built lazily from the list of all
 * constants on the first label lookup or extension. Lookups go by value, by label or by position
 * in that list.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.dm.services;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

/**
   Firewall interface status
   */
public final class FwIntStatus extends DescrBase 
{
	static final long serialVersionUID=-4763238605719389509L;

    // must be initialized before the constants below are constructed
    private static Map _ValueMap = new HashMap();
    private static Map _LabelMap = null;

    /**
     * ACTIVE_Val and INACTIVE_Val are compile-time constants, so using them here, before their
     * declaration, still gives 0 and 1.
     */
    public static final FwIntStatus ACTIVE       = new FwIntStatus(FwIntStatus.ACTIVE_Val, "ACTIVE", "ACTIVE");
    public static final FwIntStatus INACTIVE        = new FwIntStatus(FwIntStatus.INACTIVE_Val, "INACTIVE", "INACTIVE");
    public static final int ACTIVE_Val      = 0;
    public static final int INACTIVE_Val      = 1;

    private static FwIntStatus[] _All = {
        ACTIVE, 
        INACTIVE
    };
    
    /**
     * Used only by extendWith, which fills in the value, label, index and description fields
     * itself.
     */
    private FwIntStatus(){
    }

    private FwIntStatus(int value, String label, String descr)
    {
        super(_ValueMap, value, label, descr);
    }

    /**
     * Adds further values to this enumeration at run-time.
     */
    public static void extendWith(int[] values, String[] labels, String[] descrs) throws Exception {
        if (_LabelMap == null) _LabelMap = constructLabelMap(_All);
        FwIntStatus[] tmp = new FwIntStatus[_All.length + labels.length];
        System.arraycopy( _All, 0, tmp, 0, _All.length );
        int dst = _All.length;
        // Values not given continue from the previous one: with ACTIVE and INACTIVE, values {5}
        // and labels {A, B} yield A=5 and B=6.
        int value = _All[_All.length - 1]._value;
        for (int i = 0; i < labels.length; i++) {
            String label = labels[i];
            if (i < values.length) value = values[i];
            else value = value + 1;
            FwIntStatus e = new FwIntStatus();
            e._value = value;
            e._label = label;
            e._index = _ValueMap.size();
            if (i < descrs.length) e._descr = descrs[i];
            // A value already present with the same label is skipped and not added again; the same
            // value with another label throws.
            Object o = _ValueMap.get(new Integer(value));
            if (o != null) {
                if (!((FwIntStatus )o)._label.equals(label))
                    throw new Exception("inconsistent enumeration extension "+e.toAsn1String());
            } else {
                if (_LabelMap.get(label) != null)
                    throw new Exception("label of enumeration "+e.toAsn1String()+" already defined");
                _LabelMap.put(label, e);
                _ValueMap.put(new Integer(value), e);
                tmp[dst++] = e;
            }
        }
        // Shrinks the list to the entries actually added, since skipped duplicates leave unused
        // slots.
        _All = new FwIntStatus[dst];
        System.arraycopy( tmp, 0, _All, 0, dst );
    }

    protected Base lookup(int value) {
        return (Base) _ValueMap.get(new Integer(value));
    }

    protected Base lookup(String label) {
        return lookupEnum(label);
    }

    public static FwIntStatus lookupEnum(String label) {
        if (_LabelMap == null) _LabelMap = constructLabelMap(_All);
        return (FwIntStatus) _LabelMap.get(label);
    }

    public static FwIntStatus lookupEnum(int value) {
        return (FwIntStatus) _ValueMap.get(new Integer(value));
    }

    public static String lookupLabel(int value) {
        Object o = _ValueMap.get(new Integer(value));
        return (o == null ? ("FwIntStatus(" + value + ")") : ((FwIntStatus )o)._label);
    }
    /**
       <b>NOTE: Values are no longer sorted by increasing index as FwIntStatuss may be added at run-time.</b>
       */
    public static FwIntStatus lookupIndex(Integer index)
    {
        if (index != null) {
            int i = index.intValue();
            if (0 <= i && i < _All.length)
                return _All[i];
        }
        return null;
    }

    public static FwIntStatus[] getAll() {
        return _All;
    }

    public static String toAsn1Syntax() {
        return Base.toAsn1Syntax(_All);
    }
    
}
