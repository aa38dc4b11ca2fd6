/*
 * Wraps a single PredictorType value in the generic enumeration field, converting between the
 * stored index and the constant through PredictorType.lookupIndex.
 */
package com.cisco.nm.dice.pkgs.features.serverfarm.dm;

import com.cisco.nm.uid.base.EnumFieldBD;

public class PredictorTypeField extends EnumFieldBD {
    
    /**
     * Returns the value held before the change, read through getVal first.
     */
    public final PredictorType setVal(PredictorType v) { PredictorType ov=getVal();  this.g$setBaseVal_FromImpl(v);   return ov; }
    public final PredictorType getVal() { return PredictorType.lookupIndex(g$getIndex()); }
    public final String getStringVal() { PredictorType v=getVal(); return (v==null)?null:v.toString(); }
    public final int g$getNumberOfLabels() { return PredictorType.getAll().length; }
    /**
     * Shows descriptions such as Least Connections, whereas the column shows labels.
     */
    public final String g$getLabel(int i) { return PredictorType.getAll()[i].getDescr(); }

    public static PredictorTypeField create(String alias, PredictorType v) {
        PredictorTypeField f=new PredictorTypeField();
        f.setAlias(alias);
        f.setVal(v);
        return f;
    }
}
