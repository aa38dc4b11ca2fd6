/*
 * Table column of CertificateStatusImage entries whose base keeps each cell as an Integer index
 * into CertificateStatusImage.getAll(). getVal resolves that index through lookupIndex, so an
 * empty or unknown cell reads as null. setVal and removeVal hand back the entry that was there
 * before, and appVal and addVal hand back their argument.
 */
package com.cisco.nm.dice.pkgs.features.pki.dm.cert;

public class CertificateStatusImageColumn extends com.cisco.nm.uid.base.EnumColumnBD
{
    public CertificateStatusImage appVal(CertificateStatusImage v)
    {
          g$appBaseVal_FromImpl(v);
          return v;
    }
    public CertificateStatusImage addVal(int row,CertificateStatusImage v)
    {
          g$addBaseVal_FromImpl(row,v);
          return v;
    }
    public CertificateStatusImage removeVal(int row)
    {
          // The old entry must be fetched before the base removes the row, or it could not be
          // returned.
          CertificateStatusImage ov = getVal(row); super.baseRemoveVal(row);
          return ov;
    }
    public CertificateStatusImage setVal(int row,CertificateStatusImage v)
    {
          CertificateStatusImage ov = getVal(row);
          g$setBaseVal_FromImpl(row,v);
          return ov;
    }
    public CertificateStatusImage getVal(int row)
    {
         return CertificateStatusImage.lookupIndex((Integer)baseGetVal(row));
    }
    public int  g$getNumberOfLabels()
    {
      return CertificateStatusImage.getAll().length;
    }

    public String g$getLabel(int i)
    {
      // Offers the labels such as VALID, unlike the field class, which offers the image file
      // names.
      return CertificateStatusImage.getAll()[i].getLabel();
    }

    static public CertificateStatusImageColumn create(String alias)
    {
          CertificateStatusImageColumn c;

          c = new CertificateStatusImageColumn();
          c.setAlias(alias);
          return c;
    }

}
