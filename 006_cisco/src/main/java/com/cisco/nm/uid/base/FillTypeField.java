package com.cisco.nm.uid.base;

public class FillTypeField extends EnumFieldBD 
{

    /* typed value manipulating functions */
    
    /** set FillType value.
     * @param val new FillType value.
     * @return old value. */
    public final FillType setVal
            (
            FillType val
            )
    {
        // The old value is read before the set so it can be returned.
        FillType ov = getVal();
        g$setBaseVal_FromImpl(val);
        return ov;
    }
    
    /** get FillType value.
     * @return FillType value. */
    public final FillType getVal()
    {
        // Maps the selected index back to a FillType. No selection or an out-of-range index yields
        // null.
        return FillType.lookupIndex(g$getIndex());
    }

    /**
     * Get value as string
     * @return the string representation of the selected value. 
     *         Returns null when no value is selected
     */
    public final String getStringVal()
    {
       FillType v = getVal();
	   return v == null ? null : v.toString();
    }
    
    /*
     * total number of labels (one per enumeration value)
     */
    public final int g$getNumberOfLabels()
    {
        return FillType.getAll().length;
    }
    
    /*
     * Return description of enumeration value by index
     * (in order of definition).
     */
    public final String g$getLabel(int i)
    {
        // Shows the description rather than the label, unlike FillTypeColumn.
        return FillType.getAll()[i].getDescr();
    }

    /** create new field
     * @param alias name of field
     * @param val value of field
     */
    public static FillTypeField create
            (
            String alias,
            FillType val
            )
    {
        FillTypeField f = new FillTypeField();
        f.setAlias(alias);
        f.setVal(val);
        return f;
    }
}
