/*
 * Holds a single Requesttype form value on EnumFieldBD. The base keeps a position index, which
 * getVal maps back through Requesttype.lookupIndex, so an unset or invalid index reads as null.
 */
package com.cisco.nm.dice.pkgs.features.probes.dm;

import com.cisco.nm.uid.base.EnumFieldBD;

public class RequesttypeField extends EnumFieldBD {

    public RequesttypeField() {
    }

    public final Requesttype setVal(Requesttype v) {
        Requesttype ov = getVal();
        g$setBaseVal_FromImpl(v);
        return ov;
    }

    public final Requesttype getVal() {
        return Requesttype.lookupIndex(g$getIndex());
    }

    /**
     * Returns null rather than throwing when the field has no value.
     */
    public final String getStringVal() {
        Requesttype v = getVal();
        return v == null ? null : v.toString();
    }

    public final int g$getNumberOfLabels() {
        return Requesttype.getAll().length;
    }

    /**
     * Choices are shown by description, such as "GET", not by label.
     */
    public final String g$getLabel(int i) {
        return Requesttype.getAll()[i].getDescr();
    }

    public static RequesttypeField create(String alias, Requesttype value) {
        RequesttypeField f = new RequesttypeField();
        f.setAlias(alias);
        f.setVal(value);
        return f;
    }
}
