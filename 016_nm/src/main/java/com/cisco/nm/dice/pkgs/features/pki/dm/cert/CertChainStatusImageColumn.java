/*
 * Adapts an EnumColumnBD table column to CertChainStatusImage constants. Writes hand the constant
 * to the base class. Reads cast the stored value to Integer and map it back through
 * CertChainStatusImage.lookupIndex, so that value is treated as a position in getAll().
 */
package com.cisco.nm.dice.pkgs.features.pki.dm.cert;

import com.cisco.nm.uid.base.EnumColumnBD;

/**
 *  CertChainStatusImageColumn
 */
public class CertChainStatusImageColumn
    extends EnumColumnBD
{
    public CertChainStatusImage appVal(CertChainStatusImage v)
    {
        g$appBaseVal_FromImpl(v);
        return v;
    }

    public CertChainStatusImage addVal(int row, CertChainStatusImage v)
    {
        g$addBaseVal_FromImpl(row, v);
        return v;
    }

    /**
     * Reads the old entry before removing it so it can be returned. The result is null if the
     * stored index matches no constant.
     */
    public CertChainStatusImage removeVal(int row)
    {
        CertChainStatusImage ov = getVal(row);
        baseRemoveVal(row);
        return ov;
    }

    public CertChainStatusImage setVal(int row, CertChainStatusImage v)
    {
        CertChainStatusImage ov = getVal(row);
        g$setBaseVal_FromImpl(row, v);
        return ov;
    }

    public CertChainStatusImage getVal(int row)
    {
        return CertChainStatusImage.lookupIndex((Integer) baseGetVal(row));
    }

    public int g$getNumberOfLabels()
    {
        return CertChainStatusImage.getAll().length;
    }

    /**
     * Offers labels such as ALERT_MINOR, where the field class offers descriptions.
     */
    public String g$getLabel(int i)
    {
        return CertChainStatusImage.getAll()[i].getLabel();
    }

    public static CertChainStatusImageColumn create(String alias)
    {
        CertChainStatusImageColumn c = new CertChainStatusImageColumn();
        c.setAlias(alias);
        return c;
    }
}
