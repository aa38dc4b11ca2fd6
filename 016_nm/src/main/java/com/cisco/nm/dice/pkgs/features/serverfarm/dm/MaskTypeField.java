/*
 * Wraps a single MaskType value in the generic enumeration field, converting between the stored
 * index and the constant through MaskType.lookupIndex.
 */
package com.cisco.nm.dice.pkgs.features.serverfarm.dm;

import com.cisco.nm.uid.base.EnumFieldBD;

public class MaskTypeField extends EnumFieldBD {
    
    public final MaskType setVal(MaskType v) { MaskType ov=getVal();  this.g$setBaseVal_FromImpl(v);   return ov; }
    public final MaskType getVal() { return MaskType.lookupIndex(g$getIndex()); }
    public final String getStringVal() { MaskType v=getVal(); return (v==null)?null:v.toString(); }
    public final int g$getNumberOfLabels() { return MaskType.getAll().length; }
    /**
     * Unlike the column, shows descriptions such as None rather than labels.
     */
    public final String g$getLabel(int i) { return MaskType.getAll()[i].getDescr(); }

    public static MaskTypeField create(String alias, MaskType v) {
        MaskTypeField f=new MaskTypeField();
        f.setAlias(alias);
        f.setVal(v);
        return f;
    }
}
