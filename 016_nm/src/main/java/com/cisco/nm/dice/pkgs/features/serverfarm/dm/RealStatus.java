/*
 * Models a fixed enumeration of three service states, OOS, IS and ISS with codes 1 to 3, as
 * singleton objects carrying a code, label and description. Constants are found by code via
 * _ValueMap, by label via _LabelMap and by position via _All, and extendWith can append more.
 */
package com.cisco.nm.dice.pkgs.features.serverfarm.dm;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class RealStatus extends DescrBase {
    static final long serialVersionUID=-4763238605719389509L;

    /**
     * Must be declared above the constants, whose constructors receive it during static
     * initialization.
     */
    final private static Map _ValueMap=new HashMap();
    private static Map _LabelMap=null;

    private RealStatus() {
    }
    private RealStatus(int code, String name, String descr) {
        super(_ValueMap, code, name, descr);
    }

    /**
     * New codes follow codeExt by position, then count up from the previous code: after ISS, two
     * labels with no codes get 4 and 5. Reusing a code with its own label is ignored, and other
     * clashes throw.
     */
    public static void extendWith(int[] codeExt, String[] labelExt, String[] descrExt)  throws Exception {
        if (_LabelMap==null) {
            _LabelMap=constructLabelMap(_All);
        }
        RealStatus[] tmp=new RealStatus[_All.length+labelExt.length];
        System.arraycopy(_All,0,tmp,0,_All.length);
        int dst=_All.length;
        int value=_All[_All.length-1]._value;
        for (int i=0; i<labelExt.length; i++) {
            String label=labelExt[i];
            if (i<codeExt.length) {
                value=codeExt[i];
            } else {
                value++;
            }
            RealStatus e=new RealStatus();
            e._value=value; e._label=label; e._index=_ValueMap.size();
            if (i<descrExt.length) {
                e._descr=descrExt[i];
            }
            Object o=_ValueMap.get(new Integer(value));
            if (o!=null) {
                if (!((RealStatus)o)._label.equals(label)) {
                    throw new Exception("inconsistent enumeration extension "+e.toAsn1String());
                }
            } else {
                if (_LabelMap.get(label)!=null) {
                    throw new Exception("label of enumeration "+e.toAsn1String()+" already defined");
                }
                _LabelMap.put(label,e);
                _ValueMap.put(new Integer(value),e);
                tmp[dst++]=e;
            }
        }
        _All=new RealStatus[dst];
        System.arraycopy(tmp,0,_All,0,dst);
    }

    protected Base lookup(int v)    { return (Base) _ValueMap.get(new Integer(v)); }
    protected Base lookup(String l) { return lookupEnum(l); }
    public static RealStatus lookupEnum(String l) {
        if (_LabelMap==null) {
            _LabelMap=constructLabelMap(_All);
        }
        return (RealStatus)_LabelMap.get(l);
    }
    public static RealStatus lookupEnum(int v) {
        return (RealStatus)_ValueMap.get(new Integer(v));
    }
    public static String lookupLabel(int v) {
        Object o= _ValueMap.get(new Integer(v));
        // An unknown code such as 7 yields the text RealStatus(7) instead of null.
        return o==null? new StringBuffer().append("RealStatus(").append(v).append(")").toString(): ((RealStatus)o)._label;
    }
    /**
     * Returns null for a null, negative or out-of-range index, e.g. 3.
     */
    public static RealStatus lookupIndex(Integer idx) { int i; return (idx==null||(i=idx.intValue())<0||i>=_All.length)? null : _All[i]; }
    public static RealStatus[] getAll() { return _All; }
    public static String toAsn1Syntax() { return toAsn1Syntax(_All); }

    public static final RealStatus OOS = new RealStatus(1,"OOS","Out of Service");
    public static final RealStatus IS = new RealStatus(2,"IS","Inservice");
    public static final RealStatus ISS = new RealStatus(3,"ISS","Inservice Standby");

    /**
     * Must match the codes given to the constructors above; being compile-time constants they can
     * be used as case labels.
     */
    public final static int OOS_Val=1;
    public final static int IS_Val=2;
    public final static int ISS_Val=3;

    /**
     * Kept below the constants so it is built from initialized objects rather than nulls.
     */
    private static RealStatus[] _All = {
        RealStatus.OOS,
        RealStatus.IS,
        RealStatus.ISS
    };

}
