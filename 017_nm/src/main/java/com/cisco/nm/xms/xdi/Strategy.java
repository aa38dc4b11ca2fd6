/*
 * Enumeration of the four device access strategies, with lookups by value, label and index. It can
 * be extended at run time with further values, which are appended to the table that every lookup
 * reads.
 */
package com.cisco.nm.xms.xdi;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

/**
 * Enumeration of the device access strategies.
 *
 */
public final class Strategy extends DescrBase
{
    private Strategy() { super(); }
    private Strategy(int value, String label, String descr) {       
     super(_ValueMap,value,label,descr);
    }
    static final long serialVersionUID = -4763238605719389509L;
    /**
     * Value-to-constant map, keyed by Integer. It is initialized before the constants below
     * because static fields are set in textual order.
     */
    private static Map _ValueMap = new HashMap();
    /**
     * Label-to-constant map, built on first use from _All and then kept in step by extendWith.
     */
    private static Map _LabelMap = null;
    public static final int SYNC_Val = 1;
    /**
     * extends the enumeration with further values
     * @param values values
     * @param labels labels
     * @param descrs descrs
     * @throws Exception
     */
    public static void extendWith(int[] values, String[] labels, String[] descrs) throws Exception {
        if ( _LabelMap == null ) {
            _LabelMap = Base.constructLabelMap(_All);}
        Strategy[] tmp = new Strategy[_All.length+labels.length];
        System.arraycopy(_All,0,tmp,0,_All.length);
        int dst = _All.length;
        // Start numbering from the last entry's value, so with the four built-in entries an
        // unnumbered label gets 5.
        int value = _All[_All.length-1]._value;
        for ( int i = 0; i < labels.length; i++ ) {
            String label = labels[i];
            // Labels beyond the values array get the previous value plus one; for example, values
            // {10} with labels {"A","B"} give A=10 and B=11.
            if ( i < values.length ) {
                value = values[i];}
            else {
                value++;}
            Strategy e = new Strategy();
            e._value = value;
            e._label = label;
            e._index = _ValueMap.size();
            // A missing description leaves _descr unset.
            if ( i < descrs.length ) {
                e._descr = descrs[i];}
            Object o = _ValueMap.get(new Integer(value));
            // A value that already exists is accepted only with the same label, and that new entry
            // is then dropped rather than appended. The same value with another label throws.
            if ( o != null ) {
                if ( !((Strategy)o)._label.equals(label) ) {
                    throw new Exception("inconsistent enumeration extension "+e.toAsn1String());}}
            else {
                // A new value whose label is already taken throws; up to that point the maps and
                // _All hold the entries added earlier in this call.
                if ( _LabelMap.get(label) != null ) {
                    throw new Exception("label of enumeration "+e.toAsn1String()+" already defined");}
                _LabelMap.put(label, e);
                _ValueMap.put(new Integer(value), e);
                tmp[dst++] = e;}}
        // Trim the array to the entries actually added, since skipped duplicates leave unused
        // slots.
        _All = new Strategy[dst];
        System.arraycopy(tmp,0,_All,0,dst);
    }

    protected Base lookup(int value) {
        return (Base)_ValueMap.get(new Integer(value));
    }

    protected Base lookup(String label) {
        return Strategy.lookupEnum(label);
    }

    /**
     * lookup enum
     * param label label
     * @return Strategy
     */
    public static Strategy lookupEnum(String label) {
        if ( _LabelMap == null ) {
            _LabelMap = Base.constructLabelMap(_All);}
        return (Strategy)_LabelMap.get(label);
    }

    /**
     * lookup enum
     * param value value
     * @return Strategy
     */
    public static Strategy lookupEnum(int value) {
        return (Strategy)_ValueMap.get(new Integer(value));
    }

    /**
     * lookup label
     * param value value
     * @return String
     */
    public static String lookupLabel(int value) {
        Object o = _ValueMap.get(new Integer(value));
        // Unknown values yield a synthetic label instead of null; for example, 9 gives
        // "Strategy(9)".
        return o == null ? "Strategy("+value+")" : ((Strategy)o)._label;
    }

    /**
     * lookup index
     * param index index
     * @return Strategy
     */
    public static Strategy lookupIndex(Integer index) {
        // Returns null for a null index or for any index outside 0 to _All.length-1.
        if ( index != null && 0 <= index.intValue()
                && index.intValue() < _All.length )
                    return _All[index.intValue()];
        else {
            return null;}
    }

    /**
     * get All
     * @return Strategy []
     */
    public static Strategy[] getAll() {
        return _All;
    }

    /**
     * ASN.1 syntax of the enumeration
     * @return String
     */
    public static String toAsn1Syntax() {
        return Base.toAsn1Syntax(_All);
    }

    public static final int SYNCANDASYNC_Val = 2;
    public static final Strategy SYNC = new Strategy(SYNC_Val,"SYNC","Use SDI directly");
    public static final int ASYNC_Val = 3;
    public static final Strategy SYNCANDASYNC = new Strategy(SYNCANDASYNC_Val,"SYNCANDASYNC","Use SDI and on failure fallback to ADI");
    public static final int ASYNCANDSYNC_Val = 4;
    public static final Strategy ASYNC = new Strategy(ASYNC_Val,"ASYNC","Use ADI only");
    public static final Strategy ASYNCANDSYNC = new Strategy(ASYNCANDSYNC_Val,"ASYNCANDSYNC","Use ADI and on failure fallback to SDI");
    /**
     * Declared after the constants so that it is filled with already constructed instances; it
     * gives the order used by the index lookup.
     */
    private static Strategy[] _All ={SYNC,SYNCANDASYNC,ASYNC,ASYNCANDSYNC};
}
