/*
 * Defines the two VLAN roles CLIENT (value 0) and SERVER (value 1) as singleton instances, each
 * with a label and a description. Two static indexes serve lookups. _ValueMap, keyed by integer
 * value, is handed to each constructor. _LabelMap, keyed by label, is built from _All on the first
 * label lookup or extension. _All lists the instances in position order and can grow at run time
 * through extendWith, which adds to both maps and to _All.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.dm.services;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class CSMVlanType extends DescrBase {

static final long serialVersionUID = -4763238605719389509L;
        /**
         * Must stay above CLIENT and SERVER: static fields initialise in text order, so moving it
         * below them would hand null to their constructors.
         */
        private static Map _ValueMap = new HashMap();
        private static Map  _LabelMap = null; 

        public static final int CLIENT_Val = 0;
        public static final int SERVER_Val = 1;

    private CSMVlanType() {
    }

    private CSMVlanType(int value, String label, String descr) {

        super(_ValueMap,value, label, descr);
    }

    /**
     * Appends labels to the set; a label with no matching entry in values takes the previous value
     * plus one. Example: with _All ending at SERVER (1), values {} and labels {"A","B"} give A=2
     * and B=3, while values {5} gives A=5 and B=6. A value that already exists with the same label
     * is skipped. The same value with another label throws. A new value whose label is already
     * taken also throws.
     */
    public static void extendWith(int[] values, String[] labels, String[] descrs) throws Exception {

        if (_LabelMap == null) {
            _LabelMap = constructLabelMap(_All);
        }

        CSMVlanType[] tmp = new CSMVlanType[_All.length + labels.length];
        System.arraycopy(_All, 0, tmp, 0, _All.length);

        int dst = _All.length;        
        int value = _All[_All.length-1]._value;
        for(int i = 0; i < labels.length; i++) {

            String label = labels[i];
            if (i < values.length) value = values[i];
            else value++;

            CSMVlanType e = new CSMVlanType();
            
            e._value = value;
            e._label = label;
            e._index = _ValueMap.size();

            if (i < descrs.length) e._descr = descrs[i];

            Object o = _ValueMap.get(new Integer(value));
            
            if (o != null) {
                if (!((CSMVlanType)o)._label.equals(label)) {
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

            // Rebuilt at the exact count, because skipped duplicates leave the tail of tmp empty.
            _All = new CSMVlanType[dst];
            System.arraycopy(tmp, 0, _All, 0, dst);
    }

    protected Base lookup(int value) { return (Base)_ValueMap.get(new Integer(value)); }

    protected Base lookup(String label) { return lookupEnum(label); }

    public static CSMVlanType lookupEnum(String label) { 

        if (_LabelMap == null) {
            _LabelMap = constructLabelMap(_All);
        }

        return (CSMVlanType)_LabelMap.get(label); 
    }

    public static CSMVlanType lookupEnum(int value) { return (CSMVlanType)_ValueMap.get(new Integer(value)); }

    /**
     * Unknown values still give text; for example, 7 gives "CSMVlanType(7)".
     */
    public static String lookupLabel(int value) { 
        Object o = _ValueMap.get(new Integer(value));
        return o == null
            ? new StringBuffer().append("CSMVlanType(").append(value).append(")").toString()
            : ((CSMVlanType)o)._label;
    }

    /**
     * The index is a position in _All; a null or out-of-range index returns null.
     */
    public static CSMVlanType lookupIndex(Integer index) {
        if (index != null) {
            int i = index.intValue();
            if (0 <= i && i < _All.length) return _All[i];
        }
        return null;
    }

    public static CSMVlanType[] getAll() { return _All; }

    public static String toAsn1Syntax() {
        return Base.toAsn1Syntax(_All);
    }

    public static final CSMVlanType CLIENT = new CSMVlanType(CLIENT_Val,"CLIENT","Client"); // 0
    public static final CSMVlanType SERVER = new CSMVlanType(SERVER_Val,"SERVER","Server"); // 1
    private static CSMVlanType[] _All = new CSMVlanType[] {CLIENT,SERVER};
}
