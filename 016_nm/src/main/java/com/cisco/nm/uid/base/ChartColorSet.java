/*
 * Set of ChartColor values held as keys of _elemTab, alongside the color array taken from getAll
 * at construction; incl and excl return the set, so calls can be chained.
 */
package com.cisco.nm.uid.base;

/** Enumerated BitString Data Slot

*/
public final class ChartColorSet extends com.cisco.nm.util.enum_.SetBase
{
    public ChartColorSet( )
    {
        _all = ChartColor.getAll( );
    }

    public ChartColorSet incl( ChartColor v )
    {
        _elemTab.put( v, Boolean.TRUE );
        return this;
    }

    public ChartColorSet excl( ChartColor v )
    {
        _elemTab.remove( v );
        return this;
    }

    public boolean contains( ChartColor v )
    {
        return _elemTab.containsKey( v );
    }

}
