/*
 * One CertUsage value on a field: setVal stores it in the EnumFieldBD base, and getVal turns the
 * base's index back into a constant through lookupIndex. Choices show descriptions such as "SSL
 * Client", not labels.
 */
package com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint;

import com.cisco.nm.uid.base.EnumFieldBD;

public class CertUsageField
    extends EnumFieldBD {
   
    public final CertUsage
    setVal(CertUsage v) {
        // Read before the change so the previous value is what gets returned.
        CertUsage ov = getVal();
        g$setBaseVal_FromImpl(v);
        return ov;
    }

    public final CertUsage
    getVal() {
        return CertUsage.lookupIndex(g$getIndex());
    }

    public final String
    getStringVal() {
        CertUsage v = getVal();
        return (v == null) ? null : v.toString();
    }

    public final int
    g$getNumberOfLabels() {
        return CertUsage.getAll().length;
    }

    public final String
    g$getLabel(int i) {
        return CertUsage.getAll()[i].getDescr();
    }

    public static CertUsageField
    create(String alias, CertUsage value) {
        CertUsageField f = new CertUsageField();
        f.setAlias(alias);
        f.setVal(value);
        return f;
    }
}
