/*
 * Holds a column of Requesttype values on EnumColumnBD, where each cell is an Integer position
 * that getVal turns back into an instance through Requesttype.lookupIndex; a null or out-of-range
 * position reads as null.
 */
package com.cisco.nm.dice.pkgs.features.probes.dm;

import com.cisco.nm.uid.base.EnumColumnBD;

public class RequesttypeColumn extends EnumColumnBD {

    public RequesttypeColumn() {
    }

    public Requesttype appVal(Requesttype v) {
        g$appBaseVal_FromImpl(v);
        return v;
    }

    public Requesttype addVal(int row, Requesttype v) {
        g$addBaseVal_FromImpl(row, v);
        return v;
    }

    /**
     * Reads the old cell before removing it so the previous value can be returned; setVal follows
     * the same order.
     */
    public Requesttype removeVal(int row) {
        Requesttype ov= getVal(row);
        baseRemoveVal(row);
        return ov;
    }

    public Requesttype setVal(int row, Requesttype v) {
        Requesttype ov= getVal(row);
        g$setBaseVal_FromImpl(row, v);
        return ov;
    }

    public Requesttype getVal(int row) {
        return Requesttype.lookupIndex((Integer)baseGetVal(row));
    }

    public int g$getNumberOfLabels() {
        return Requesttype.getAll().length;
    }

    /**
     * Offers choices by short label, such as "ls", whereas RequesttypeField offers descriptions.
     */
    public String g$getLabel(int i) {
        return Requesttype.getAll()[i].getLabel();
    }

    public static RequesttypeColumn create(String alias) {
        RequesttypeColumn c = new RequesttypeColumn();
        c.setAlias(alias);
        return c;
    }
}
