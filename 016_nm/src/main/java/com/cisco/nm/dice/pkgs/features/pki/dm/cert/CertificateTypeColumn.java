/*
 * Table column of CertificateType entries whose base keeps each cell as an Integer index. getVal
 * resolves that index through lookupIndex, so an empty or out-of-range cell reads as null. setVal
 * and removeVal return the previous entry, and appVal and addVal return their argument.
 */
package com.cisco.nm.dice.pkgs.features.pki.dm.cert;

public class CertificateTypeColumn extends com.cisco.nm.uid.base.EnumColumnBD
{
    public CertificateType appVal(CertificateType v)
    {
          g$appBaseVal_FromImpl(v);
          return v;
    }
    public CertificateType addVal(int row,CertificateType v)
    {
          g$addBaseVal_FromImpl(row,v);
          return v;
    }
    public CertificateType removeVal(int row)
    {
          // The previous entry is fetched before the row is removed, so it can still be returned.
          CertificateType ov = getVal(row); super.baseRemoveVal(row);
          return ov;
    }
    public CertificateType setVal(int row,CertificateType v)
    {
          CertificateType ov = getVal(row);
          g$setBaseVal_FromImpl(row,v);
          return ov;
    }
    public CertificateType getVal(int row)
    {
         return CertificateType.lookupIndex((Integer)baseGetVal(row));
    }
    public int  g$getNumberOfLabels()
    {
      return CertificateType.getAll().length;
    }

    public String g$getLabel(int i)
    {
      // Offers the labels; the field class offers descriptions, which for this type are the same
      // strings.
      return CertificateType.getAll()[i].getLabel();
    }

    static public CertificateTypeColumn create(String alias)
    {
          CertificateTypeColumn c;

          c = new CertificateTypeColumn();
          c.setAlias(alias);
          return c;
    }

}
