package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service;

import com.cisco.nm.uid.base.EnumColumnBD;

/**
 * This class represents the 'SvcTypeColumn' type.
 */
public
    class SvcTypeColumn extends EnumColumnBD
{
    /**
     * Append a value to the end of the column.
     */
    public SvcType
    appVal
       ( SvcType v )
    {
        // Returns the argument so the call can be chained.
        g$appBaseVal_FromImpl( v );
        return v;
    }

    /**
     * Add a value to the column in the specified row.
     */
    public SvcType
    addVal
       ( int i, SvcType v )
    {
        g$addBaseVal_FromImpl( i, v );
        return v;
    }
    
    /**
     * Remove the value in the specified row from the column.
     */
    public SvcType
    removeVal
       ( int i )
    {
        // The old value is read before removal so it can be returned.
        SvcType ov = getVal( i );
        baseRemoveVal( i );
        return ov;
    }
    
    /**
     * Set the value in the specified row of the column.
     */
    public SvcType
    setVal
       ( int i, SvcType v )
    {
        SvcType ov = getVal( i );
        g$setBaseVal_FromImpl( i, v );
        return ov;
    }
    
    /**
     * Get the value in the specified row of the column.
     */
    public SvcType
    getVal
       ( int i )
    {
        // The stored base value is an Integer index into SvcType.getAll(). A missing or
        // out-of-range index yields null.
        return SvcType.lookupIndex( (Integer) baseGetVal( i ) );
    }
    
    /**
     * Get the number of labels.
     */
    public int
    g$getNumberOfLabels
        ()
    {
        return SvcType.getAll().length;
    }

    /**
     * Get an indexed label.
     */
    public String
    g$getLabel
       ( int index )
    {
        // This gives the short label, while SvcTypeField gives the description. An index outside
        // the array throws.
        return SvcType.getAll()[ index ].getLabel();
    }

    public static SvcTypeColumn
    create
    ( String aliasName )
    {
        SvcTypeColumn c = new SvcTypeColumn();
        c.setAlias( aliasName );

        return c;
    }
}

// SvcTypeColumn
