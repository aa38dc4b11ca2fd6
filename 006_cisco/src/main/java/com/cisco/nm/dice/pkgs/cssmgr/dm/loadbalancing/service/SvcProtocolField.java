/*
 * Holds one SvcProtocol in an enum field whose base keeps an index. getVal maps that index through
 * SvcProtocol.lookupIndex, giving null for a null or out-of-range index. create sets the alias
 * first and then the value.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service;

import com.cisco.nm.uid.base.EnumFieldBD;

/**
    Enumeration field that stores instances of objects of {@link com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service.SvcProtocol SvcProtocol}
    type.
*/
public class SvcProtocolField extends EnumFieldBD {
    public SvcProtocolField() {
    }
    final public SvcProtocol setVal(SvcProtocol v) {
        SvcProtocol ov = getVal();
        g$setBaseVal_FromImpl(v);
        return ov;
    }
    final public SvcProtocol getVal() {
        return SvcProtocol.lookupIndex(g$getIndex());
    }
    final public String getStringVal() {
        SvcProtocol v = getVal();
        return (v == null) ? null : v.toString();
    }
    final public int g$getNumberOfLabels() {
        return SvcProtocol.getAll().length;
    }
    final public String g$getLabel(int i) {
        // Fields show descriptions, so index 1 gives "TCP" where the column gives "tcp".
        return SvcProtocol.getAll()[i].getDescr();
    }
    /**
        Creates a named and initialized field.
    */
    public static SvcProtocolField create(String alias, SvcProtocol value) {
        SvcProtocolField f = new SvcProtocolField();
        f.setAlias(alias);
        f.setVal(value);
        return f;
    }
}
