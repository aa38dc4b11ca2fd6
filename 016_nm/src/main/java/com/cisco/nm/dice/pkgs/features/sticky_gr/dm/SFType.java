/*
 * Holds an extensible enumeration with five built-in entries, aggregate_state (1), backup (2),
 * sticky (3), sticky_aggregate_state (4) and none (5), each with a value, label and description.
 * _All orders entries by index for lookupIndex and getAll, _ValueMap serves value lookups and
 * _LabelMap, built on first use, serves label lookups. extendWith appends entries at run time, and
 * the column, field and set classes read the current _All and maps.
 */
package com.cisco.nm.dice.pkgs.features.sticky_gr.dm;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class SFType extends DescrBase {
    static final long serialVersionUID = -4763238605719389509L;
    /**
     * Must precede the constants below, because their constructors receive it and static fields
     * initialize in textual order.
     */
    private static Map _ValueMap = new HashMap();
    /**
     * Built lazily because _All is still null when this initializer runs.
     */
    private static Map _LabelMap = null;
    public static final int aggregate_state_Val = 1;
    public static final int backup_Val = 2;
    public static final int sticky_Val = 3;
    public static final int sticky_aggregate_state_Val = 4;
    public static final int none_Val = 5;
    /**
     * Used only by extendWith, which assigns value, label, index and description directly.
     */
    private SFType() {}
    private SFType(int value, String label, String descr) {
        super(_ValueMap, value, label, descr);
    }
    
    public static void extendWith(int[] values_, String[] labels_, String[] descrs_) throws Exception {
        if (SFType._LabelMap == null)
            SFType._LabelMap = Base.constructLabelMap(SFType._All);
        // Sized for every new label; entries whose value already exists are left out, and _All is
        // trimmed to dst afterwards.
        SFType[] tmp = new SFType[SFType._All.length + labels_.length];
        System.arraycopy(SFType._All, 0, tmp, 0, SFType._All.length);
        int dst = SFType._All.length;
        // New values count up from the last entry. From 5, labels {"x", "y"} with no values give x
        // = 6 and y = 7; values_ = {20} gives x = 20 and y = 21.
        int value = (SFType._All[(SFType._All.length - 1)])._value;
        for (int i = 0; i < labels_.length; i++) {
            String label = labels_[i];
            if (i < values_.length)
                value = values_[i];
            else
                value += 1;
            SFType e = new SFType();
            e._value = value;
            e._label = label;
            // The index is the count of registered values at this moment, taken before the
            // duplicate check decides whether the entry is kept.
            e._index = SFType._ValueMap.size();
            if (i < descrs_.length)
                e._descr = descrs_[i];
            // A repeated value with the same label is ignored; with a different label it throws,
            // and a new value whose label is taken also throws.
            Object o = SFType._ValueMap.get(new Integer(value));
            if (o != null) {
                if (!((SFType)o)._label.equals(label))
                    throw new Exception(new StringBuffer().append("inconsistent enumeration extension ").append(e.toAsn1String()).toString());
            } else {
                if (SFType._LabelMap.get(label) != null)
                    throw new Exception(new StringBuffer().append("label of enumeration ").append(e.toAsn1String()).append(" already defined").toString());
                SFType._LabelMap.put(label, e);
                SFType._ValueMap.put(new Integer(value), e);
                tmp[dst++] = e;
            }
        }
        // The grown array becomes visible only here, after all labels have been processed.
        SFType._All = new SFType[dst];
        System.arraycopy(tmp, 0, SFType._All, 0, dst);
    }
    
    protected Base lookup(int value) {
        return (Base)SFType._ValueMap.get(new Integer(value));
    }
    
    protected Base lookup(String label) {
        return (Base)SFType.lookupEnum(label);
    }
    
    /**
     * The first label lookup builds the label map from the current _All.
     */
    public static SFType lookupEnum(String label) {
        if (SFType._LabelMap == null)
            SFType._LabelMap = Base.constructLabelMap(SFType._All);
        return (SFType)SFType._LabelMap.get(label);
    }
    
    public static SFType lookupEnum(int value) {
        return (SFType)SFType._ValueMap.get(new Integer(value));
    }
    
    /**
     * Unknown values give a placeholder such as SFType(9) rather than null.
     */
    public static String lookupLabel(int value) {
        Object o = SFType._ValueMap.get(new Integer(value));
        return (o == null) ? new StringBuffer().append("SFType(").append(value).append(")").toString() : ((SFType)o)._label;
    }
    
    /**
     * null for a null index or one outside 0 to _All.length - 1.
     */
    public static SFType lookupIndex(Integer index) {
        if (index != null) {
            int i = index;
            if (0 <= i && i < SFType._All.length)
                return SFType._All[i];
        }
        return null;
    }
    
    public static SFType[] getAll() {
        return SFType._All;
    }
    
    public static String toAsn1Syntax() {
        return Base.toAsn1Syntax(SFType._All);
    }
    
    public static final SFType aggregate_state = new SFType(1, "aggregate_state", "Aggregate-state");
    public static final SFType backup = new SFType(2, "backup", "Backup");
    public static final SFType sticky = new SFType(3, "sticky", "Sticky");
    public static final SFType sticky_aggregate_state = new SFType(4, "sticky_aggregate_state", "Sticky and aggregate-state");
    public static final SFType none = new SFType(5, "none", "None");
    private static SFType[] _All = {aggregate_state, backup, sticky, sticky_aggregate_state, none};
}
