/*
 * Models a fixed enumeration of twelve predictor kinds as singleton objects, each with an integer
 * code from 1 to 12, a label and a description. Lookups go by code through _ValueMap, by label
 * through the lazily built _LabelMap and by position through _All. extendWith appends further
 * codes at run time to all three.
 */
package com.cisco.nm.dice.pkgs.features.serverfarm.dm;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class PredictorType extends DescrBase {
    static final long serialVersionUID=-4763238605719389509L;

    /**
     * Created before the constants below, which pass it to the superclass constructor, so its
     * declaration must stay above them.
     */
    final private static Map _ValueMap=new HashMap();
    private static Map _LabelMap=null;

    private PredictorType() {
    }
    private PredictorType(int code, String name, String descr) {
        super(_ValueMap, code, name, descr);
    }

    /**
     * Each label takes the code at the same position in codeExt; past the end of codeExt the code
     * is the previous one plus one, seeded with the last code in _All. E.g. labels x and y with
     * codeExt {20} get 20 and 21, and with an empty codeExt they get 13 and 14.
     */
    public static void extendWith(int[] codeExt, String[] labelExt, String[] descrExt)  throws Exception {
        if (_LabelMap==null) {
            _LabelMap=constructLabelMap(_All);
        }
        // Sized for the case where every label is new, then cut down to dst entries at the end.
        PredictorType[] tmp=new PredictorType[_All.length+labelExt.length];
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
            PredictorType e=new PredictorType();
            // _index is the number of entries in _ValueMap before this one is added.
            e._value=value; e._label=label; e._index=_ValueMap.size();
            if (i<descrExt.length) {
                e._descr=descrExt[i];
            }
            // A code already present with the same label is skipped without error, and with
            // another label it throws. A new code whose label is taken also throws; labels added
            // earlier in the loop stay in both maps while _All keeps its old contents.
            Object o=_ValueMap.get(new Integer(value));
            if (o!=null) {
                if (!((PredictorType)o)._label.equals(label)) {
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
        _All=new PredictorType[dst];
        System.arraycopy(tmp,0,_All,0,dst);
    }

    protected Base lookup(int v)    { return (Base) _ValueMap.get(new Integer(v)); }
    protected Base lookup(String l) { return lookupEnum(l); }
    public static PredictorType lookupEnum(String l) {
        if (_LabelMap==null) {
            _LabelMap=constructLabelMap(_All);
        }
        return (PredictorType)_LabelMap.get(l);
    }
    public static PredictorType lookupEnum(int v) {
        return (PredictorType)_ValueMap.get(new Integer(v));
    }
    public static String lookupLabel(int v) {
        Object o= _ValueMap.get(new Integer(v));
        // Unknown codes give readable text, e.g. code 99 yields PredictorType(99).
        return o==null? new StringBuffer().append("PredictorType(").append(v).append(")").toString(): ((PredictorType)o)._label;
    }
    /**
     * Null, negative or out-of-range positions give null, e.g. 12 while _All holds twelve
     * constants.
     */
    public static PredictorType lookupIndex(Integer idx) { int i; return (idx==null||(i=idx.intValue())<0||i>=_All.length)? null : _All[i]; }
    /**
     * Returns the _All array itself, so changes to its elements alter what every caller sees.
     */
    public static PredictorType[] getAll() { return _All; }
    public static String toAsn1Syntax() { return toAsn1Syntax(_All); }

    public static final PredictorType roundrobin = new PredictorType(1,"roundrobin","Roundrobin");
    public static final PredictorType leastconns = new PredictorType(2,"leastconns","Least Connections");
    public static final PredictorType hash_url = new PredictorType(3,"hash_url","Hash URL");
    public static final PredictorType hash_address = new PredictorType(4,"hash_address","Hash Address");
    public static final PredictorType hash_cookie = new PredictorType(5,"hash_cookie","Hash Cookie");
    public static final PredictorType hash_header = new PredictorType(6,"hash_header","Hash Header");
    public static final PredictorType hash_content = new PredictorType(7,"hash_content","Hash Content");
    public static final PredictorType hash_layer4 = new PredictorType(8,"hash_layer4","Hash layer4-payload");
    public static final PredictorType leastloaded = new PredictorType(9,"leastloaded","Least Loaded");
    public static final PredictorType leastbandwidth = new PredictorType(10,"leastbandwidth","Least Bandwidth");
    public static final PredictorType response = new PredictorType(11,"response","Response");
    public static final PredictorType none = new PredictorType(12,"none","None");

    /**
     * Compile-time copies of the codes above, usable as switch case labels; they must be kept
     * equal to those codes by hand.
     */
    public final static int roundrobin_Val=1;
    public final static int leastconns_Val=2;
    public final static int hash_url_Val=3;
    public final static int hash_address_Val=4;
    public final static int hash_cookie_Val=5;
    public final static int hash_header_Val=6;
    public final static int hash_content_Val=7;
    public final static int hash_layer4_Val=8;
    public final static int leastloaded_Val=9;
    public final static int leastbandwidth_Val=10;
    public final static int response_Val=11;
    public final static int none_Val=12;

    /**
     * Declared after the constants; placed above them it would be filled with nulls.
     */
    private static PredictorType[] _All = {
        PredictorType.roundrobin,
        PredictorType.leastconns,
        PredictorType.hash_url,
        PredictorType.hash_address,
        PredictorType.hash_cookie,
        PredictorType.hash_header,
        PredictorType.hash_content,
        PredictorType.hash_layer4,
        PredictorType.leastloaded,
        PredictorType.leastbandwidth,
        PredictorType.response,
        PredictorType.none
    };

}
