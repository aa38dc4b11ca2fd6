/*
 * Single-value UI field for a RedirectStatus. The value is stored as an index and read back
 * through RedirectStatus.lookupIndex. Its choices are the constants' descriptions, for example
 * "Out of Service".
 */
package com.cisco.nm.dice.pkgs.csmmgr.dm.features.serverfarm;

public class RedirectStatusField extends com.cisco.nm.uid.base.EnumFieldBD {

    public  RedirectStatusField() {}

    public  final RedirectStatus    setVal(RedirectStatus v) {
        RedirectStatus ov = getVal();
        g$setBaseVal_FromImpl(v);
        return  ov;
    }
    public  final RedirectStatus    getVal() {
        return  RedirectStatus.lookupIndex(g$getIndex());
    }
    public  final String    getStringVal() {
        RedirectStatus v = getVal();
        // Yields null when the stored index maps to no constant.
        return  (v == null) ? null : v.toString();
    }

    public  final int     g$getNumberOfLabels() {
        return  RedirectStatus.getAll().length;
    }
    public  final String
                    g$getLabel(int i) {
        return  RedirectStatus.getAll()[i].getDescr();
    }


    public static RedirectStatusField     create (String alias
                                                 , RedirectStatus      value
                                                 )
    {
        RedirectStatusField f = new RedirectStatusField();
        f.setAlias(alias);
        f.setVal(value);
        return    f;
    }

}
