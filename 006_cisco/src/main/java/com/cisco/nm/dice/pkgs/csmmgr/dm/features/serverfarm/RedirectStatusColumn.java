/*
 * Table column whose rows hold RedirectStatus values. Each row's stored base value is read back as
 * an Integer index through RedirectStatus.lookupIndex, so unknown or empty rows read as null. The
 * column offers one label per constant.
 */
package com.cisco.nm.dice.pkgs.csmmgr.dm.features.serverfarm;

public class RedirectStatusColumn extends com.cisco.nm.uid.base.EnumColumnBD {

    public  RedirectStatus  appVal(RedirectStatus v) {
        g$appBaseVal_FromImpl(v);
        return  v;
    }
    public  RedirectStatus  addVal(int row, RedirectStatus v) {
        g$addBaseVal_FromImpl(row, v);
        return  v;
    }
    /**
     * Reads the old value before removal, because afterwards the row is gone.
     */
    public  RedirectStatus  removeVal(int row) {
        RedirectStatus ov = getVal(row);
        baseRemoveVal(row);
        return  ov;
    }
    public  RedirectStatus  setVal(int row, RedirectStatus v) {
        RedirectStatus ov = getVal(row);
        g$setBaseVal_FromImpl(row, v);
        return  ov;
    }
    public  RedirectStatus  getVal(int row) {
        return  RedirectStatus.lookupIndex((Integer) baseGetVal(row));
    }

    public  int     g$getNumberOfLabels() {
        return  RedirectStatus.getAll().length;
    }
    public  String
                    g$getLabel(int i) {
        // The column shows the short label, such as "OOS", while the field class shows
        // descriptions.
        return  RedirectStatus.getAll()[i].getLabel();
    }


    public static RedirectStatusColumn    create (String alias
                                                 )
    {
        RedirectStatusColumn c = new RedirectStatusColumn();
        c.setAlias(alias);
        return    c;
    }
}
