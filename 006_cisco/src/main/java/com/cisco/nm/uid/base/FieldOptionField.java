package com.cisco.nm.uid.base;

/**
 * Field containing enumerated objects of type FieldOption.
 */
@SuppressWarnings("serial") public class FieldOptionField extends EnumFieldBD {


    /**
     * Returns the previous value. The event fires only when the index changes.
     */
    public final FieldOption setVal(FieldOption v) {
        FieldOption ov = getVal();
        g$setBaseVal_FromImpl(v);
        return ov;
    }

    public final FieldOption getVal() {
        return FieldOption.lookupIndex(g$getIndex());
    }

    /**
     * Uses toString(), not the label or description. Returns null when no value is set.
     */
    final public String getStringVal() {
        FieldOption v = getVal();
        return (v == null) ? null : v.toString();
    }

    final public int g$getNumberOfLabels() {
        return FieldOption.getAll().length;
    }

    final public String g$getLabel(int i) {
        // The field lists descriptions. An extension given fewer descrs than labels has no descr
        // assigned by extendWith.
        return FieldOption.getAll()[i].getDescr();
    }

    /**
     * Factory that creates FieldOptionField Objects with the supplied Alias and sets
     * them to the supplied initial value.
     */
    public static FieldOptionField create(String alias, FieldOption value) {
        FieldOptionField f = new FieldOptionField();
        f.setAlias(alias);
        // A new field starts at index 0 (READONLY), so creating it with READONLY fires no change
        // event.
        f.setVal(value);
        return f;
    }
}
