package com.cisco.nm.dice.pkgs.cssmgr.dm.circuits;

import com.cisco.nm.uid.base.EnumFieldBD;

/**
 * field class for the data type 'IPInterfaceCktStatus'.
 */
public class IPInterfaceCktStatusField extends EnumFieldBD {
    
    /** basic features */
    public final IPInterfaceCktStatus setVal(IPInterfaceCktStatus v) {
    // Read before the write so the previous value can be returned.
    IPInterfaceCktStatus ov = getVal();
    this.g$setBaseVal_FromImpl(v);
    return ov;
    }
    
    /** basic features */
    public final IPInterfaceCktStatus getVal() {
    // Null when the stored index is unset or outside getAll().
    return IPInterfaceCktStatus.lookupIndex(this.g$getIndex());
    }
    
    /** Returns the value as a string, or null if unset. */
    public final String getStringVal() {
    IPInterfaceCktStatus v = getVal();
    return v == null ? null : v.toString();
    }
    
    
    /** base class callback */
    public final int g$getNumberOfLabels() {
    return IPInterfaceCktStatus.getAll().length;
    }

    
    /** base class callback */
    public final String g$getLabel(int i) {
    // Description such as "No Circuit", whereas the column class uses the label.
    return IPInterfaceCktStatus.getAll()[i].getDescr();
    }

    
    public static IPInterfaceCktStatusField create(String alias, 
                                                                IPInterfaceCktStatus value) {
    IPInterfaceCktStatusField f = new IPInterfaceCktStatusField();
    f.setAlias(alias);
    // The previous value that setVal returns is ignored.
    f.setVal(value);
    return f;
    }
}
