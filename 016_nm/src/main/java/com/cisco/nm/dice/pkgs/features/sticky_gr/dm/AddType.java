/*
 * Holds a small extensible enumeration whose built-in entries are source (1), destination (2) and
 * both (3), each with a value, a label and a description. _All orders the entries by index,
 * _ValueMap resolves values, and _LabelMap, built on first use, resolves labels. extendWith can
 * append entries at run time, and the column, field and set classes read the current _All and
 * maps.
 */
package com.cisco.nm.dice.pkgs.features.sticky_gr.dm;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class AddType extends DescrBase {
    static final long serialVersionUID = -4763238605719389509L;
    /**
     * Declared ahead of the constants so it already exists when their constructors run, because
     * static fields initialize in textual order.
     */
    private static Map _ValueMap = new HashMap();
    /**
     * Left null and built lazily from _All, which is still null while this initializer runs.
     */
    private static Map _LabelMap = null;
    public static final int source_Val = 1;
    public static final int destination_Val = 2;
    public static final int both_Val = 3;
    private AddType() {}
    private AddType(int value, String label, String descr) {
        super(_ValueMap, value, label, descr);
    }
    
    public static void extendWith(int[] values_, String[] labels_, String[] descrs_) throws Exception {
        if (AddType._LabelMap == null)
            AddType._LabelMap = Base.constructLabelMap(AddType._All);
        // Sized for the largest possible result; values that already exist are not copied, so the
        // array is trimmed to dst at the end.
        AddType[] tmp = new AddType[AddType._All.length + labels_.length];
        System.arraycopy(AddType._All, 0, tmp, 0, AddType._All.length);
        int dst = AddType._All.length;
        // Numbering continues from the last entry. From 3, labels {"x", "y"} with no values give x
        // = 4 and y = 5; values_ = {10} gives x = 10 and y = 11.
        int value = (AddType._All[(AddType._All.length - 1)])._value;
        for (int i = 0; i < labels_.length; i++) {
            String label = labels_[i];
            if (i < values_.length)
                value = values_[i];
            else
                value += 1;
            AddType e = new AddType();
            e._value = value;
            e._label = label;
            e._index = AddType._ValueMap.size();
            if (i < descrs_.length)
                e._descr = descrs_[i];
            // An existing value with the same label is skipped without error and is not copied
            // into tmp; the same value under another label throws.
            Object o = AddType._ValueMap.get(new Integer(value));
            if (o != null) {
                if (!((AddType)o)._label.equals(label))
                    throw new Exception(new StringBuffer().append("inconsistent enumeration extension ").append(e.toAsn1String()).toString());
            } else {
                if (AddType._LabelMap.get(label) != null)
                    throw new Exception(new StringBuffer().append("label of enumeration ").append(e.toAsn1String()).append(" already defined").toString());
                AddType._LabelMap.put(label, e);
                AddType._ValueMap.put(new Integer(value), e);
                tmp[dst++] = e;
            }
        }
        // _All is replaced only after the whole loop finishes, so lookupIndex and getAll see the
        // new entries from then on.
        AddType._All = new AddType[dst];
        System.arraycopy(tmp, 0, AddType._All, 0, dst);
    }
    
    protected Base lookup(int value) {
        return (Base)AddType._ValueMap.get(new Integer(value));
    }
    
    protected Base lookup(String label) {
        return (Base)AddType.lookupEnum(label);
    }
    
    public static AddType lookupEnum(String label) {
        if (AddType._LabelMap == null)
            AddType._LabelMap = Base.constructLabelMap(AddType._All);
        return (AddType)AddType._LabelMap.get(label);
    }
    
    public static AddType lookupEnum(int value) {
        return (AddType)AddType._ValueMap.get(new Integer(value));
    }
    
    /**
     * An unknown value yields a placeholder such as AddType(7) rather than null.
     */
    public static String lookupLabel(int value) {
        Object o = AddType._ValueMap.get(new Integer(value));
        return (o == null) ? new StringBuffer().append("AddType(").append(value).append(")").toString() : ((AddType)o)._label;
    }
    
    /**
     * Returns null for a null index or one outside 0 to _All.length - 1.
     */
    public static AddType lookupIndex(Integer index) {
        if (index != null) {
            int i = index;
            if (0 <= i && i < AddType._All.length)
                return AddType._All[i];
        }
        return null;
    }
    
    public static AddType[] getAll() {
        return AddType._All;
    }
    
    public static String toAsn1Syntax() {
        return Base.toAsn1Syntax(AddType._All);
    }
    
    public static final AddType source = new AddType(1, "source", "Source");
    public static final AddType destination = new AddType(2, "destination", "Destination");
    public static final AddType both = new AddType(3, "both", "Both");
    private static AddType[] _All = {source, destination, both};
}
