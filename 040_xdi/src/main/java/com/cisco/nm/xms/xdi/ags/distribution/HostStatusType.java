/*
 * Enumeration-style type with three fixed host states, ACTIVE, STANDBY and REDUNDANT, valued 0 to
 * 2, which can be extended at runtime. _ValueMap maps values to constants. _LabelMap maps labels
 * to constants and is built from _All on first use. _All maps positions to constants. extendWith
 * adds new constants to all three, and the lookup methods read them.
 */
package com.cisco.nm.xms.xdi.ags.distribution;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class HostStatusType extends DescrBase {

    static final long serialVersionUID = -4763238605719389509L;

    private static Map _ValueMap = new HashMap();
    private static Map _LabelMap = null;

    private HostStatusType() {
    }

    private HostStatusType(int value, String label, String descr) {
        super(_ValueMap, value, label, descr);
    }

    /**
     * Each new label takes the value at the same position in value, or one more than the previous
     * value when value is shorter. For example, after REDUNDANT (2), labels {"X","Y"} with an
     * empty value array become 3 and 4. A value already present with the same label is skipped. An
     * existing value with a different label, or a new value whose label is taken, throws.
     */
    public static void extendWith(int value[], String label[], String descr[]) throws Exception {
        if (_LabelMap == null)
            _LabelMap = constructLabelMap(_All);
        HostStatusType newEnums[] = new HostStatusType[_All.length + label.length];
        System.arraycopy(_All, 0, newEnums, 0, _All.length);
        int k = _All.length;
        int v = (_All[_All.length - 1])._value;
        for (int i = 0; i < label.length; i++) {
            String l = label[i];
            if (i < value.length)
                v = value[i];
            else
                v++;
            HostStatusType e = new HostStatusType();
            e._value = v;
            e._label = l;
            e._index = _ValueMap.size();
            if (i < descr.length)
                e._descr = descr[i];
            Object o = _ValueMap.get(new Integer(v));
            if (o != null) {
                if (!((HostStatusType)o)._label.equals(l))
                    throw new Exception((new StringBuffer()).append("inconsistent enumeration extension ").append(e.toAsn1String()).toString());
            } else {
                if (_LabelMap.get(l) != null)
                    throw new Exception((new StringBuffer()).append("label of enumeration ").append(e.toAsn1String()).append(" already defined").toString());
                _ValueMap.put(new Integer(v), e);
                _LabelMap.put(l, e);
                newEnums[k++] = e;
            }
        }

        // Trims away the slots left empty by skipped duplicates, so _All holds exactly k
        // constants.
        _All = new HostStatusType[k];
        System.arraycopy(newEnums, 0, _All, 0, k);
    }

    protected Base lookup(int value) {
        return (Base)_ValueMap.get(new Integer(value));
    }

    protected Base lookup(String label) {
        return lookupEnum(label);
    }

    public static HostStatusType lookupEnum(String label) {
        if (_LabelMap == null)
            _LabelMap = constructLabelMap(_All);
        return (HostStatusType)_LabelMap.get(label);
    }

    public static HostStatusType lookupEnum(int value) {
        return (HostStatusType)_ValueMap.get(new Integer(value));
    }

    public static String lookupLabel(int value) {
        Object o = _ValueMap.get(new Integer(value));
        // Unknown values get a synthetic label instead of null; for example, 7 yields
        // HostStatusType(7).
        return o != null ? ((HostStatusType)o)._label : (new StringBuffer()).append("HostStatusType(").append(value).append(")").toString();
    }

    public static HostStatusType lookupIndex(Integer index) {
        int i;
        // A null or out-of-range index returns null rather than throwing.
        if (index != null && 0 <= (i = index.intValue()) && i < _All.length)
            return _All[i];
        else
            return null;
    }

    public static HostStatusType[] getAll() {
        return _All;
    }

    public static String toAsn1Syntax() {
        return toAsn1Syntax(_All);
    }

    /**
     * ACTIVE_Val is a compile-time constant, so reading it here before its declaration still
     * yields 0.
     */
    public static final HostStatusType ACTIVE = new HostStatusType(HostStatusType.ACTIVE_Val, "ACTIVE", "ACTIVE");
    public static final int ACTIVE_Val = 0;
    public static final HostStatusType STANDBY = new HostStatusType(HostStatusType.STANDBY_Val, "STANDBY", "STANDBY");
    public static final int STANDBY_Val = 1;
    public static final HostStatusType REDUNDANT = new HostStatusType(HostStatusType.REDUNDANT_Val, "REDUNDANT", "REDUNDANT");
    public static final int REDUNDANT_Val = 2;
    /**
     * Must follow the constants because static fields initialise in textual order; placed earlier,
     * the array would hold nulls.
     */
    private static HostStatusType _All[] = { ACTIVE, STANDBY, REDUNDANT };

}
