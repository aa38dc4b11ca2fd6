/*
 * Wraps an enumerated field so callers read and write Protocol values instead of raw indexes.
 * getVal maps the stored index back through Protocol.lookupIndex, and the label methods pass
 * Protocol.getAll() entries to the base field.
 */
package com.cisco.nm.dice.pkgs.features.licensing.cli;

import com.cisco.nm.uid.base.EnumFieldBD;

/**
Field used to hold {@link Protocol} values.
 */
public class ProtocolField extends EnumFieldBD
{
    /**
     * Reads the current value before storing the new one, so the caller gets back the value that
     * was replaced.
     */
    public final Protocol setVal(final Protocol v)
    {
        final Protocol ov = getVal();
        g$setBaseVal_FromImpl(v);
        return ov;
    }
    public final Protocol getVal()
    {
        return Protocol.lookupIndex(g$getIndex());
    }
    public final java.lang.String getStringVal()
    {
        final Protocol v = getVal();
        return v == null ? null : v.toString();
    }
    public final int g$getNumberOfLabels()
    {
        return Protocol.getAll().length;
    }
    public final java.lang.String g$getLabel(final int i)
    {
        // Labels come from getDescr, not getLabel.
        return Protocol.getAll()[i].getDescr();
    }
    public static ProtocolField create(String alias, Protocol value)
    {
        final ProtocolField f = new ProtocolField();
        f.setAlias(alias);
        f.setVal(value);
        return f;
    }
}
