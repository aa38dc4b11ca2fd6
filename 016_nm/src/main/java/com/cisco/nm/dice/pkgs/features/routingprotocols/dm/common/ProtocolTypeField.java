/*
 * Holds one ProtocolType in the generic enumeration field, which stores an index that getVal turns
 * back into a type through lookupIndex.
 */
package com.cisco.nm.dice.pkgs.features.routingprotocols.dm.common;

import com.cisco.nm.uid.base.EnumFieldBD;

public class ProtocolTypeField extends EnumFieldBD {
    public final ProtocolType setVal(ProtocolType v) {
        ProtocolType ov = getVal();
        g$setBaseVal_FromImpl(v);
        return ov;
    }

    public final ProtocolType getVal() {
        return ProtocolType.lookupIndex(g$getIndex());
    }

    public final String getStringVal() {
        ProtocolType v = getVal();
        // Null when nothing is set or the index matches no type.
        return (v == null) ? null : v.toString();
    }

    public final int g$getNumberOfLabels() {
        return ProtocolType.getAll().length;
    }

    public final String g$getLabel(int i) {
        // Choices are shown by description, e.g. "EIGRP", unlike the column class, which shows
        // labels.
        return ProtocolType.getAll()[i].getDescr();
    }

    public static ProtocolTypeField create(String alias,
            ProtocolType value) {

        ProtocolTypeField f = new ProtocolTypeField();
        f.setAlias(alias);
        f.setVal(value);
        return f;
    }
}
