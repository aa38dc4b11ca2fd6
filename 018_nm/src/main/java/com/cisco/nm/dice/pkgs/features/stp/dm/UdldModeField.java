package com.cisco.nm.dice.pkgs.features.stp.dm;

import com.cisco.nm.uid.base.EnumFieldBD;

/**
 * Represents a UdldMode enumerated field. An instance of this class is a wrapper
 * for an UdldMode enumerated value that can be set and retrieved.
 */
public class UdldModeField extends EnumFieldBD {

    /**
     * Constructor.
     */
    public UdldModeField() {}

    /**
     * Sets the underlying UdldMode and returns the original value.
     * @param v The UdldMode to set
     */
    public final UdldMode setVal(UdldMode v){
        // The old value is read before the set so that it can be returned.
        UdldMode ov = getVal();
        g$setBaseVal_FromImpl(v);
        return ov;
    }

    /**
     * Gets the underlying UdldMode
     */
    public final UdldMode getVal(){
        // The value is resolved from the stored index. A null or out-of-range index gives null.
        return( UdldMode.lookupIndex(g$getIndex()) );
    }

    public final String getStringVal(){
        final UdldMode v = getVal();
        return( v == null ? null : v.toString() );
    }

    //-------------------------------------------------------------------------
    // Implementation of abstract methods.
    //-------------------------------------------------------------------------

    public final int g$getNumberOfLabels(){
        return( UdldMode.getAll().length );
    }

    public final String g$getLabel(int i){
        // Descriptions, not labels, are shown. For example, i = 2 gives "Aggressive". i must lie
        // within 0 to g$getNumberOfLabels() - 1.
        return( UdldMode.getAll()[i].getDescr() );
    }

    /**
     * Creates an instance of this class, sets its alias and value and
     * returns the instance.
     */
    public static UdldModeField create(String alias, UdldMode value){
        UdldModeField f = new UdldModeField();
        f.setAlias(alias);
        f.setVal(value);
        return f;
    }

}
