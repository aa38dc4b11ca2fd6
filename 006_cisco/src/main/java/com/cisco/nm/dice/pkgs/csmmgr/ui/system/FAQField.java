/*
 * Single-value FAQ field that maps the selected index through FAQ.lookupIndex. Each choice is
 * shown with its getDescr text, whereas FAQColumn uses getLabel. setVal returns the old value, and
 * create sets the alias before the first value.
 */
package com.cisco.nm.dice.pkgs.csmmgr.ui.system;

import com.cisco.nm.uid.base.EnumFieldBD;

public class FAQField extends EnumFieldBD {

    public final FAQ setVal(FAQ v) {
        FAQ ov = getVal();
        g$setBaseVal_FromImpl(v);
        return ov;
    }

    public final FAQ getVal() {
        return FAQ.lookupIndex(g$getIndex());
    }

    public final String getStringVal() {
        FAQ v = getVal();
        // Returns null when getVal gives no FAQ for the current index.
        return v == null ? null : v.toString();
    }

    public final int g$getNumberOfLabels() {
        return FAQ.getAll().length;
    }

    public final String g$getLabel(int i) {
        return FAQ.getAll()[i].getDescr();
    }

    public static FAQField create(String alias, FAQ value) {
        FAQField f = new FAQField();
        f.setAlias(alias);
        f.setVal(value);
        return f;
    }

}
