/*
 * Set of CertWizardType values kept as keys of _elemTab; incl and excl return this, so calls can
 * be chained.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.wizards.cert;

public final class CertWizardTypeSet extends com.cisco.nm.util.enum_.SetBase
{
  public CertWizardTypeSet() { super(); _all = CertWizardType.getAll(); }

  public CertWizardTypeSet incl(CertWizardType v)
  { _elemTab.put(v, Boolean.TRUE); return this; }

  public CertWizardTypeSet excl(CertWizardType v)
  { _elemTab.remove(v); return this; }

  public boolean contains(CertWizardType v)
  { return _elemTab.containsKey(v); }
}
