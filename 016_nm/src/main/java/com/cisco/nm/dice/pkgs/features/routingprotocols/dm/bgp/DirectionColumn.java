/*
 * Holds a Direction per table row, storing each member's index. getVal turns that index back into
 * a Direction through Direction.lookupIndex, and choice labels come from the enumeration's short
 * labels.
 */
package com.cisco.nm.dice.pkgs.features.routingprotocols.dm.bgp;

import com.cisco.nm.uid.base.EnumColumnBD;

public class DirectionColumn extends EnumColumnBD {

    public Direction appVal(Direction v) {
        g$appBaseVal_FromImpl(v);
        return v;
    }

    public Direction addVal(int row, Direction v) {
        g$addBaseVal_FromImpl(row, v);
        return v;
    }

    public Direction removeVal(int row) {
        Direction ov = getVal(row);
        baseRemoveVal(row);
        return ov;
    }

    /**
     * Returns the row's previous value, read before the write.
     */
    public Direction setVal(int row, Direction v) {
        Direction ov = getVal(row);
        g$setBaseVal_FromImpl(row, v);
        return ov;
    }

    public Direction getVal(int row) {
        return Direction.lookupIndex((Integer)baseGetVal(row));
    }

    public int g$getNumberOfLabels() {
        return Direction.getAll().length;
    }

    public String g$getLabel(int i) {
        return Direction.getAll()[i].getLabel();
    }

    public static DirectionColumn create(String alias) {
        DirectionColumn c = new DirectionColumn();
        c.setAlias(alias);
        return c;
    }

}
