/*
 * Holds one CertChainStatusImage choice on an EnumFieldBD. It reads the choice back by index
 * through lookupIndex and offers each constant's description as the choice text.
 */
package com.cisco.nm.dice.pkgs.features.pki.dm.cert;

import com.cisco.nm.uid.base.EnumFieldBD;

/**
 *  CertChainStatusImageField
 */
public class CertChainStatusImageField
    extends EnumFieldBD
{
    public final CertChainStatusImage setVal(CertChainStatusImage v) {
        CertChainStatusImage ov = getVal();
        g$setBaseVal_FromImpl(v);
        return ov;
    }

    public final CertChainStatusImage getVal()
    {
        return CertChainStatusImage.lookupIndex(g$getIndex());
    }

    /**
     * Null when the stored index matches no constant.
     */
    public final String getStringVal() {
        CertChainStatusImage v = getVal();
        return (v == null ? null : v.toString());
    }

    public final int g$getNumberOfLabels()
    {
        return CertChainStatusImage.getAll().length;
    }

    /**
     * Uses getDescr, so the choices are the image file names, such as cert_chain_complete.gif, not
     * the labels.
     */
    public final String g$getLabel(int i)
    {
        return CertChainStatusImage.getAll()[i].getDescr();
    }

    public static CertChainStatusImageField create(String alias, CertChainStatusImage value) {
        CertChainStatusImageField f = new CertChainStatusImageField();
        f.setAlias(alias);
        f.setVal(value);
        return f;
    }
}
