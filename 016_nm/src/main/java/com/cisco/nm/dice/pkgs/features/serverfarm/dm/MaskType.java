/*
 * Models a fixed enumeration of three mask kinds (source, destination, none) as singleton objects,
 * each carrying an integer code, a label and a description. Constants are found by code through
 * _ValueMap, by label through _LabelMap and by position through _All. extendWith adds codes at run
 * time and updates all three.
 */
package com.cisco.nm.dice.pkgs.features.serverfarm.dm;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class MaskType extends DescrBase {
    static final long serialVersionUID=-4763238605719389509L;

    /**
     * Declared before the constants so it already exists when their constructors pass it to the
     * superclass, since static initializers run in text order.
     */
    final private static Map _ValueMap=new HashMap();
    /**
     * Stays null until lookupEnum or extendWith builds it from _All; extendWith then adds each new
     * label to it.
     */
    private static Map _LabelMap=null;

    private MaskType() {
    }
    private MaskType(int code, String name, String descr) {
        super(_ValueMap, code, name, descr);
    }

    /**
     * Codes come from codeExt by position, then continue one above the previous code, starting
     * from the last code in _All: with _All ending at 3, two labels and an empty codeExt become 4
     * and 5. A code already held by the same label is skipped. Any other clash throws, leaving
     * earlier additions in both maps but _All unchanged.
     */
    public static void extendWith(int[] codeExt, String[] labelExt, String[] descrExt)  throws Exception {
        if (_LabelMap==null) {
            _LabelMap=constructLabelMap(_All);
        }
        MaskType[] tmp=new MaskType[_All.length+labelExt.length];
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
            MaskType e=new MaskType();
            e._value=value; e._label=label; e._index=_ValueMap.size();
            if (i<descrExt.length) {
                e._descr=descrExt[i];
            }
            Object o=_ValueMap.get(new Integer(value));
            if (o!=null) {
                if (!((MaskType)o)._label.equals(label)) {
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
        _All=new MaskType[dst];
        System.arraycopy(tmp,0,_All,0,dst);
    }

    protected Base lookup(int v)    { return (Base) _ValueMap.get(new Integer(v)); }
    protected Base lookup(String l) { return lookupEnum(l); }
    public static MaskType lookupEnum(String l) {
        if (_LabelMap==null) {
            _LabelMap=constructLabelMap(_All);
        }
        return (MaskType)_LabelMap.get(l);
    }
    public static MaskType lookupEnum(int v) {
        return (MaskType)_ValueMap.get(new Integer(v));
    }
    public static String lookupLabel(int v) {
        Object o= _ValueMap.get(new Integer(v));
        return o==null? new StringBuffer().append("MaskType(").append(v).append(")").toString(): ((MaskType)o)._label;
    }
    /**
     * Returns null for a null, negative or too large index, e.g. 3 while only the three constants
     * exist.
     */
    public static MaskType lookupIndex(Integer idx) { int i; return (idx==null||(i=idx.intValue())<0||i>=_All.length)? null : _All[i]; }
    public static MaskType[] getAll() { return _All; }
    public static String toAsn1Syntax() { return toAsn1Syntax(_All); }

    public static final MaskType source = new MaskType(1,"source","Source");
    public static final MaskType destination = new MaskType(2,"destination","Destination");
    public static final MaskType none = new MaskType(3,"none","None");

    public final static int source_Val=1;
    public final static int destination_Val=2;
    public final static int none_Val=3;

    /**
     * Must stay after the constants; declared first, it would be filled while they are still null.
     */
    private static MaskType[] _All = {
        MaskType.source,
        MaskType.destination,
        MaskType.none
    };

}
