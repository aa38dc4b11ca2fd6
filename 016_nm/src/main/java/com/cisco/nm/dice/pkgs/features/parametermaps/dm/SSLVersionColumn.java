/*
 * Adapts the generic enum column base to SSLVersion: each row stores an element index, which
 * getVal turns back into an SSLVersion through SSLVersion.lookupIndex, and the mutators return
 * either the value passed in or the row's previous element.
 */
package com.cisco.nm.dice.pkgs.features.parametermaps.dm;

import com.cisco.nm.uid.base.EnumColumnBD;

/** column implementation for SSLVersion-typed columns */
public class SSLVersionColumn
    extends EnumColumnBD
{

    public SSLVersion appVal (SSLVersion v)
    {
        g$appBaseVal_FromImpl(v);
        return v;
    }

    public SSLVersion addVal (int row, SSLVersion v)
    {
        g$addBaseVal_FromImpl(row, v);
        return v;
    }

    public SSLVersion removeVal (int row)
    {
	// Read before the removal so the old element can still be returned.
	SSLVersion ov = getVal (row);
	baseRemoveVal (row);
	return ov;
    }

    public SSLVersion setVal (int row, SSLVersion v)
    {
        SSLVersion ov = getVal (row);
        g$setBaseVal_FromImpl(row, v);
        return ov;
    }

    // the stored base value is the element index
    public SSLVersion getVal (int row)
    {
        // A null or out-of-range stored index yields null rather than an exception.
        return SSLVersion.lookupIndex ((Integer)baseGetVal (row));
    }


    public int g$getNumberOfLabels()
    {
        return SSLVersion.getAll ().length;
    }

    public String g$getLabel (int i)
    {
        return SSLVersion.getAll () [i].getLabel ();
    }

/** create a column of this type with the given alias */
public static SSLVersionColumn create (String alias)
{
    SSLVersionColumn c = new SSLVersionColumn ();
    c.setAlias (alias);
    return c;
}
}
