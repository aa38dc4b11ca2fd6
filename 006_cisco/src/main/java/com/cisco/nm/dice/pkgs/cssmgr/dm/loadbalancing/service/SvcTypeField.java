package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service;

import com.cisco.nm.uid.base.EnumFieldBD;

/**
 * This class represents the 'SvcTypeField' type.
 */
public
    class SvcTypeField extends EnumFieldBD
{
    /**
     * Set the value of this field.
     */
    public final SvcType
    setVal
       ( SvcType v )
    {
        // The previous value is read first so the caller gets it back.
        SvcType ov = getVal();
        g$setBaseVal_FromImpl( v );
        return ov;
    }

    /**
     * Get the value of this field.
     */
    public final SvcType
    getVal
        ()
    {
        return SvcType.lookupIndex( g$getIndex() );
    }
    
    public final String
    getStringVal
        ()
    {
        SvcType v = getVal();
        // This is null when no valid index is stored.
        return ( v == null ? null : v.toString() );
    }
    
    /**
     * Get the number of labels.
     */
    public final int
    g$getNumberOfLabels
        ()
    {
        return SvcType.getAll().length;
    }

    /**
     * Get an indexed label.
     */
    public final String
    g$getLabel
       ( int index )
    {
        // This returns the description rather than the label, unlike SvcTypeColumn.
        return SvcType.getAll()[ index ].getDescr();
    }

    public static SvcTypeField
    create
    ( String aliasName, SvcType value )
    {
        SvcTypeField f = new SvcTypeField();
        f.setAlias( aliasName );
        f.setVal( value );

        return f;
    }
}

// SvcTypeField
