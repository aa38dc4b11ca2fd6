package com.cisco.nm.uid.base;

/**
 * The stored cell value is read as an Integer index into GroupOption.getAll, not as the
 * enumeration value.
 */
public class GroupOptionColumn extends EnumColumnBD 
{

    /* typed value manipulating functions */
    
    /** append GroupOption value.
     * @param val new GroupOption value.
     * @return value appended. */
    public GroupOption appVal
            (
            GroupOption val
            )
    {
        g$appBaseVal_FromImpl(val);
        return val;
    }
    
    /** insert GroupOption value at row position.
     * @param val GroupOption value to be inserted.
     * @param row position in table where value should be inserted.
     * @return value inserted at row. */
    public GroupOption addVal
            (
            int row,
            GroupOption val
            )
    {
        g$addBaseVal_FromImpl(row, val);
        return val;
    }
    
    /** remove GroupOption value at row.
     * @param row position in table of value to be removed.
     * @return old value at row position. */
    public GroupOption removeVal
            (
            int row
            )
    {
        // The old value is captured before the row is removed so it can be returned.
        GroupOption ov = getVal(row);
        baseRemoveVal(row);
        return ov;
    }
    
    /** set GroupOption value at position.
     * @param row position in table of old value.
     * @param val new GroupOption value.
     * @return old value. */
    public GroupOption setVal
            (
            int row,
            GroupOption val
            )
    {
        GroupOption ov = getVal(row);
        g$setBaseVal_FromImpl(row, val);
        return ov;
    }
    
    /** get GroupOption value from position.
     * @param row position in table of value.
     * @return value at row. */
    public GroupOption getVal
            (
            int row
            )
    {
        // Null when the cell holds no index or an index outside the current GroupOption range.
        return GroupOption.lookupIndex((Integer)baseGetVal(row));
    }
    
    /*
     * total number of labels (one per enumeration value)
     */
    public int g$getNumberOfLabels()
    {
        return GroupOption.getAll().length;
    }
    
    /*
     * Return label of enumeration value by index
     * (in order of definition).
     */
    public String g$getLabel(int i)
    {
        // Shows the label, whereas GroupOptionField shows the description. i must lie in
        // 0..g$getNumberOfLabels()-1.
        return GroupOption.getAll()[i].getLabel();
    }

    /** create new column
     * @param alias name of column
     */
    public static GroupOptionColumn create
            (
            String alias
            )
    {
        GroupOptionColumn c = new GroupOptionColumn();
        c.setAlias(alias);
        return c;
    }
}
