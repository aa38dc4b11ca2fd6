/*
 * Enumeration of member status values on DescrBase, with three predefined constants and a runtime
 * extension path. Value lookups go through a static value map, label lookups through a label map
 * built lazily from _All, and index lookups and getAll read _All directly; extendWith feeds all
 * three.
 */
package com.cisco.nm.xms.xdi.ags.cluster;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class MemberStatus extends DescrBase {

    private MemberStatus() { }

    private MemberStatus(int val, String lbl, String descr) {
        super(_ValueMap, val, lbl, descr);
    }

    /**
     * Each label yields at most one new constant. Values come from vals by position; once vals
     * runs out they continue from the previous value, so starting after other (3), labels {x, y}
     * with empty vals become 4 and 5.
     */
    public static void extendWith(int[] vals, String[] lbls, String[] descrs)
        throws Exception
    {
        if (_LabelMap == null) {
            _LabelMap = Base.constructLabelMap(_All);
        }
        MemberStatus[] tmp = new MemberStatus[_All.length+lbls.length];
        System.arraycopy(_All,0,tmp,0,_All.length);
        int dst = _All.length;
        // _All is never empty here, since it starts with three entries and extendWith never
        // shortens it.
        int val = _All[_All.length-1]._value;
        for (int i=0; i < lbls.length; i++) {
            String lbl = lbls[i];
            if (i < vals.length) val = vals[i];
            else val++;
            MemberStatus e = new MemberStatus();
            e._value = val;
            e._label = lbl;
            // The index is the number of entries in the value map just before this constant would
            // be added.
            e._index = _ValueMap.size();
            if (i < descrs.length) {
                e._descr = descrs[i];
            }
            Object o = _ValueMap.get(new Integer(val));
            if (o != null) {
                if (!((MemberStatus)o)._label.equals(lbl)) {
                    throw new Exception("inconsistent enumeration extension "
                                        + e.toAsn1String());
                }
            }
            else {
                o = _LabelMap.get(lbl);
                // A new value whose label is already used by another constant is rejected, keeping
                // each label tied to one constant.
                if (o != null) {
                    throw new Exception("label of enumeration "
                                        +e.toAsn1String()
                                        +" already defined");
                }
                else {
                    _ValueMap.put(new Integer(val),e);
                    _LabelMap.put(lbl,e);
                    tmp[dst++] = e;
                }
            }
        }
        // Trims tmp to the dst slots filled; labels skipped as already present leave no gap.
        _All = new MemberStatus[dst];
        System.arraycopy(tmp,0,_All,0,dst);
    }

    protected Base lookup(int val) {
        return (Base)_ValueMap.get(new Integer(val));
    }

    protected Base lookup(String lbl) {
        return lookupEnum(lbl);
    }

    public static MemberStatus lookupEnum(String lbl) {
        // Built on the first label lookup or extension, from whatever _All holds then.
        if (_LabelMap == null) {
            _LabelMap = Base.constructLabelMap(_All);
        }
        return (MemberStatus)_LabelMap.get(lbl);
    }

    public static MemberStatus lookupEnum(int val) {
        return (MemberStatus)_ValueMap.get(new Integer(val));
    }

    public static String lookupLabel(int val) {
        Object o = _ValueMap.get(new Integer(val));
        return (o==null) ? "MemberStatus("+val+")" : ((MemberStatus)o)._label;
    }

    /**
     * Returns the constant at that position in _All, or null when ix is null or outside 0 to
     * length minus 1.
     */
    public static MemberStatus lookupIndex(Integer ix) {
        if (ix != null) {
            int i = ix.intValue();
            if (0<=i && i<_All.length)
                return _All[i];
        }
        return null;
    }

    /**
     * Returns the internal array itself, so a caller writing into it changes what later calls see.
     */
    public static MemberStatus[] getAll() {
        return _All;
    }

    public static String toAsn1Syntax() {
        return Base.toAsn1Syntax(_All);
    }

    /**
     * Initialized before the constants below because their constructors hand it to DescrBase
     * during static initialization.
     */
    private static Map _ValueMap = new HashMap();
    private static Map _LabelMap = null;

    public static final int active_Val = 1;
    public static final int inactive_Val = 2;
    public static final int other_Val = 3;

    public static final MemberStatus active = new MemberStatus(active_Val,
                                                               "active",
                                                               "active");
    public static final MemberStatus inactive = new MemberStatus(inactive_Val,
                                                                 "inactive",
                                                                 "inactive");
    public static final MemberStatus other = new MemberStatus(other_Val,
                                                              "other",
                                                              "other");

    // IMPORTANT: must be after all 'public final's

    private static MemberStatus[] _All = {
        active,
        inactive,
        other
    };


    static final long serialVersionUID = -4763238605719389509L;
}
