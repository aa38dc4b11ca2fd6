/*
 * Typed table column of CertificateStatus entries whose base keeps each cell as an Integer index.
 * getVal turns that index back into a constant through lookupIndex, so an empty or out-of-range
 * cell reads as null. setVal and removeVal return the previous entry, while appVal and addVal
 * return their argument.
 */
package com.cisco.nm.dice.pkgs.features.pki.dm.cert;

public class CertificateStatusColumn extends com.cisco.nm.uid.base.EnumColumnBD
{
    public CertificateStatus appVal(CertificateStatus v)
    {
          g$appBaseVal_FromImpl(v);
          return v;
    }
    public CertificateStatus addVal(int row,CertificateStatus v)
    {
          g$addBaseVal_FromImpl(row,v);
          return v;
    }
    public CertificateStatus removeVal(int row)
    {
          // The old entry is read before the row is removed, because it can no longer be looked up
          // afterwards.
          CertificateStatus ov = getVal(row); super.baseRemoveVal(row);
          return ov;
    }
    public CertificateStatus setVal(int row,CertificateStatus v)
    {
          CertificateStatus ov = getVal(row);
          g$setBaseVal_FromImpl(row,v);
          return ov;
    }
    public CertificateStatus getVal(int row)
    {
         return CertificateStatus.lookupIndex((Integer)baseGetVal(row));
    }
    public int  g$getNumberOfLabels()
    {
      return CertificateStatus.getAll().length;
    }

    public String g$getLabel(int i)
    {
      // Offers the short labels such as VALID, whereas the field class offers the descriptions.
      return CertificateStatus.getAll()[i].getLabel();
    }

    static public CertificateStatusColumn create(String alias)
    {
          CertificateStatusColumn c;

          c = new CertificateStatusColumn();
          c.setAlias(alias);
          return c;
    }

}
