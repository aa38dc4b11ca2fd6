package com.cisco.nm.dice.pkgs.cssmgr.ui.home;

import com.cisco.nm.uid.base.EnumColumnBD;

/**
 * Column of enumeration values type FAQ.
 */
public class FAQColumn extends EnumColumnBD {
    /**
     * Append a value to a column.
     *
     * @param v the value to append to the column.
     */
    public FAQ appVal(FAQ v) {
        g$appBaseVal_FromImpl(v);
        return v;
    }

    /**
     * Add a value to the column.
     *
     * @param row the row number in the column to add the value to.
     * @param v   the value to add to the column.
     */
    public FAQ addVal(int row, FAQ v) {
        g$addBaseVal_FromImpl(row, v);
        return v;
    }

    /**
     * Remove a value from the column.
     *
     * @param row the row number in the column to remove the value from.
     */
    public FAQ removeVal(int row) {
        // The old value is read before removal so that it can be returned.
        FAQ ov = getVal(row);
        baseRemoveVal(row);
        return ov;
    }

    /**
     * Set the value in the column.
     *
     * @param row the row number in the column to set the value.
     * @param v   the value to set in the column.
     */
    public FAQ setVal(int row, FAQ v) {
        // Returns the previous value, not v.
        FAQ ov = getVal(row);
        g$setBaseVal_FromImpl(row, v);
        return ov;
    }

    /**
     * Get the value from the column.
     *
     * @param row the row number in the column to get the value from.
     */
    public FAQ getVal(int row) {
        // The column stores Integer indexes into FAQ.getAll(). A null or out-of-range index maps
        // back to null.
        return FAQ.lookupIndex((Integer) baseGetVal(row));
    }

    public int g$getNumberOfLabels() {
        return FAQ.getAll().length;
    }

    /**
     * The column shows labels, whereas FAQField shows descriptions. i must lie between 0 and
     * g$getNumberOfLabels() - 1.
     */
    public String g$getLabel(int i) {
        return FAQ.getAll()[i].getLabel();
    }

    public static FAQColumn create(String alias) {
        FAQColumn c = new FAQColumn();
        c.setAlias(alias);
        return c;
    }
}
