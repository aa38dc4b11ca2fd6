/*
 * Defines a fixed set of service-type constants, each holding an int value, a label and a
 * description, with lookups by value, label or position in `_All`. The constants pass the shared
 * `_ValueMap` to the superclass constructor. The label map is built lazily from `_All` on the
 * first label lookup or extension. `extendWith` can add constants at run time, updating both maps
 * and replacing `_All`.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final
    class SvcType extends DescrBase
{
    static final long serialVersionUID = -4763238605719389509L;

    /**
     * Static initializers run in textual order, so this map must be created here, before the
     * constants below that pass it to their constructor.
     */
    private static Map _ValueMap = new HashMap();
    /**
     * Left null because `_All` is still null at this point; it is built on first use instead.
     */
    private static Map _LabelMap = null;

    /**
     * Used only by `extendWith`, which sets the fields directly and registers the instance in
     * `_ValueMap` itself.
     */
    private SvcType
       ()
    {}

    private SvcType
       ( int value, String aLabel, String aDescr )
    {
        super( _ValueMap, value, aLabel, aDescr );
    }

    public static void
    extendWith
       ( int[] values, String[] labels, String[] descrs )
        throws Exception
    {
        if ( _LabelMap == null ) {
            _LabelMap = constructLabelMap( _All );
        }
        // Sized for the case where every label is new; trimmed to `dst` at the end.
        SvcType[] tmp = new SvcType[ _All.length + labels.length ];
        System.arraycopy( _All, 0, tmp, 0, _All.length );
        int dst = _All.length;

        // A label with no matching entry in `values` takes the previous value plus one. For
        // example, after `transparentCache` (12), `values={20}` with `labels={"a","b"}` gives a=20
        // and b=21.
        int value = _All[ _All.length - 1 ]._value;
        for ( int i = 0; i < labels.length; i++ ) {
            String label = labels[ i ];
            if ( i < values.length ) {
                value = values[ i ];
            }
            else {
                value++;
            }
            SvcType e = new SvcType();
            e._value = value;
            e._label = label;
            // The index is the current size of the value map.
            e._index = _ValueMap.size();
            if ( i < descrs.length ) {
                e._descr = descrs[ i ];
            }

            // A value already present with the same label is skipped without being appended. The
            // same value with a different label throws. Entries added earlier in this call stay in
            // both maps, but `_All` is not replaced.
            Object o = _ValueMap.get( new Integer( value ) );
            if ( o != null ) {
                if ( ! ((SvcType) o)._label.equals( label ) ) {
                    throw new Exception(
                       "inconsistent enumeration extension " +
                       e.toAsn1String() );
                }
            }
            else {
                // A new value whose label is already taken also throws.
                if ( _LabelMap.get( label ) == null ) {
                    _LabelMap.put( label, e );
                    _ValueMap.put( new Integer( value ), e );
                    tmp[ dst++ ] = e;
                }
                else {
                    throw new Exception(
                       "label of enumeration " +
                       e.toAsn1String() + " already defined" );
                }
            }
        }

        // Trims the copy to the entries actually added, so skipped duplicates leave no null slots.
        _All = new SvcType[ dst ];
        System.arraycopy( tmp, 0, _All, 0, dst );
    }

    protected Base
    lookup
       ( int value )
    {
        return (Base) _ValueMap.get( new Integer( value ) );
    }

    protected Base
    lookup
       ( String aLabel )
    {
        return lookupEnum( aLabel );
    }

    public static SvcType
    lookupEnum
       ( String aLabel )
    {
		// Builds the label map only when first needed, after `_All` has been initialized.
		if ( _LabelMap == null ) {
            _LabelMap = constructLabelMap( _All );
        }
        return (SvcType) _LabelMap.get( aLabel );
    }

    public static SvcType
    lookupEnum
       ( int value )
    {
        return (SvcType) _ValueMap.get( new Integer( value ) );
    }

    public static String
    lookupLabel
       ( int value )
    {
        Object o = _ValueMap.get( new Integer( value ) );
        // An unknown value, such as 99, yields "SvcType(99)" rather than null.
        return ( o == null
                 ? "SvcType(" + value + ")"
                 : ((SvcType) o)._label );
    }

    /**
     * Returns the constant at that position in `_All`, or null for a null or out-of-range index.
     * The column and field classes use this to turn stored indexes back into constants.
     */
    public static SvcType
    lookupIndex
       ( Integer index )
    {
        if ( index != null ) {
            int i = index.intValue();
            if ( 0 <= i && i < _All.length ) {
                return _All[i];
            }
        }
        return null;
    }

    public static SvcType[]
    getAll
        ()
    {
        return _All;
    }

    public static String
    toAsn1Syntax
        ()
    {
        return Base.toAsn1Syntax( _All );
    }

    /**
     * Values run from 0 to 12 in declaration order, matching the positions in `_All`.
     */
    public static final int local_Val = 0;
    public static final SvcType local = new SvcType(
 local_Val,
 "local",
 "Local" );
    public static final int nciDirectReturn_Val = 1;
    public static final SvcType nciDirectReturn = new SvcType(
 nciDirectReturn_Val,
 "nciDirectReturn",
 "Nci Direct Return" );
    public static final int nciInfoOnly_Val = 2;
    public static final SvcType nciInfoOnly = new SvcType(
 nciInfoOnly_Val,
 "nciInfoOnly",
 "Nci Info Only" );
    public static final int proxyCache_Val = 3;
    public static final SvcType proxyCache = new SvcType(
 proxyCache_Val,
 "proxyCache",
 "Proxy Cache" );
    public static final int redirect_Val = 4;
    public static final SvcType redirect = new SvcType(
 redirect_Val,
 "redirect",
 "Redirect" );
    public static final int redundancyUp_Val = 5;
    public static final SvcType redundancyUp = new SvcType(
 redundancyUp_Val,
 "redundancyUp",
 "Redundancy Up" );
    public static final int repCacheRedir_Val = 6;
    public static final SvcType repCacheRedir = new SvcType(
 repCacheRedir_Val,
 "repCacheRedir",
 "Rep Cache Redir" );
    public static final int repStore_Val = 7;
    public static final SvcType repStore = new SvcType(
 repStore_Val,
 "repStore",
 "Rep Store" );
    public static final int repStoreRedir_Val = 8;
    public static final SvcType repStoreRedir = new SvcType(
 repStoreRedir_Val,
 "repStoreRedir",
 "Rep Store Redir" );
    public static final int sslAccel_Val = 9;
    public static final SvcType sslAccel = new SvcType(
 sslAccel_Val,
 "sslAccel",
 "SSL Accel" );
    public static final int sslAccelBackend_Val = 10;
    public static final SvcType sslAccelBackend = new SvcType(
 sslAccelBackend_Val,
 "sslAccelBackend",
 "SSL Accel Backend" );
    public static final int sslInit_Val = 11;
    public static final SvcType sslInit = new SvcType(
 sslInit_Val,
 "sslInit",
 "SSL Init" );
    public static final int transparentCache_Val = 12;
    public static final SvcType transparentCache = new SvcType(
 transparentCache_Val,
 "transparentCache",
 "Transparent Cache" );

    /**
     * Must follow the constants so that they already exist when the array is filled. `extendWith`
     * replaces this array.
     */
    private static SvcType[] _All = new SvcType[] {
 local,
 nciDirectReturn,
 nciInfoOnly,
 proxyCache,
 redirect,
 redundancyUp,
 repCacheRedir,
 repStore,
 repStoreRedir,
 sslAccel,
 sslAccelBackend,
 sslInit,
 transparentCache
 };
}

// SvcType
