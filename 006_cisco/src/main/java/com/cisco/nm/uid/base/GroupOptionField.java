package com.cisco.nm.uid.base;

public class GroupOptionField extends EnumFieldBD 
{

    /* typed value manipulating functions */
    
    /** set GroupOption value.
     * @param val new GroupOption value.
     * @return old value. */
    public final GroupOption setVal
            (
            GroupOption val
            )
    {
        // The old value is read before the set so it can be returned.
        GroupOption ov = getVal();
        g$setBaseVal_FromImpl(val);
        return ov;
    }
    
    /** get GroupOption value.
     * @return GroupOption value. */
    public final GroupOption getVal()
    {
        // Maps the selected index back to a GroupOption. No selection or an out-of-range index
        // yields null.
        return GroupOption.lookupIndex(g$getIndex());
    }

    /**
     * Get value as string
     * @return the string representation of the selected value. 
     *         Returns null when no value is selected
     */
    public final String getStringVal()
    {
       GroupOption v = getVal();
	   return v == null ? null : v.toString();
    }
    
    /*
     * total number of labels (one per enumeration value)
     */
    public final int g$getNumberOfLabels()
    {
        return GroupOption.getAll().length;
    }
    
    /*
     * Return description of enumeration value by index
     * (in order of definition).
     */
    public final String g$getLabel(int i)
    {
        // Shows the description rather than the label, unlike GroupOptionColumn.
        return GroupOption.getAll()[i].getDescr();
    }

    /** create new field
     * @param alias name of field
     * @param val value of field
     */
    public static GroupOptionField create
            (
            String alias,
            GroupOption val
            )
    {
        GroupOptionField f = new GroupOptionField();
        f.setAlias(alias);
        f.setVal(val);
        return f;
    }
}
