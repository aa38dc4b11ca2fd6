/*
 * Provides a table column of Protocol values. The stored cell value is read as an Integer position
 * and turned back into a constant through Protocol.lookupIndex. removeVal and setVal read the old
 * value before changing the row, so they return it. The label list shown for the column comes from
 * each constant's label.
 */
package com.cisco.nm.dice.pkgs.csmmgr.dm.features.probe;

import com.cisco.nm.uid.base.EnumColumnBD;

public class ProtocolColumn extends EnumColumnBD
{
    public Protocol appVal(Protocol v) {
        super.g$appBaseVal_FromImpl(v) ;
        return v ;
    }

    public Protocol addVal(int row, Protocol v) {
        super.g$addBaseVal_FromImpl(row, v) ;
        return v ;
    }

    public Protocol removeVal(int row) {
        Protocol ov = getVal(row) ;
        super.baseRemoveVal(row) ;
        return ov ;
    }

    public Protocol setVal(int row, Protocol v) {
        Protocol ov = getVal(row) ;
        super.g$setBaseVal_FromImpl(row, v) ;
        return ov ;
    }

    public Protocol getVal(int row) {
        // A null or out-of-range stored position yields null rather than an exception.
        return Protocol.lookupIndex((Integer)super.baseGetVal(row)) ;
    }

    public int g$getNumberOfLabels( ) {
        return Protocol.getAll( ).length ;
    }

    public String g$getLabel(int i) {
        return Protocol.getAll( )[i].getLabel( ) ;
    }

    public static ProtocolColumn create(String alias) {
        ProtocolColumn c = new ProtocolColumn( ) ;
        c.setAlias(alias) ;
        return c ;
    }
}
