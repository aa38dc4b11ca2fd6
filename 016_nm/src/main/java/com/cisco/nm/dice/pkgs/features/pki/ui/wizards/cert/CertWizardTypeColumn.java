/*
 * Table column whose cells store a CertWizardType as an Integer position in
 * CertWizardType.getAll(), which getVal converts back through lookupIndex. setVal and removeVal
 * return the previous value, and the offered labels are the constants' labels.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.wizards.cert;

public class CertWizardTypeColumn extends com.cisco.nm.uid.base.EnumColumnBD
{
  public CertWizardType appVal(CertWizardType v)
  {
    g$appBaseVal_FromImpl(v);
    return v;
  }

  public CertWizardType addVal(int row, CertWizardType v)
  {
    g$addBaseVal_FromImpl(row, v);
    return v;
  }

  public CertWizardType removeVal(int row)
  {
    CertWizardType ov = getVal(row);
    baseRemoveVal(row);
    return ov;
  }

  public CertWizardType setVal(int row, CertWizardType v)
  {
    CertWizardType ov = getVal(row);
    g$setBaseVal_FromImpl(row, v);
    return ov;
  }

  public CertWizardType getVal(int row)
  {
    // A null or out-of-range stored index reads as null.
    return CertWizardType.lookupIndex((Integer)baseGetVal(row));
  }

  public int g$getNumberOfLabels()
  {
    return CertWizardType.getAll().length;
  }

  public String g$getLabel(int i)
  {
    return CertWizardType.getAll()[i].getLabel();
  }

  public static CertWizardTypeColumn create(String alias)
  {
    CertWizardTypeColumn c = new CertWizardTypeColumn();
    c.setAlias(alias);
    return c;
  }
}
