/*
 * A holder for one Mode value built on EnumFieldBD. setVal passes the value to an inherited base
 * setter, and getVal maps the inherited index back to a Mode through Mode.lookupIndex. create sets
 * the alias first and then the initial value.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.uid.base.EnumFieldBD;

public class MatchCondition_L3_L4_classification_virtual_addr_ModeField extends EnumFieldBD {

    public final MatchCondition_L3_L4_classification_virtual_addr_Mode setVal(
            MatchCondition_L3_L4_classification_virtual_addr_Mode v) {
        // getVal must run before the base setter, because the method returns the value that was
        // held before the change.
        MatchCondition_L3_L4_classification_virtual_addr_Mode ov = getVal();
        g$setBaseVal_FromImpl(v);
        return ov;
    }

    public final MatchCondition_L3_L4_classification_virtual_addr_Mode getVal() {
        return MatchCondition_L3_L4_classification_virtual_addr_Mode.lookupIndex(g$getIndex());
    }

    public final String getStringVal() {
        MatchCondition_L3_L4_classification_virtual_addr_Mode v = getVal();
        // A missing value gives null here rather than a string.
        return v == null ? null : v.toString();
    }

    public final int g$getNumberOfLabels() {
        return MatchCondition_L3_L4_classification_virtual_addr_Mode.getAll().length;
    }

    public final String g$getLabel(int i)  {
        // This shows each constant's description, not its label as the Column class does.
        return MatchCondition_L3_L4_classification_virtual_addr_Mode.getAll()[i].getDescr();
    }

    public static MatchCondition_L3_L4_classification_virtual_addr_ModeField create(
            String alias, MatchCondition_L3_L4_classification_virtual_addr_Mode value) {
        MatchCondition_L3_L4_classification_virtual_addr_ModeField f = new MatchCondition_L3_L4_classification_virtual_addr_ModeField();
        f.setAlias(alias);
        f.setVal(value);
        return f;
    }

}
