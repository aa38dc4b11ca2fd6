/*
 * Holds one ServerFarmType value in a form field, which the base class stores as an index; getVal
 * turns the index back into a literal with lookupIndex. getStringVal returns null when no literal
 * matches, and g$getLabel yields the description rather than the label.
 */
package com.cisco.nm.dice.pkgs.csmmgr.dm.features.serverfarm;

import com.cisco.nm.uid.base.EnumFieldBD;

public class ServerFarmTypeField extends EnumFieldBD {
    
    public final ServerFarmType setVal (ServerFarmType v) {
    ServerFarmType  ov = getVal();
    g$setBaseVal_FromImpl (v);
    return ov;
    }

    public final ServerFarmType getVal() {
    return ServerFarmType.lookupIndex(g$getIndex());
    }

    public final String getStringVal() {
    ServerFarmType v = getVal();   // v may be null
    return (null == v ? null : v.toString());
    }

    public final int g$getNumberOfLabels () {
    return ServerFarmType.getAll().length;
    }

    public final String g$getLabel(int i) {
    return ServerFarmType.getAll()[i].getDescr();
    }

    public static ServerFarmTypeField create (String alias, ServerFarmType value) {
    ServerFarmTypeField f = new ServerFarmTypeField();
    f.setAlias (alias);
    f.setVal (value);
    return f;
    }
}
