/*
 * Holds a single VariantType value read back through the base field's index. Its labels use each
 * element's description, whereas the column uses the label.
 */
package com.cisco.nm.uid.base;

public class VariantTypeField extends EnumFieldBD {

    // *******
    // values
    // *******

    public final VariantType setVal(VariantType v) {
        VariantType ov = getVal();
        g$setBaseVal_FromImpl(v);
        return ov;
    }

    public final VariantType getVal() {
        // Yields null when the index is null or outside getAll().
        return VariantType.lookupIndex(g$getIndex());
    }

    public final String getStringVal() {
        VariantType v = this.getVal();
        // Gives null instead of text when no value resolves.
        return v == null ? null : v.toString();
    }

    // **********
    // labels
    // **********

    public final int g$getNumberOfLabels() {
        return VariantType.getAll().length;
    }

    public final String g$getLabel(int i) {
        return VariantType.getAll()[i].getDescr();
    }

    public static VariantTypeField create(String alias, VariantType value) {
        VariantTypeField f = new VariantTypeField();
        f.setAlias(alias);
        f.setVal(value);
        return f;
    }

}
