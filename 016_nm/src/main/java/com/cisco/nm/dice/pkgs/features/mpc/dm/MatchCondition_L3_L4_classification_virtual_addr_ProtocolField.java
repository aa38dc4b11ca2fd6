/*
 * A holder for one Protocol value built on EnumFieldBD. setVal passes the value to an inherited
 * base setter, and getVal maps the inherited index back through Protocol.lookupIndex, which gives
 * null for a null or out-of-range index. create sets the alias first and then the initial value.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.uid.base.EnumFieldBD;

public class MatchCondition_L3_L4_classification_virtual_addr_ProtocolField extends EnumFieldBD {

    public final MatchCondition_L3_L4_classification_virtual_addr_Protocol setVal(
            MatchCondition_L3_L4_classification_virtual_addr_Protocol v) {
        // getVal runs before the base setter because the method returns the value held before the
        // change.
        MatchCondition_L3_L4_classification_virtual_addr_Protocol ov = getVal();
        g$setBaseVal_FromImpl(v);
        return ov;
    }

    public final MatchCondition_L3_L4_classification_virtual_addr_Protocol getVal() {
        return MatchCondition_L3_L4_classification_virtual_addr_Protocol.lookupIndex(g$getIndex());
    }

    public final String getStringVal() {
        MatchCondition_L3_L4_classification_virtual_addr_Protocol v = getVal();
        // When no valid index is held, the result is null rather than a string.
        return v == null ? null : v.toString();
    }

    public final int g$getNumberOfLabels() {
        return MatchCondition_L3_L4_classification_virtual_addr_Protocol.getAll().length;
    }

    public final String g$getLabel(int i)  {
        // This uses getDescr, so tcp is shown here as TCP while the Column class shows tcp.
        return MatchCondition_L3_L4_classification_virtual_addr_Protocol.getAll()[i].getDescr();
    }

    public static MatchCondition_L3_L4_classification_virtual_addr_ProtocolField create(
            String alias, MatchCondition_L3_L4_classification_virtual_addr_Protocol value) {
        MatchCondition_L3_L4_classification_virtual_addr_ProtocolField f = new MatchCondition_L3_L4_classification_virtual_addr_ProtocolField();
        f.setAlias(alias);
        f.setVal(value);
        return f;
    }

}
