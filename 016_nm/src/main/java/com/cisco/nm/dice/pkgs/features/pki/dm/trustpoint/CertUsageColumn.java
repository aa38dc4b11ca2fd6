/*
 * Table column of CertUsage values whose rows hold an Integer position. The append, insert and set
 * methods pass the constant to the EnumColumnBD base, and getVal maps the stored position back
 * with CertUsage.lookupIndex. Labels for choices come from getAll, so extended entries are offered
 * too.
 */
package com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint;

import com.cisco.nm.uid.base.EnumColumnBD;

/**
 * Column of CertUsage values.
 */
public
class CertUsageColumn extends EnumColumnBD {

    public CertUsageColumn() { super(); }

    public CertUsage
    appVal(CertUsage v) {
        
        g$appBaseVal_FromImpl(v);
        
	return v;
    }

    public CertUsage
    addVal(int row, CertUsage v) {
        
        g$addBaseVal_FromImpl(row, v);
        
	return v;
    }

    public CertUsage
    removeVal(int row) {
        CertUsage ov = getVal(row);
        
        baseRemoveVal(row);

	return ov;
    }

    public CertUsage
    setVal(int row, CertUsage v) {
        // Captures the old value first so it can be returned.
        CertUsage ov = getVal(row);

        
        g$setBaseVal_FromImpl(row, v);

	return ov;
    }

    public CertUsage
    getVal(int row) {
        

        return CertUsage.lookupIndex((Integer)baseGetVal(row));
    }


    public int
    g$getNumberOfLabels() {
        return CertUsage.getAll().length;
    }

    public String
    g$getLabel(int i) {
        return CertUsage.getAll()[i].getLabel();
    }

    public static CertUsageColumn
    create(String alias) {
        CertUsageColumn c = new CertUsageColumn();
        c.setAlias(alias);
        return c;
    }

}
