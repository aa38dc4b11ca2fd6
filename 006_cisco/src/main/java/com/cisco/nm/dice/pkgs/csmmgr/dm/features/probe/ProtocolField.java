/*
 * Provides a single Protocol field. Its value is found by turning the base index into a constant
 * through Protocol.lookupIndex. Unlike the column, the choices it lists use descriptions, for
 * example "all types" for probes.
 */
package com.cisco.nm.dice.pkgs.csmmgr.dm.features.probe;

import com.cisco.nm.uid.base.EnumFieldBD;

public class ProtocolField extends EnumFieldBD
{
    public final Protocol setVal(Protocol v) {
        Protocol ov = getVal( ) ;
        super.g$setBaseVal_FromImpl(v) ;
        return ov ;
    }

    public final Protocol getVal( ) {
        return Protocol.lookupIndex(g$getIndex( ));
    }

    public final String getStringVal( ) {
        Protocol v = getVal( ) ;
        // Returns null when no valid index is set.
        return (v == null) ? null : v.toString() ;
    }

    public final int g$getNumberOfLabels( ) {
        return Protocol.getAll( ).length ;
    }

    public final String g$getLabel(int i) {
        return Protocol.getAll( )[i].getDescr( ) ;
    }

    public static ProtocolField create(String alias, Protocol value) {
        ProtocolField f = new ProtocolField( ) ;
        f.setAlias(alias) ;
        f.setVal(value) ;
        return f ;
    }
}
