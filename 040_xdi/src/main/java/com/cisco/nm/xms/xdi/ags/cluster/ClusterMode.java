/*
 * Enumeration of cluster modes on DescrBase, starting with three constants that extendWith can add
 * to at runtime. A value-to-constant map and a label-to-constant map, the latter built lazily from
 * _All, serve lookups by value and by label, while _All serves index lookup and getAll. extendWith
 * updates both maps and then swaps in a longer _All, so later calls see the added constants.
 */
package com.cisco.nm.xms.xdi.ags.cluster;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class ClusterMode extends DescrBase {

    private ClusterMode() { }

    private ClusterMode(int val, String lbl, String descr) {
        super(_ValueMap, val, lbl, descr);
    }

    /**
     * Adds at most one constant per label. A label beyond the end of vals takes the previous value
     * plus one, counting from the last existing constant: vals {10} with labels {a, b} gives a=10
     * and b=11, while empty vals with one label gives 4, since none is 3.
     */
    public static void extendWith(int[] vals, String[] lbls, String[] descrs)
        throws Exception
    {
        if (_LabelMap == null) {
            _LabelMap = Base.constructLabelMap(_All);
        }
        // Sized for the case where every label is new; dst counts the slots really filled, so 3
        // existing constants plus 2 labels, one already present, leave tmp at 5 and _All at 4.
        ClusterMode[] tmp = new ClusterMode[_All.length+lbls.length];
        System.arraycopy(_All,0,tmp,0,_All.length);
        int dst = _All.length;
        int val = _All[_All.length-1]._value;
        for (int i=0; i < lbls.length; i++) {
            String lbl = lbls[i];
            if (i < vals.length) val = vals[i];
            else val++;
            ClusterMode e = new ClusterMode();
            e._value = val;
            e._label = lbl;
            e._index = _ValueMap.size();
            if (i < descrs.length) {
                e._descr = descrs[i];
            }
            Object o = _ValueMap.get(new Integer(val));
            // A value already present with the same label is skipped silently, so repeating an
            // extension adds nothing; a different label for that value throws.
            if (o != null) {
                if (!((ClusterMode)o)._label.equals(lbl)) {
                    throw new Exception("inconsistent enumeration extension "
                                        + e.toAsn1String());
                }
            }
            else {
                o = _LabelMap.get(lbl);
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
        // A fresh array replaces _All, so arrays handed out earlier by getAll keep their old
        // length and contents.
        _All = new ClusterMode[dst];
        System.arraycopy(tmp,0,_All,0,dst);
    }

    protected Base lookup(int val) {
        return (Base)_ValueMap.get(new Integer(val));
    }

    protected Base lookup(String lbl) {
        return lookupEnum(lbl);
    }

    public static ClusterMode lookupEnum(String lbl) {
        if (_LabelMap == null) {
            _LabelMap = Base.constructLabelMap(_All);
        }
        return (ClusterMode)_LabelMap.get(lbl);
    }

    public static ClusterMode lookupEnum(int val) {
        return (ClusterMode)_ValueMap.get(new Integer(val));
    }

    public static String lookupLabel(int val) {
        Object o = _ValueMap.get(new Integer(val));
        // Unknown values still yield text, e.g. 7 gives ClusterMode(7).
        return (o==null) ? "ClusterMode("+val+")" : ((ClusterMode)o)._label;
    }

    public static ClusterMode lookupIndex(Integer ix) {
        if (ix != null) {
            int i = ix.intValue();
            if (0<=i && i<_All.length)
                return _All[i];
        }
        return null;
    }

    public static ClusterMode[] getAll() {
        return _All;
    }

    public static String toAsn1Syntax() {
        return Base.toAsn1Syntax(_All);
    }

    /**
     * Must precede the constants: static initializers run top to bottom and each constructor
     * passes this map to DescrBase, which would otherwise receive null.
     */
    private static Map _ValueMap = new HashMap();
    private static Map _LabelMap = null;

    public static final int commandDevice_Val = 1;
    public static final int memberDevice_Val = 2;
    public static final int none_Val = 3;

    public static final ClusterMode commandDevice = new ClusterMode(commandDevice_Val,
                                                                    "commandDevice",
                                                                    "commandDevice");
    public static final ClusterMode memberDevice = new ClusterMode(memberDevice_Val,
                                                                   "memberDevice",
                                                                   "memberDevice");
    public static final ClusterMode none = new ClusterMode(none_Val,
                                                           "none",
                                                           "none");

    // IMPORTANT: must be after all 'public final's

    private static ClusterMode[] _All = {
        commandDevice,
        memberDevice,
        none
    };


    static final long serialVersionUID = -4763238605719389509L;
}
