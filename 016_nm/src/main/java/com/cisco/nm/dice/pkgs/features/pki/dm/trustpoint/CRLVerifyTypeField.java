/*
 * Holds one CRLVerifyType value on a field, stored in the EnumFieldBD base and read back by
 * mapping its index through lookupIndex. Unlike the column, choices are shown by description, such
 * as "Strict (Default)".
 */
package com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint;

import com.cisco.nm.uid.base.EnumFieldBD;

public class CRLVerifyTypeField
    extends EnumFieldBD {
   
    public final CRLVerifyType
    setVal(CRLVerifyType v) {
        // Captured first so the value held before the change can be returned.
        CRLVerifyType ov = getVal();
        g$setBaseVal_FromImpl(v);
        return ov;
    }

    public final CRLVerifyType
    getVal() {
        return CRLVerifyType.lookupIndex(g$getIndex());
    }

    public final String
    getStringVal() {
        CRLVerifyType v = getVal();
        return (v == null) ? null : v.toString();
    }

    public final int
    g$getNumberOfLabels() {
        return CRLVerifyType.getAll().length;
    }

    public final String
    g$getLabel(int i) {
        return CRLVerifyType.getAll()[i].getDescr();
    }

    public static CRLVerifyTypeField
    create(String alias, CRLVerifyType value) {
        CRLVerifyTypeField f = new CRLVerifyTypeField();
        f.setAlias(alias);
        f.setVal(value);
        return f;
    }
}
