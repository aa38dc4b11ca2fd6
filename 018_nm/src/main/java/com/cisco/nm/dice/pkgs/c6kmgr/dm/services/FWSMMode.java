/*
 * Defines two firewall-module modes, ROUTER (0, described as "Routed") and TRANSPARENT (1), held
 * as singletons and found by value, label or position. _ValueMap is passed to each constructor and
 * grown by extendWith. _LabelMap is built from _All when first needed, and _All lists the
 * instances in position order.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.dm.services;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class FWSMMode extends DescrBase {

static final long serialVersionUID = -4763238605719389509L;
        /**
         * Declared ahead of ROUTER and TRANSPARENT because static initializers run top to bottom
         * and those constructors receive it.
         */
        private static Map _ValueMap = new HashMap();
        private static Map  _LabelMap = null; 

        public static final int ROUTER_Val = 0;
        public static final int TRANSPARENT_Val = 1;

    private FWSMMode() {
    }

    private FWSMMode(int value, String label, String descr) {

        super(_ValueMap,value, label, descr);
    }

    /**
     * A label with no entry in values continues from the previous value. Example: with TRANSPARENT
     * (1) last, values {} and labels {"X"} give X=2. An existing value must keep its label, and is
     * then skipped. A new value must bring a new label. Breaking either rule throws.
     */
    public static void extendWith(int[] values, String[] labels, String[] descrs) throws Exception {

        if (_LabelMap == null) {
            _LabelMap = constructLabelMap(_All);
        }

        FWSMMode[] tmp = new FWSMMode[_All.length + labels.length];
        System.arraycopy(_All, 0, tmp, 0, _All.length);

        int dst = _All.length;        
        // Seed for numbering: the value of the current last entry.
        int value = _All[_All.length-1]._value;
        for(int i = 0; i < labels.length; i++) {

            String label = labels[i];
            if (i < values.length) value = values[i];
            else value++;

            FWSMMode e = new FWSMMode();
            
            e._value = value;
            e._label = label;
            e._index = _ValueMap.size();

            if (i < descrs.length) e._descr = descrs[i];

            Object o = _ValueMap.get(new Integer(value));
            
            if (o != null) {
                if (!((FWSMMode)o)._label.equals(label)) {
                    throw new Exception("inconsistent enumeration extension "+ e.toAsn1String());
                }
            } else {
                // a new label must not occur already
                if (_LabelMap.get(label) != null) {
                    throw new Exception("label of enumeration "+ e.toAsn1String() +" already defined");
                }
                _LabelMap.put(label,e);
                _ValueMap.put(new Integer(value),e);
                tmp[dst++] = e;
            }
        }

            // Trimmed to the entries actually written, since skipped duplicates leave tmp partly
            // empty.
            _All = new FWSMMode[dst];
            System.arraycopy(tmp, 0, _All, 0, dst);
    }

    protected Base lookup(int value) { return (Base)_ValueMap.get(new Integer(value)); }

    protected Base lookup(String label) { return lookupEnum(label); }

    public static FWSMMode lookupEnum(String label) { 

        if (_LabelMap == null) {
            _LabelMap = constructLabelMap(_All);
        }

        return (FWSMMode)_LabelMap.get(label); 
    }

    public static FWSMMode lookupEnum(int value) { return (FWSMMode)_ValueMap.get(new Integer(value)); }

    /**
     * For an unknown value, returns text such as "FWSMMode(9)" rather than null.
     */
    public static String lookupLabel(int value) { 
        Object o = _ValueMap.get(new Integer(value));
        return o == null
            ? new StringBuffer().append("FWSMMode(").append(value).append(")").toString()
            : ((FWSMMode)o)._label;
    }

    /**
     * Maps a position in _All to its instance; returns null for a null or out-of-range index.
     */
    public static FWSMMode lookupIndex(Integer index) {
        if (index != null) {
            int i = index.intValue();
            if (0 <= i && i < _All.length) return _All[i];
        }
        return null;
    }

    public static FWSMMode[] getAll() { return _All; }

    public static String toAsn1Syntax() {
        return Base.toAsn1Syntax(_All);
    }

    public static final FWSMMode ROUTER = new FWSMMode(ROUTER_Val,"ROUTER","Routed"); // 0
    public static final FWSMMode TRANSPARENT = new FWSMMode(TRANSPARENT_Val,"TRANSPARENT","Transparent"); // 1
    private static FWSMMode[] _All = new FWSMMode[] {ROUTER,TRANSPARENT};
}
