/*
 * Table column that holds FAQ values on top of EnumColumnBD. getVal casts the stored base value to
 * Integer and maps it through FAQ.lookupIndex. setVal and removeVal return the value that was in
 * the row before. The label at choice index i is the getLabel of the i-th entry of FAQ.getAll.
 */
package com.cisco.nm.dice.pkgs.csmmgr.ui.system;

import com.cisco.nm.uid.base.EnumColumnBD;

public class FAQColumn extends EnumColumnBD {

    public FAQ appVal(FAQ v) {
        g$appBaseVal_FromImpl(v);
        return v;
    }

    public FAQ addVal(int row, FAQ v) {
        g$addBaseVal_FromImpl(row, v);
        return v;
    }

    public FAQ removeVal(int row) {
        FAQ ov = getVal(row);
        baseRemoveVal(row);
        return ov;
    }

    public FAQ setVal(int row, FAQ v) {
        FAQ ov = getVal(row);
        g$setBaseVal_FromImpl(row, v);
        return ov;
    }

    public FAQ getVal(int row) {
        return FAQ.lookupIndex((Integer)baseGetVal(row));
    }

    public int g$getNumberOfLabels() {
        return FAQ.getAll().length;
    }

    public String g$getLabel(int i) {
        return FAQ.getAll()[i].getLabel();
    }

    public static FAQColumn create(String alias) {
        FAQColumn c = new FAQColumn();
        c.setAlias(alias);
        return c;
    }

}
