/*
 * Single-value field holding a CertWizardType by index and reading it back through lookupIndex;
 * unlike the column, it lists each constant's descr as its labels. create sets the alias before
 * the value.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.wizards.cert;

public class CertWizardTypeField extends com.cisco.nm.uid.base.EnumFieldBD
{
  public final CertWizardType setVal(CertWizardType v)
  {
    CertWizardType ov = getVal();
    g$setBaseVal_FromImpl(v);
    return ov;
  }

  public final CertWizardType getVal()
  {
    return CertWizardType.lookupIndex(g$getIndex());
  }

  public final String getStringVal()
  {
    CertWizardType v = getVal();
    // An unset or unknown index gives null.
    return (v == null ? null : v.toString());
  }

  public final int g$getNumberOfLabels()
  {
    return CertWizardType.getAll().length;
  }

  public final String g$getLabel(int i)
  {
    return CertWizardType.getAll()[i].getDescr();
  }

  public static CertWizardTypeField create(
      String alias, CertWizardType value)
  {
    CertWizardTypeField f = new CertWizardTypeField();
    f.setAlias(alias);
    f.setVal(value);
    return f;
  }
}
