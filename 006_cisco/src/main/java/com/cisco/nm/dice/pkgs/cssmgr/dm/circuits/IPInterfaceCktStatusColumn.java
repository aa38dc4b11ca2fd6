package com.cisco.nm.dice.pkgs.cssmgr.dm.circuits;

import com.cisco.nm.uid.base.EnumColumnBD;

/**
 * column class for the data type 'IPInterfaceCktStatus'.
 */
public  class IPInterfaceCktStatusColumn extends EnumColumnBD {
    
    /** Implements the interface of a ScalarColumn  */
    public IPInterfaceCktStatus appVal(IPInterfaceCktStatus v) {
    // Returns the argument, as appending replaces no previous value.
    this.g$appBaseVal_FromImpl(v);
    return v;
    }
    

    /** Implements the interface of a ScalarColumn */
    public IPInterfaceCktStatus addVal(int row, IPInterfaceCktStatus v) {
    this.g$addBaseVal_FromImpl(row, v);
    return v;
    }
    

    /** Implements the interface of a ScalarColumn  */
    public IPInterfaceCktStatus removeVal(int row) {
    // Read before removal so the removed element can be returned.
    IPInterfaceCktStatus ov = getVal(row);
    baseRemoveVal(row);
    return ov;
    }
    

    /** Implements the interface of a ScalarColumn  */
    public IPInterfaceCktStatus setVal(int row, IPInterfaceCktStatus v) {
    // Returns the element that was replaced, not v.
    IPInterfaceCktStatus ov = getVal(row);
    this.g$setBaseVal_FromImpl(row, v);
    return ov;
    }
    

    /** Implements the interface of a ScalarColumn  */
    public IPInterfaceCktStatus getVal(int row) {
    // The stored Integer is an index into getAll(), not the enumeration value. An unset or
    // out-of-range entry gives null.
    Integer v = (Integer) baseGetVal(row);
    return IPInterfaceCktStatus.lookupIndex(v);
    }
    

    /** Implements the interface of a ScalarColumn  */
    public int g$getNumberOfLabels() {
    return IPInterfaceCktStatus.getAll().length;
    }

    
    /** Implements the interface of a ScalarColumn  */
    public String g$getLabel(int i) {
    // The column lists labels such as "noCircuit", while the field class lists descriptions.
    return IPInterfaceCktStatus.getAll()[i].getLabel();
    }

    
    public static IPInterfaceCktStatusColumn create(String alias) {
    IPInterfaceCktStatusColumn c = new IPInterfaceCktStatusColumn();
    c.setAlias(alias);
    return c;
    }
}
