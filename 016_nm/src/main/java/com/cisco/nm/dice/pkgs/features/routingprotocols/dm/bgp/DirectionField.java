/*
 * Holds a single Direction by index, like the column type but with descriptions such as Inbound as
 * choice text rather than labels.
 */
package com.cisco.nm.dice.pkgs.features.routingprotocols.dm.bgp;

import com.cisco.nm.uid.base.EnumFieldBD;

public class DirectionField extends EnumFieldBD {

    public final Direction setVal(Direction v) {
        Direction ov = getVal();
        g$setBaseVal_FromImpl(v);
        return ov;
    }

    public final Direction getVal() {
        return Direction.lookupIndex(g$getIndex());
    }

    /**
     * Yields null when no member matches the stored index.
     */
    public final String getStringVal() {
        Direction v = getVal();
        return (v==null ? null : v.toString());
    }

    public final int g$getNumberOfLabels() {
        return Direction.getAll().length;
    }

    public final String g$getLabel(int i) {
        return Direction.getAll()[i].getDescr();
    }

    public static DirectionField create(String alias, Direction value) {
        DirectionField f = new DirectionField();
        f.setAlias(alias);
        f.setVal(value);
        return f;
    }

}
