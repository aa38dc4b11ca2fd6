/*
 * Enumerates the three kinds of change that PolicyModel reports to its listeners as singleton
 * objects, each handed _ValueMap with its numeric value. Lookups go by value, by label through a
 * lazily built label map, or by position in _All. extendWith appends new events at run time after
 * checking them against both maps.
 */
package com.cisco.nm.dice.pkgs.features.connectionpolicy.dm;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class PolicyModelEvent extends DescrBase {
    static final long serialVersionUID = -4763238605719389509L;
    
    private static Map _ValueMap = new HashMap();
    private static Map _LabelMap = null;
    
    public static final int ADD_Val = 0;
    public static final int DELETE_Val = 1;
    /**
     * These integers match the values passed to the constructors of ADD, DELETE and
     * ASSOCIATION_CHANGE further down.
     */
    public static final int ASSOCIATION_CHANGE_Val = 2;
    
    private PolicyModelEvent() { }
    
    private PolicyModelEvent(int value,
    String label,
    String descr) {
        super(_ValueMap, value, label, descr);
    }
    
    public static void extendWith(int[] values, String[] labels, String[] descrs) throws Exception {
        // The label map is built from _All on first need, here before any label is checked.
        if (_LabelMap == null) {
            _LabelMap = constructLabelMap(_All);
        }
        PolicyModelEvent[] tmp = new PolicyModelEvent[_All.length + labels.length];
        System.arraycopy(_All, 0, tmp, 0, _All.length);
        int dst = _All.length;
        
        // Numbering continues from the last value when values is shorter than labels: after
        // ASSOCIATION_CHANGE (2), labels {"X"} with no values gets 3, and values {5} with labels
        // {"X","Y"} gives 5 then 6.
        int value = _All[_All.length - 1]._value;
        for (int i = 0; i < labels.length; i++) {
            String label = labels[i];
            if (i < values.length) value = values[i];
            else value++;
            
            PolicyModelEvent e = new PolicyModelEvent();
            e._value = value;
            e._label = label;
            e._index = _ValueMap.size();
            if (i < descrs.length) e._descr = descrs[i];
            
            Object o = _ValueMap.get(new Integer(value));
            // A value already registered under the same label is kept as is; under another label
            // the call throws, and entries accepted earlier in this call stay in both maps but are
            // not added to _All.
            if (o != null) {
                if (!((PolicyModelEvent)o)._label.equals(label)) {
                    throw new Exception("inconsistent enumeration extension " + e.toAsn1String());
                }
            }
            else {
                if (_LabelMap.get(label) != null) {
                    throw new Exception("label of enumeration " + e.toAsn1String() + " already defined");
                }
                _LabelMap.put(label, e);
                _ValueMap.put(new Integer(value), e);
                tmp[dst++] = e;
            }
        }
        
        // Only accepted entries are kept, so _All may end up shorter than tmp.
        _All = new PolicyModelEvent[dst];
        System.arraycopy(tmp, 0, _All, 0, dst);
    }
    
    protected Base lookup(int value) {
        return (Base)_ValueMap.get(new Integer(value));
    }
    protected Base lookup(String label) { return lookupEnum(label); }
    
    public static PolicyModelEvent lookupEnum(String label) {
        if (_LabelMap == null) {
            _LabelMap = constructLabelMap(_All);
        }
        return (PolicyModelEvent)_LabelMap.get(label);
    }
    public static PolicyModelEvent lookupEnum(int value) {
        return (PolicyModelEvent)_ValueMap.get(new Integer(value));
    }
    /**
     * An unknown value comes back as a placeholder such as PolicyModelEvent(9) rather than null.
     */
    public static String lookupLabel(int value) {
        Object o = _ValueMap.get(new Integer(value));
        return (o == null) ? "PolicyModelEvent(" + value + ")" : ((PolicyModelEvent)o)._label;
    }
    /**
     * Position lookup used by the column and field wrappers; a null index or one outside
     * 0.._All.length-1 gives null.
     */
    public static PolicyModelEvent lookupIndex(Integer index) {
        if (index != null) {
            int i = index.intValue();
            if (0 <= i && i < _All.length) return _All[i];
        }
        return null;
    }
    
    public static PolicyModelEvent[] getAll() { return _All; }
    
    public static String toAsn1Syntax() { return toAsn1Syntax(_All); }
    
    public static final PolicyModelEvent ADD = new PolicyModelEvent(0, "ADD", "ADD");
    public static final PolicyModelEvent DELETE = new PolicyModelEvent(1, "DELETE", "DELETE");
    public static final PolicyModelEvent ASSOCIATION_CHANGE = new PolicyModelEvent(2, "ASSOCIATION_CHANGE", "ASSOCIATION_CHANGE");
    
    /**
     * Filled only after the three constants exist, since static initializers run from top to
     * bottom.
     */
    private static PolicyModelEvent[] _All = {
        ADD,
        DELETE,
        ASSOCIATION_CHANGE,
    };
}
