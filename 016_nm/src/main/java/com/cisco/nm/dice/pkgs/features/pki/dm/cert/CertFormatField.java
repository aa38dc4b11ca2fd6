/*
 * Holds one CertFormat choice on an EnumFieldBD, read back by index through lookupIndex. Choices
 * are shown by description rather than label.
 */
package com.cisco.nm.dice.pkgs.features.pki.dm.cert;

import com.cisco.nm.uid.base.EnumFieldBD;

/**
 *  CertFormatField
 */
public class CertFormatField
    extends EnumFieldBD
{
    /**
     * Captures the old constant before writing so it can be returned. The result is null if the
     * old index matches no constant.
     */
    public final CertFormat setVal(CertFormat v)
    {
        CertFormat ov = getVal();
        g$setBaseVal_FromImpl(v);
        return ov;
    }

    public final CertFormat getVal()
    {
        return CertFormat.lookupIndex(g$getIndex());
    }

    public final String getStringVal()
    {
        CertFormat v = getVal();
        return (v == null ? null : v.toString());
    }

    public final int g$getNumberOfLabels()
    {
        return CertFormat.getAll().length;
    }

    public final String g$getLabel(int i)
    {
        // Gives descriptions such as X.509 PEM or PKCS#12 rather than labels.
        return CertFormat.getAll()[i].getDescr();
    }

    public static CertFormatField create(String alias, CertFormat value)
    {
        CertFormatField f = new CertFormatField();
        f.setAlias(alias);
        f.setVal(value);
        return f;
    }
}
