/*
 * Enumeration of configuration fetch outcomes on DescrBase with four predefined constants, which
 * extendWith can grow at runtime. Constants are found by value through _ValueMap, by label through
 * a lazily built _LabelMap, and by position through _All; extendWith adds to both maps first and
 * replaces _All last.
 */
package com.cisco.nm.xms.xdi.ags.config;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class CfgFetchStatus extends DescrBase {

    private CfgFetchStatus() { }

    private CfgFetchStatus(int val, String lbl, String descr) {
        super(_ValueMap, val, lbl, descr);
    }

    /**
     * Appends a new constant for each label not already defined. Values are taken from vals by
     * position and otherwise continue from the previous one, starting at NOTAVAILABLE's 4: vals
     * {20} with labels {p, q, r} gives 20, 21 and 22.
     */
    public static void extendWith(int[] vals, String[] lbls, String[] descrs)
        throws Exception
    {
        if (_LabelMap == null) {
            _LabelMap = Base.constructLabelMap(_All);
        }
        // Upper bound of one new slot per label; dst marks how many were actually filled.
        CfgFetchStatus[] tmp = new CfgFetchStatus[_All.length+lbls.length];
        System.arraycopy(_All,0,tmp,0,_All.length);
        int dst = _All.length;
        // Seeds the counter with the last constant's value, valid because _All never becomes
        // empty.
        int val = _All[_All.length-1]._value;
        for (int i=0; i < lbls.length; i++) {
            String lbl = lbls[i];
            if (i < vals.length) val = vals[i];
            else val++;
            CfgFetchStatus e = new CfgFetchStatus();
            e._value = val;
            e._label = lbl;
            e._index = _ValueMap.size();
            if (i < descrs.length) {
                e._descr = descrs[i];
            }
            Object o = _ValueMap.get(new Integer(val));
            // Reusing a value is allowed only with the label it already has, and then nothing is
            // added: extending twice with value 20 and label p skips p the second time, while
            // value 20 with label z throws.
            if (o != null) {
                if (!((CfgFetchStatus)o)._label.equals(lbl)) {
                    throw new Exception("inconsistent enumeration extension "
                                        + e.toAsn1String());
                }
            }
            else {
                // A new value must also bring a new label, since the label map holds one constant
                // per label.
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
        // A new array replaces _All, so arrays returned earlier by getAll do not grow.
        _All = new CfgFetchStatus[dst];
        System.arraycopy(tmp,0,_All,0,dst);
    }

    /**
     * Instance forms of the lookups, resolving through the same static maps as lookupEnum.
     */
    protected Base lookup(int val) {
        return (Base)_ValueMap.get(new Integer(val));
    }

    protected Base lookup(String lbl) {
        return lookupEnum(lbl);
    }

    public static CfgFetchStatus lookupEnum(String lbl) {
        if (_LabelMap == null) {
            _LabelMap = Base.constructLabelMap(_All);
        }
        return (CfgFetchStatus)_LabelMap.get(lbl);
    }

    public static CfgFetchStatus lookupEnum(int val) {
        return (CfgFetchStatus)_ValueMap.get(new Integer(val));
    }

    public static String lookupLabel(int val) {
        Object o = _ValueMap.get(new Integer(val));
        // Unknown values map to text such as CfgFetchStatus(9) instead of null.
        return (o==null) ? "CfgFetchStatus("+val+")" : ((CfgFetchStatus)o)._label;
    }

    /**
     * Null for a null ix or one outside 0 to length minus 1; otherwise the constant at that slot
     * of _All.
     */
    public static CfgFetchStatus lookupIndex(Integer ix) {
        if (ix != null) {
            int i = ix.intValue();
            if (0<=i && i<_All.length)
                return _All[i];
        }
        return null;
    }

    public static CfgFetchStatus[] getAll() {
        return _All;
    }

    public static String toAsn1Syntax() {
        return Base.toAsn1Syntax(_All);
    }

    /**
     * Declared above the constants since static fields initialize in source order and each
     * constructor passes this map to DescrBase.
     */
    private static Map _ValueMap = new HashMap();
    /**
     * Stays null until a label lookup or extendWith builds it from _All.
     */
    private static Map _LabelMap = null;

    public static final int SUCCESS_Val = 1;
    public static final int FAILURE_Val = 2;
    public static final int PARTIALFAILURE_Val = 3;
    public static final int NOTAVAILABLE_Val = 4;

    public static final CfgFetchStatus SUCCESS = new CfgFetchStatus(SUCCESS_Val,
                                                                         "SUCCESS",
                                                                         "SUCCESS");
    public static final CfgFetchStatus FAILURE = new CfgFetchStatus(FAILURE_Val,
                                                                         "FAILURE",
                                                                         "FAILURE");
    public static final CfgFetchStatus PARTIALFAILURE = new CfgFetchStatus(PARTIALFAILURE_Val,
                                                                                "PARTIALFAILURE",
                                                                                "PARTIALFAILURE");
    public static final CfgFetchStatus NOTAVAILABLE = new CfgFetchStatus(NOTAVAILABLE_Val,
                                                                              "NOTAVAILABLE",
                                                                              "NOTAVAILABLE");

    // IMPORTANT: must be after all 'public final's

    private static CfgFetchStatus[] _All = {
        SUCCESS,
        FAILURE,
        PARTIALFAILURE,
        NOTAVAILABLE
    };


    static final long serialVersionUID = -4763238605719389509L;
}
