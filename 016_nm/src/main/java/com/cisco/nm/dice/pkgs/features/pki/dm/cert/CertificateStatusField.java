/*
 * Single typed field holding one CertificateStatus, stored by the base as an index and mapped back
 * through lookupIndex. The choices it offers are the descriptions, such as Valid, not the labels.
 */
package com.cisco.nm.dice.pkgs.features.pki.dm.cert;

public class CertificateStatusField extends com.cisco.nm.uid.base.EnumFieldBD
{
    public final CertificateStatus setVal(CertificateStatus v)
    {
        CertificateStatus ov = getVal();
        g$setBaseVal_FromImpl(v); return ov;
    }
    public final CertificateStatus getVal()
    {
         // Null when no index is set or the index is outside _All.
         return CertificateStatus.lookupIndex(g$getIndex());
    }
    public final String getStringVal()
    {
         CertificateStatus v = getVal();
         return (v != null)?v.toString():null;
    }

    public final int g$getNumberOfLabels()
    {
      return CertificateStatus.getAll().length;
    }

    public final String g$getLabel(int i)
    {
      return CertificateStatus.getAll()[i].getDescr();
    }


    static public CertificateStatusField create(String alias, CertificateStatus value)
    {
          CertificateStatusField f;

          f = new CertificateStatusField();
          f.setAlias(alias);
          // Sets the initial entry right after the alias, so the field starts with the given
          // status.
          f.setVal(value);
          return f;
    }

}
