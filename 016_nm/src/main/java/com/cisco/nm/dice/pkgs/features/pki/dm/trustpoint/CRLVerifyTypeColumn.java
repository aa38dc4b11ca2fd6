/*
 * Holds a table column of CRLVerifyType values. Setters hand the constant to the EnumColumnBD
 * base, and getVal reads the row's stored Integer position back through CRLVerifyType.lookupIndex.
 * Choice lists come from getAll, so entries added by extendWith appear too, shown by label.
 */
package com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint;

import com.cisco.nm.uid.base.EnumColumnBD;

/**
 * Column of CRLVerifyType values.
 */
public
class CRLVerifyTypeColumn extends EnumColumnBD {

    public CRLVerifyTypeColumn() { super(); }

    public CRLVerifyType
    appVal(CRLVerifyType v) {
        
        g$appBaseVal_FromImpl(v);
        
	return v;
    }

    public CRLVerifyType
    addVal(int row, CRLVerifyType v) {
        
        g$addBaseVal_FromImpl(row, v);
        
	return v;
    }

    public CRLVerifyType
    removeVal(int row) {
        // Reads the old value before removal so the caller gets what the row held.
        CRLVerifyType ov = getVal(row);
        
        baseRemoveVal(row);

	return ov;
    }

    public CRLVerifyType
    setVal(int row, CRLVerifyType v) {
        CRLVerifyType ov = getVal(row);

        
        g$setBaseVal_FromImpl(row, v);

	return ov;
    }

    public CRLVerifyType
    getVal(int row) {
        

        return CRLVerifyType.lookupIndex((Integer)baseGetVal(row));
    }


    public int
    g$getNumberOfLabels() {
        return CRLVerifyType.getAll().length;
    }

    public String
    g$getLabel(int i) {
        return CRLVerifyType.getAll()[i].getLabel();
    }

    public static CRLVerifyTypeColumn
    create(String alias) {
        CRLVerifyTypeColumn c = new CRLVerifyTypeColumn();
        c.setAlias(alias);
        return c;
    }

}
