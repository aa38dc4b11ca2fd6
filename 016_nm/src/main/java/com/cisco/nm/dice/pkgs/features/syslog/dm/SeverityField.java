/*
 * Wraps the `Severity` enumeration as a UI enum field: the base class stores an index, and
 * `getVal` maps it back through `Severity.lookupIndex`. Label count and label text come from
 * `Severity.getAll()`, so label `i` is the description of the `i`-th severity.
 */
package com.cisco.nm.dice.pkgs.features.syslog.dm;

import com.cisco.nm.uid.base.EnumFieldBD;

public class SeverityField extends EnumFieldBD
{
    /**
     * Returns the value held before the call, so callers can detect or undo a change.
     */
    public final Severity setVal(final Severity v)  { final Severity ov=getVal(); g$setBaseVal_FromImpl(v); return ov; }
    public final Severity getVal()                  { return Severity.lookupIndex(g$getIndex()); }
    public final String getStringVal()              { final Severity v=getVal(); return (v==null? null:v.toString()); }

    public final int    g$getNumberOfLabels()       { return Severity.getAll().length; }
    public final String g$getLabel(final int i)     { return Severity.getAll()[i].getDescr(); }

    /**
     * Sets the alias before the value, so the field is labelled when it first holds data.
     */
    public static SeverityField create(final String alias, final Severity value)
    { final SeverityField f= new SeverityField(); f.setAlias(alias); f.setVal(value); return f; }
}
