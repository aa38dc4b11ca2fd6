/*
 * Table column of AnchorType values: getVal reads each cell as an Integer index into
 * AnchorType.getAll() and maps it back through lookupIndex, while writes go through the generic
 * base-value methods. The labels offered for editing are the enumeration labels.
 */
package com.cisco.nm.uid.base;

public class AnchorTypeColumn extends EnumColumnBD {

    public AnchorType appVal(AnchorType value)                { g$appBaseVal_FromImpl(value); return value; }
    public AnchorType  addVal(int row, AnchorType value)      { g$addBaseVal_FromImpl(row, value); return value; }
    /**
     * Reads the old value before overwriting it so that it can be returned.
     */
    public AnchorType  setVal(int row, AnchorType value)      { AnchorType ov = getVal(row); g$setBaseVal_FromImpl(row, value); return ov; }
    public AnchorType  getVal(int row)                        { return AnchorType.lookupIndex((Integer) baseGetVal(row)); }
    public AnchorType  removeVal(int row)                     { AnchorType ov = getVal(row); baseRemoveVal(row); return ov; } 


    public int g$getNumberOfLabels()      { return AnchorType.getAll().length; }
    public String g$getLabel(int index)   { return AnchorType.getAll()[index].getLabel(); }

    public static AnchorTypeColumn create(String alias) {
	AnchorTypeColumn c = new AnchorTypeColumn();
	c.setAlias(alias);
	return c;
    }

}
