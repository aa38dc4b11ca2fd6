/*
 * Single field holding one CertificateStatusImage, kept by the base as an index and resolved back
 * through lookupIndex. Its offered choices are the descriptions, which for this type are image
 * file names such as certificate_valid.gif.
 */
package com.cisco.nm.dice.pkgs.features.pki.dm.cert;

public class CertificateStatusImageField extends com.cisco.nm.uid.base.EnumFieldBD
{
    public final CertificateStatusImage setVal(CertificateStatusImage v)
    {
        CertificateStatusImage ov = getVal();
        g$setBaseVal_FromImpl(v); return ov;
    }
    public final CertificateStatusImage getVal()
    {
         // Gives null when no index is stored or the index lies outside the current _All array.
         return CertificateStatusImage.lookupIndex(g$getIndex());
    }
    public final String getStringVal()
    {
         CertificateStatusImage v = getVal();
         return (v != null)?v.toString():null;
    }

    public final int g$getNumberOfLabels()
    {
      return CertificateStatusImage.getAll().length;
    }

    public final String g$getLabel(int i)
    {
      return CertificateStatusImage.getAll()[i].getDescr();
    }


    static public CertificateStatusImageField create(String alias, CertificateStatusImage value)
    {
          CertificateStatusImageField f;

          f = new CertificateStatusImageField();
          f.setAlias(alias);
          // Sets the initial entry immediately after the alias, so a new field starts out holding
          // the given image status.
          f.setVal(value);
          return f;
    }

}
