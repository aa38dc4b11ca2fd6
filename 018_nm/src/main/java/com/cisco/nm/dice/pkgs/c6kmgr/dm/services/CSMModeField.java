package com.cisco.nm.dice.pkgs.c6kmgr.dm.services;

/**
 * The class implements the field wrapping of the enumeration type
 */
public class CSMModeField extends com.cisco.nm.uid.base.EnumFieldBD {

    /**
     * The default constructor of the class.
     */
    public CSMModeField() {
    }
    
    /**
     * Set the enumeration to the base field and also return old value.
     * @return the old enumeration.
     */
    public final CSMMode setVal(CSMMode v) {
        CSMMode ov = getVal();
        g$setBaseVal_FromImpl(v);
        return ov;
    }

    /**
     * Get the enumeration of the base field wrapping.
     * @return the CSMMode object of the base field wrapping.
     */
    public final CSMMode getVal() {
        // The field stores an index into CSMMode.getAll(). No index or an out-of-range one yields
        // null.
        return CSMMode.lookupIndex(g$getIndex());
    }
    
    /**
     * Get the String representation of the enumeration field.
     * @return null if no enumeration set in the field or using the toString()
     * to get the String value.
     */
    public final String getStringVal() {
        CSMMode v = getVal();
        // Returns null when no enumeration is set, rather than an empty string.
        return v == null ? null : v.toString();
    }

    /**
     * Get the number of labels of the enumeration.
     * @return the length.
     */
    public final int g$getNumberOfLabels() {
        return CSMMode.getAll().length;
    }

    /**
     * Get the label for a given index.
     * @return the description of the enumeration at that index.
     */
    public final String g$getLabel(int i) {
        // Returns the description, not the label, unlike CSMModeColumn.
        return CSMMode.getAll()[i].getDescr();
    }
    

    public static CSMModeField create(String alias, CSMMode value) {
        CSMModeField f = new CSMModeField();
        f.setAlias(alias);
        f.setVal(value);
        return f;
    }

}
