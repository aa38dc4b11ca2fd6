/*
 * Enumeration of command execution outcomes on DescrBase: five predefined constants plus any added
 * at runtime by extendWith. A static value map answers lookups by number, a label map created
 * lazily from _All answers lookups by name, and _All answers lookups by position and getAll.
 * Extension writes to both maps as it goes and installs a new _All at the end.
 */
package com.cisco.nm.xms.xdi.ags.config;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class CmdExecutionStatus extends DescrBase {

    private CmdExecutionStatus() { }

    private CmdExecutionStatus(int val, String lbl, String descr) {
        super(_ValueMap, val, lbl, descr);
    }

    /**
     * Each label is checked and added in turn. Its value is vals[i] while vals lasts and the
     * previous value plus one after that, starting from NOTKNOWN's 5: empty vals with labels {u,
     * v} gives 6 and 7, and vals {9} with the same labels gives 9 and 10.
     */
    public static void extendWith(int[] vals, String[] lbls, String[] descrs)
        throws Exception
    {
        // The label map must exist before the duplicate-label check below reads it.
        if (_LabelMap == null) {
            _LabelMap = Base.constructLabelMap(_All);
        }
        // Worst case is every label new; e.g. 5 constants and 3 labels allocate 8 slots, later
        // trimmed to dst.
        CmdExecutionStatus[] tmp = new CmdExecutionStatus[_All.length+lbls.length];
        System.arraycopy(_All,0,tmp,0,_All.length);
        int dst = _All.length;
        int val = _All[_All.length-1]._value;
        for (int i=0; i < lbls.length; i++) {
            String lbl = lbls[i];
            if (i < vals.length) val = vals[i];
            else val++;
            CmdExecutionStatus e = new CmdExecutionStatus();
            e._value = val;
            e._label = lbl;
            // Set before the duplicate checks, from the count of entries the value map holds at
            // this point.
            e._index = _ValueMap.size();
            if (i < descrs.length) {
                e._descr = descrs[i];
            }
            Object o = _ValueMap.get(new Integer(val));
            // A value already in use with the same label is a no-op, so the same extension can be
            // applied twice; with a different label it throws.
            if (o != null) {
                if (!((CmdExecutionStatus)o)._label.equals(lbl)) {
                    throw new Exception("inconsistent enumeration extension "
                                        + e.toAsn1String());
                }
            }
            else {
                o = _LabelMap.get(lbl);
                // A fresh value paired with a label that already names a constant is rejected.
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
        // Swapped in only after the loop, so index lookups and getAll see none of the new
        // constants until extension finishes.
        _All = new CmdExecutionStatus[dst];
        System.arraycopy(tmp,0,_All,0,dst);
    }

    protected Base lookup(int val) {
        return (Base)_ValueMap.get(new Integer(val));
    }

    protected Base lookup(String lbl) {
        return lookupEnum(lbl);
    }

    public static CmdExecutionStatus lookupEnum(String lbl) {
        // Created from _All on the first label lookup if extendWith has not already done so.
        if (_LabelMap == null) {
            _LabelMap = Base.constructLabelMap(_All);
        }
        return (CmdExecutionStatus)_LabelMap.get(lbl);
    }

    public static CmdExecutionStatus lookupEnum(int val) {
        return (CmdExecutionStatus)_ValueMap.get(new Integer(val));
    }

    public static String lookupLabel(int val) {
        Object o = _ValueMap.get(new Integer(val));
        // Falls back to text like CmdExecutionStatus(8) for a value with no constant.
        return (o==null) ? "CmdExecutionStatus("+val+")" : ((CmdExecutionStatus)o)._label;
    }

    public static CmdExecutionStatus lookupIndex(Integer ix) {
        if (ix != null) {
            int i = ix.intValue();
            if (0<=i && i<_All.length)
                return _All[i];
        }
        return null;
    }

    /**
     * Hands out the internal array, not a copy.
     */
    public static CmdExecutionStatus[] getAll() {
        return _All;
    }

    public static String toAsn1Syntax() {
        return Base.toAsn1Syntax(_All);
    }

    /**
     * Must be initialized before the constants, since static initializers run in source order and
     * each constructor passes this map to DescrBase.
     */
    private static Map _ValueMap = new HashMap();
    private static Map _LabelMap = null;

    public static final int SUCCESS_Val = 1;
    public static final int FAILURE_Val = 2;
    public static final int PARTIALFAILURE_Val = 3;
    public static final int DIDNOTTRY_Val = 4;
    public static final int NOTKNOWN_Val = 5;

    public static final CmdExecutionStatus SUCCESS = new CmdExecutionStatus(SUCCESS_Val,
                                                                            "SUCCESS",
                                                                            "SUCCESS");
    public static final CmdExecutionStatus FAILURE = new CmdExecutionStatus(FAILURE_Val,
                                                                            "FAILURE",
                                                                            "FAILURE");
    public static final CmdExecutionStatus PARTIALFAILURE = new CmdExecutionStatus(PARTIALFAILURE_Val,
                                                                                   "PARTIALFAILURE",
                                                                                   "PARTIALFAILURE");
    public static final CmdExecutionStatus DIDNOTTRY = new CmdExecutionStatus(DIDNOTTRY_Val,
                                                                              "DIDNOTTRY",
                                                                              "DIDNOTTRY");
    public static final CmdExecutionStatus NOTKNOWN = new CmdExecutionStatus(NOTKNOWN_Val,
                                                                             "NOTKNOWN",
                                                                             "NOTKNOWN");

    // IMPORTANT: must be after all 'public final's

    private static CmdExecutionStatus[] _All = {
        SUCCESS,
        FAILURE,
        PARTIALFAILURE,
        DIDNOTTRY,
        NOTKNOWN
    };


    static final long serialVersionUID = -4763238605719389509L;
}
