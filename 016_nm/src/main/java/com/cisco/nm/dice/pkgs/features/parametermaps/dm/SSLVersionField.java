/*
 * Holds one SSLVersion as an index in the enum field base, converting it back with
 * SSLVersion.lookupIndex and offering the element descriptions as choice labels.
 */
package com.cisco.nm.dice.pkgs.features.parametermaps.dm;

import com.cisco.nm.uid.base.EnumFieldBD;

/** field implementation for SSLVersion-typed fields */
public class SSLVersionField
    extends EnumFieldBD
{

    public final SSLVersion setVal (SSLVersion v)
    {
        SSLVersion ov = getVal ();
        g$setBaseVal_FromImpl(v);
        return ov;
    }

    public final SSLVersion getVal ()
    {
        return SSLVersion.lookupIndex (g$getIndex ());
    }

    public final String getStringVal ()
    {
        SSLVersion v = getVal ();
        // Null when the stored index matches no element.
        return v == null? null: v.toString ();
    }

    public final int g$getNumberOfLabels()
    {
        return SSLVersion.getAll ().length;
    }

    public final String g$getLabel (int i)
    {
        // Uses the description, so element all shows as "All", while the column shows the label
        // "all".
        return SSLVersion.getAll () [i].getDescr ();
    }

/** create a field of this type with an initial value and the given alias */
public static SSLVersionField create (String alias, SSLVersion value)
{
    SSLVersionField f = new SSLVersionField ();
    f.setAlias (alias);
    f.setVal (value);
    return f;
}
}
