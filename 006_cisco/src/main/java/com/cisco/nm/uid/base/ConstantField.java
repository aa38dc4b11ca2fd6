package com.cisco.nm.uid.base;

/**
 * Field containing enumerated objects of type Constant.
 */
@SuppressWarnings("serial") public class ConstantField extends EnumFieldBD {


    /**
     * Returns the previous value. The change event fires only if the stored index differs, so
     * setting the current value again is silent.
     */
    public final Constant setVal(Constant v) {
        Constant ov = getVal();
        g$setBaseVal_FromImpl(v);
        return ov;
    }

    public final Constant getVal() {
        return Constant.lookupIndex(g$getIndex());
    }

    /**
     * Uses toString(), not the label or description that g$getLabel returns. Returns null when no
     * value is set.
     */
    final public String getStringVal() {
        Constant v = getVal();
        return (v == null) ? null : v.toString();
    }

    final public int g$getNumberOfLabels() {
        return Constant.getAll().length;
    }

    /**
     * The field lists descriptions, while ConstantColumn lists labels.
     */
    final public String g$getLabel(int i) {
        return Constant.getAll()[i].getDescr();
    }

    /**
     * Factory that creates ConstantField Objects with the supplied Alias and sets
     * them to the supplied initial value.
     */
    public static ConstantField create(String alias, Constant value) {
        ConstantField f = new ConstantField();
        f.setAlias(alias);
        // A new field starts at index 0, so an initial value with index 0 fires no change event,
        // while null does.
        f.setVal(value);
        return f;
    }
}
