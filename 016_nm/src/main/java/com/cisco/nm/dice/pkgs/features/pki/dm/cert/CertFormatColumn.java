/*
 * Adapts an EnumColumnBD table column to CertFormat constants. Writes pass the constant to the
 * base class, and reads map the stored Integer back through CertFormat.lookupIndex, treating it as
 * a position in getAll().
 */
package com.cisco.nm.dice.pkgs.features.pki.dm.cert;

import com.cisco.nm.uid.base.EnumColumnBD;

/**
 *  CertFormatColumn
 */
public class CertFormatColumn
    extends EnumColumnBD
{
    public CertFormat appVal(CertFormat v)
    {
        g$appBaseVal_FromImpl(v);
        return v;
    }

    public CertFormat addVal(int row, CertFormat v)
    {
        g$addBaseVal_FromImpl(row, v);
        return v;
    }

    public CertFormat removeVal(int row)
    {
        CertFormat ov = getVal(row);
        baseRemoveVal(row);
        return ov;
    }

    public CertFormat setVal(int row, CertFormat v)
    {
        CertFormat ov = getVal(row);
        g$setBaseVal_FromImpl(row, v);
        return ov;
    }

    public CertFormat getVal(int row)
    {
        // A null or out-of-range stored index gives null rather than an exception.
        return CertFormat.lookupIndex((Integer) baseGetVal(row));
    }

    public int g$getNumberOfLabels()
    {
        return CertFormat.getAll().length;
    }

    public String g$getLabel(int i)
    {
        // Lists PEM, DER, PKCS12 and PKCS7 in _All order. getAll is read on each call, so later
        // extensions also appear.
        return CertFormat.getAll()[i].getLabel();
    }

    public static CertFormatColumn create(String alias)
    {
        CertFormatColumn c = new CertFormatColumn();
        c.setAlias(alias);
        return c;
    }
}
