/*
 * Single-value form field for AnchorType: the chosen value is read back as an index through
 * g$getIndex and mapped with lookupIndex, and the labels shown are the enumeration descriptions
 * rather than the labels.
 */
package com.cisco.nm.uid.base;

public class AnchorTypeField extends EnumFieldBD {

    public final AnchorType setVal(AnchorType v)          { AnchorType ov = getVal(); g$setBaseVal_FromImpl(v); return ov; } 
    public final AnchorType getVal()                      { return AnchorType.lookupIndex(g$getIndex()); } 
    /**
     * Null when no valid index is set.
     */
    public final String getStringVal()                    { AnchorType v = getVal(); return v == null ? null : v.toString(); }


    public final int g$getNumberOfLabels()                { return AnchorType.getAll().length;         }
    public final String g$getLabel(int index)             { return AnchorType.getAll()[index].getDescr(); }

    public static AnchorTypeField create(String alias, AnchorType value) {
	AnchorTypeField f = new AnchorTypeField();
	f.setAlias(alias);
	f.setVal(value);
	return f;
    }

}
