/*
 * Defines a closed enumeration of blade population states, each instance carrying an integer
 * value, a label and a description, with static lookups by value, by label and by position.
 * Instances register themselves in _ValueMap through the DescrBase constructor, while the label
 * map is built lazily on the first label lookup or extension. _All lists the instances in order,
 * and lookupIndex treats an index as a position in it. extendWith appends further instances at run
 * time and replaces _All with a longer array.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.dm.services;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class BladeState extends DescrBase {

    static final long serialVersionUID = -4763238605719389509L;

    /**
     * Initialized before the constants below, so each constant's constructor can register into it
     * during class initialization.
     */
    private static Map _ValueMap = new HashMap();
    /**
     * Stays null until lookupEnum(String) or extendWith first needs it; it is then built from
     * _All, and extendWith keeps it in step with later additions.
     */
    private static Map _LabelMap = null;

    private BladeState(){
    }

    private BladeState(int value, String label, String descr){
        super(_ValueMap, value, label, descr);
    }

    /**
     * Appends one new state per label; a label without a matching entry in values takes the
     * previous value plus one. For example, with the last existing value 2, values {10} and labels
     * {"A","B"} give A=10 and B=11, while empty values give A=3 and B=4. A value already present
     * with the same label is skipped, the same value with a different label throws, and a new
     * value whose label is already taken also throws.
     */
    public static void extendWith(int[] values, String[] labels, String[] descrs)
    throws Exception {
        if (_LabelMap == null)
            _LabelMap = constructLabelMap(_All);
        BladeState[] tmp = new BladeState[_All.length + labels.length];
        System.arraycopy(_All, 0, tmp, 0, _All.length);
        int dst = _All.length;
        int value = _All[_All.length-1]._value;
        for (int i=0; i<labels.length; i++) {
            String label = labels[i];
            if (i < values.length)
                value = values[i];
            else
                value += 1;
            BladeState e = new BladeState();
            e._value = value;
            e._label = label;
            e._index = _ValueMap.size();
            if (i < descrs.length)
                e._descr = descrs[i];
            Object o = _ValueMap.get(new Integer(value));
            if (o != null) {
                if (!((BladeState)o)._label.equals(label))
                    throw new Exception("inconsistent enumeration extension "
                                        +e.toAsn1String());
            } else {
                if (_LabelMap.get(label) != null)
                    throw new Exception("label of enumeration "
                                        +e.toAsn1String()+" already defined");
                _LabelMap.put(label, e);
                _ValueMap.put(new Integer(value), e);
                tmp[dst++] = e;
            }
        } //for
        // Trims tmp to the entries actually added, since skipped duplicates leave unused slots at
        // its end.
        _All = new BladeState[dst];
        System.arraycopy(tmp, 0, _All, 0, dst);
    }

    protected Base lookup(int value){
        return (Base)_ValueMap.get(new Integer(value));
    }

    protected Base lookup(String label){
        return lookupEnum(label);
    }

    public static BladeState lookupEnum(String label){
        if (_LabelMap == null)
            _LabelMap = constructLabelMap(_All);
        return (BladeState)_LabelMap.get(label);
    }

    public static BladeState lookupEnum(int value){
        return (BladeState)_ValueMap.get(new Integer(value));
    }

    public static String lookupLabel(int value){
        Object o = _ValueMap.get(new Integer(value));
        // Unknown values still yield text, e.g. 7 gives "BladeState(7)".
        return (o == null) ? ("BladeState("+value+")") : ((BladeState)o)._label;
    }

    /**
     * Returns null for a null index or one outside 0 to _All.length-1.
     */
    public static BladeState lookupIndex(Integer index){
        if (index != null) {
            int i = index.intValue();
            if (0 <= i && i < _All.length)
                return _All[i];
        }
        return null;
    }

    public static BladeState[] getAll(){return _All;}

    public static String toAsn1Syntax(){
        return Base.toAsn1Syntax(_All);
    }

    public static final BladeState POPULATING                 = new BladeState(BladeState.POPULATING_Val, "POPULATING", "POPULATING");
    /**
     * These are compile-time constants, so referring to them in the initializers above still sees
     * 0, 1 and 2 even though they are declared later.
     */
    public static final int POPULATING_Val = 0;
    public static final BladeState PARTIALLYPOPULATED         = new BladeState(BladeState.PARTIALLYPOPULATED_Val, "PARTIALLYPOPULATED", "PARTIALLYPOPULATED");
    public static final int PARTIALLYPOPULATED_Val = 1;
    public static final BladeState FULLYPOPULATED             = new BladeState(BladeState.FULLYPOPULATED_Val, "FULLYPOPULATED", "FULLYPOPULATED");
    public static final int FULLYPOPULATED_Val = 2;


    /**
     * Declared after the constants, so static initialization fills it with the three already built
     * instances in value order.
     */
    private static BladeState[] _All = {
        POPULATING,
        PARTIALLYPOPULATED,
        FULLYPOPULATED,
    };

}
