package com.cisco.nm.uid.base;

/**
 * The stored cell value is read as an Integer index into FillType.getAll, not as the enumeration
 * value.
 */
public class FillTypeColumn extends EnumColumnBD 
{

    /* typed value manipulating functions */
    
    /** append FillType value.
     * @param val new FillType value.
     * @return value appended. */
    public FillType appVal
            (
            FillType val
            )
    {
        g$appBaseVal_FromImpl(val);
        return val;
    }
    
    /** insert FillType value at row position.
     * @param val FillType value to be inserted.
     * @param row position in table where value should be inserted.
     * @return value inserted at row. */
    public FillType addVal
            (
            int row,
            FillType val
            )
    {
        g$addBaseVal_FromImpl(row, val);
        return val;
    }
    
    /** remove FillType value at row.
     * @param row position in table of value to be removed.
     * @return old value at row position. */
    public FillType removeVal
            (
            int row
            )
    {
        // The old value is captured before the row is removed so it can be returned.
        FillType ov = getVal(row);
        baseRemoveVal(row);
        return ov;
    }
    
    /** set FillType value at position.
     * @param row position in table of old value.
     * @param val new FillType value.
     * @return old value. */
    public FillType setVal
            (
            int row,
            FillType val
            )
    {
        FillType ov = getVal(row);
        g$setBaseVal_FromImpl(row, val);
        return ov;
    }
    
    /** get FillType value from position.
     * @param row position in table of value.
     * @return value at row. */
    public FillType getVal
            (
            int row
            )
    {
        // Null when the cell holds no index or an index outside the current FillType range.
        return FillType.lookupIndex((Integer)baseGetVal(row));
    }
    
    /*
     * total number of labels (one per enumeration value)
     */
    public int g$getNumberOfLabels()
    {
        return FillType.getAll().length;
    }
    
    /*
     * Return label of enumeration value by index
     * (in order of definition).
     */
    public String g$getLabel(int i)
    {
        // Shows the label, whereas FillTypeField shows the description. i must lie in
        // 0..g$getNumberOfLabels()-1.
        return FillType.getAll()[i].getLabel();
    }

    /** create new column
     * @param alias name of column
     */
    public static FillTypeColumn create
            (
            String alias
            )
    {
        FillTypeColumn c = new FillTypeColumn();
        c.setAlias(alias);
        return c;
    }
}
