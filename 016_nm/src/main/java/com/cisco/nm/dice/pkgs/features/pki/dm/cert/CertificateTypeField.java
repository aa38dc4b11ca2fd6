/*
 * Single field holding one CertificateType, kept by the base as an index and resolved back through
 * lookupIndex. The choices it offers come from the descriptions.
 */
package com.cisco.nm.dice.pkgs.features.pki.dm.cert;

public class CertificateTypeField extends com.cisco.nm.uid.base.EnumFieldBD
{
    public final CertificateType setVal(CertificateType v)
    {
        CertificateType ov = getVal();
        g$setBaseVal_FromImpl(v); return ov;
    }
    public final CertificateType getVal()
    {
         // Null when the field has no index or the index lies outside _All.
         return CertificateType.lookupIndex(g$getIndex());
    }
    public final String getStringVal()
    {
         CertificateType v = getVal();
         return (v != null)?v.toString():null;
    }

    public final int g$getNumberOfLabels()
    {
      return CertificateType.getAll().length;
    }

    public final String g$getLabel(int i)
    {
      return CertificateType.getAll()[i].getDescr();
    }


    static public CertificateTypeField create(String alias, CertificateType value)
    {
          CertificateTypeField f;

          f = new CertificateTypeField();
          f.setAlias(alias);
          // Sets the initial entry immediately after the alias, so a new field starts holding the
          // given type.
          f.setVal(value);
          return f;
    }

}
