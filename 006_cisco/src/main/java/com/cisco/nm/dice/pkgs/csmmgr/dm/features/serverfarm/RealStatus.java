/*
 * Defines a fixed set of real server statuses (out of service, in service, in service standby),
 * each a singleton with an int value, a label and a description. Each constant is passed to the
 * superclass constructor with _ValueMap, which the lookups by value read, and is listed in _All,
 * whose array position is the index used by lookupIndex. A label map is built lazily from _All.
 * extendWith can append further values at run time, after which getAll, lookupEnum and lookupIndex
 * see them.
 */
package com.cisco.nm.dice.pkgs.csmmgr.dm.features.serverfarm;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class RealStatus extends DescrBase
{
    static final long serialVersionUID = -4763238605719389509L;

    /**
     * Initialised before the three constants below are built, so the map exists when each
     * constructor hands it to the superclass; _All is declared after the constants so its
     * initialiser sees them.
     */
    private static Map _ValueMap = new HashMap();
    private static Map _LabelMap = null;

    public static final int OOS_Val = 1;

    public static final int IS_Val = 2;

    public static final int ISS_Val = 3;

    private RealStatus()
    {
        super();
    }
    
    private RealStatus(int value, String label, String descr)
    {
        super(_ValueMap, value, label, descr);
    }

    public static void extendWith(int[] values, String[] labels, String[] descrs) throws Exception
    {
        // Built before anything is added so each new label can be checked against the existing
        // ones.
        if ( _LabelMap == null ) {
            _LabelMap = constructLabelMap(_All);
        }
        RealStatus tmp[] = new RealStatus[_All.length + labels.length];
        System.arraycopy(_All, 0, tmp, 0, _All.length);
        int dst = _All.length;
        // Seed for auto-numbering: with ISS last this is 3, and labels beyond values.length take
        // the previous value plus one, so two extra labels with an empty values array become 4 and
        // 5.
        int value = (_All[_All.length - 1])._value;
        for ( int i = 0; i < labels.length; i++ ) {
            String label = labels[i];
            if ( i < values.length ) {
                value = values[i];
            } else {
                value++;
            }
            RealStatus e = new RealStatus();
            e._value = value;
            e._label = label;
            e._index = _ValueMap.size();
            if ( i < descrs.length)
                e._descr = descrs[i];

            // A value already present with the same label is skipped and not copied into tmp; the
            // same value with another label, or a new value whose label already exists, throws.
            Object o = _ValueMap.get(new Integer(value));
            if ( o != null ) {
                if ( ! ((RealStatus)o)._label.equals(label) )
                    throw new Exception("inconsistent enumeration extension " + e.toAsn1String());
            } else {
                if ( _LabelMap.get(label) != null )
                    throw new Exception("label of enumeration " + e.toAsn1String() + " already defined");
                _LabelMap.put(label, e);
                _ValueMap.put(new Integer(value), e);
                tmp[dst++] = e;
            }
        }
        // Shrinks to the entries actually added, since skipped duplicates leave unused slots in
        // tmp.
        _All = new RealStatus[dst];
        System.arraycopy(tmp, 0, _All, 0, dst);
    }
    
    protected Base lookup(int value) {
        return (Base)_ValueMap.get(new Integer(value));
    }

    protected Base lookup(String label) {
        return lookupEnum(label);
    }

    public static RealStatus lookupEnum(String label) {
        if ( _LabelMap == null ) {
            _LabelMap = constructLabelMap(_All);
        }
        return (RealStatus)_LabelMap.get(label);
    }

    public static RealStatus lookupEnum(int value) {
        return (RealStatus)_ValueMap.get(new Integer(value));
    }

    /**
     * Unknown values yield a placeholder such as "RealStatus(7)" instead of null.
     */
    public static String lookupLabel(int value) {
        Object o = _ValueMap.get(new Integer(value));
        return (o == null) ? "RealStatus(" + value + ")" : ((RealStatus)o)._label;
    }

    /**
     * The index is the position in _All, not the int value: index 1 gives IS (value 2); null or an
     * out-of-range index returns null.
     */
    public static RealStatus lookupIndex(Integer index) {
        if ( index != null ) {
            int i = index.intValue();
            if ( 0 <= i && i < _All.length ) {
                return _All[i];
            }
        }
        return null;
    }

    public static RealStatus[] getAll()
    {
        return _All;
    }

    public static String toAsn1Syntax()
    {
        return toAsn1Syntax(_All);
    }
    
    public static final RealStatus OOS = 
        new RealStatus(OOS_Val, "OOS", "Out of Service");

    public static final RealStatus IS = 
        new RealStatus(IS_Val, "IS", "Inservice");

    public static final RealStatus ISS = 
        new RealStatus(ISS_Val, "ISS", "Inservice Standby");

    private static RealStatus _All[] = {
        OOS,
        IS,
        ISS,
    };
}
