package com.cisco.nm.dice.pkgs.features.licensing.cli;

import com.cisco.nm.uid.base.EnumColumnBD;

/**
Column used to hold {@link Protocol} values.
 */
public class ProtocolColumn extends EnumColumnBD
{
    public Protocol appVal(final Protocol v)
    {
        // Adds at the end of the column and returns the same value it was given, so the call can
        // be chained.
        g$appBaseVal_FromImpl(v); return v;
    }
    public Protocol addVal(final int row, final Protocol v)
    {
        g$addBaseVal_FromImpl(row, v); return v;
    }
    public Protocol removeVal(final int row)
    {
        // The old value is read before the removal, because after baseRemoveVal the row no longer
        // holds it.
        final Protocol ov = getVal(row);
        baseRemoveVal(row);
        return ov;
    }
    public Protocol setVal(final int row, final Protocol v)
    {
        // The previous value is captured first so the caller gets back what was replaced.
        final Protocol ov = getVal(row);
        g$setBaseVal_FromImpl(row, v);
        return ov;
    }
    public Protocol getVal(final int row)
    {
        // The base column stores an Integer index, and lookupIndex turns it back into a Protocol.
        return Protocol.lookupIndex((java.lang.Integer) baseGetVal(row));
    }

    /**
    Returns number of labels enumerated by {@link Protocol}
     */
    public int g$getNumberOfLabels()
    {
        return Protocol.getAll().length;
    }

    /**
    Returns the i'th label in {@link Protocol}
    @param i The offset into {@link Protocol}
     */
    public java.lang.String g$getLabel(final int i)
    {
        // Column labels use getLabel, while ProtocolField uses getDescr, so a column and a field
        // can show different text for the same value.
        return Protocol.getAll()[i].getLabel();
    }
    public static ProtocolColumn create(String alias)
    {
        final ProtocolColumn c = new ProtocolColumn();
        c.setAlias(alias);
        return c;
    }
}
