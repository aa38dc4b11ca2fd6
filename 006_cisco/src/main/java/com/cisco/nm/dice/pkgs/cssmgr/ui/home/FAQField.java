package com.cisco.nm.dice.pkgs.cssmgr.ui.home;

import com.cisco.nm.uid.base.EnumFieldBD;

/**
 * Single-value field containing enumeration values type FAQ.
 */
public class FAQField extends EnumFieldBD {
    /**
     * Set the value in the field.
     *
     * @param v the value to set the field to.
     */
    public final FAQ setVal(FAQ v) {
        FAQ ov = getVal();
        g$setBaseVal_FromImpl(v);
        return ov;
    }

    /**
     * Get the value in the field.
     */
    public final FAQ getVal() {
        // The field holds an index into FAQ.getAll(). An unset or out-of-range index gives null.
        return FAQ.lookupIndex(g$getIndex());
    }

    public final String getStringVal() {
        FAQ v = getVal();
        return v == null ? null : v.toString();
    }

    public final int g$getNumberOfLabels() {
        return FAQ.getAll().length;
    }

    public final String g$getLabel(int i) {
        // Shows the description text rather than the label, unlike FAQColumn.
        return FAQ.getAll()[i].getDescr();
    }

    public static FAQField create(String alias, FAQ value) {
        FAQField f = new FAQField();
        f.setAlias(alias);
        f.setVal(value);
        return f;
    }
}
