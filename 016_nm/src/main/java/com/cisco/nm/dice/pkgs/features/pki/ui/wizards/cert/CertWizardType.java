/*
 * Typesafe enumeration of the three certificate wizards, with int values 0 to 2, that can grow at
 * run time through extendWith. Constants are found by value in _ValueMap, by label in _LabelMap
 * and by position in _All.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.wizards.cert;

public final class CertWizardType extends com.cisco.nm.util.enum_.DescrBase
{
  static final long serialVersionUID = -4763238605719389509L;

  /**
   * Declared before the constants so it already exists when their constructors hand it to the base
   * class; static fields initialise in text order.
   */
  private static java.util.Map _ValueMap = new java.util.HashMap();

  /**
   * Built lazily from _All on the first label lookup or extension.
   */
  private static java.util.Map _LabelMap = null;

  public final static int TRUSTPOINT_SETUP_Val = 0;
  public final static int CERT_IMPORT_Val = 1;
  public final static int CERT_EXPORT_Val = 2;

  private CertWizardType() { super(); }

  private CertWizardType(int value, String label, String descr)
  {
    super(_ValueMap, value, label, descr);
  }

  public static void extendWith(
      int[] values, String[] labels, String[] descrs)
          throws Exception
  {
    if (_LabelMap == null) {
      _LabelMap = constructLabelMap(_All);
    }

    CertWizardType[] tmp = new CertWizardType[_All.length+labels.length];
    System.arraycopy(_All, 0, tmp, 0, _All.length);
    int dst = _All.length;

    // Values missing from the values array continue from the last one. For example, with _All
    // ending at 2, an empty values array and labels {"A","B"} give 3 and 4.
    int value = _All[_All.length-1]._value;
    for (int i = 0; i < labels.length; i++) {

      String label = labels[i];

      if (i >= values.length) {
        value++;
      }
      else
        value = values[i];

      CertWizardType e = new CertWizardType();
      e._value = value;
      e._label = label;
      e._index = _ValueMap.size();

      if (i < descrs.length) {
        e._descr = descrs[i];
      }

      Object o = _ValueMap.get(new Integer(value));
      // A value already present with the same label is skipped without being added to _All. A
      // value already present with a different label throws, and so does a new value whose label
      // is already taken.
      if (o != null) {
        if (! (((CertWizardType)o)._label.equals(label)) )
          throw new Exception("inconsistent enumeration extension "+
              e.toAsn1String());
      }
      else {
        if (_LabelMap.get(label) != null)
          throw new Exception(
              "label of enumeration "+e.toAsn1String()+
              " already defined");

        _LabelMap.put(label, e);
        _ValueMap.put(new Integer(value), e);
        tmp[dst++] = e;
      }
    }
    // Trims to the entries actually added, so skipped duplicates leave no null slots.
    _All = new CertWizardType[dst];
    System.arraycopy(tmp, 0, _All, 0, dst);
  }

  protected com.cisco.nm.util.enum_.Base lookup(int value)
  {
    return (com.cisco.nm.util.enum_.Base)_ValueMap.get(new Integer(value));
  }

  protected com.cisco.nm.util.enum_.Base lookup(String label)
  {
    return lookupEnum(label);
  }

  public static CertWizardType lookupEnum(String label)
  {
    if (_LabelMap == null) {
      _LabelMap = constructLabelMap(_All);
    }
    return (CertWizardType)_LabelMap.get(label);
  }

  public static CertWizardType lookupEnum(int value)
  {
    return (CertWizardType)_ValueMap.get(new Integer(value));
  }

  public static String lookupLabel(int value)
  {
    Object o = _ValueMap.get(new Integer(value));
    return o == null ? "CertWizardType("+value+")" :
        ((CertWizardType)o)._label;
  }

  /**
   * index is a position in _All, not the int value; null or out of range gives null.
   */
  public static CertWizardType lookupIndex(Integer index)
  {
    if (index != null) {
      int i = index.intValue();
      if (0 <= i && i < _All.length)
        return _All[i];
    }
    return null;
  }

  public static CertWizardType[] getAll() { return _All; }

  public static String toAsn1Syntax()
  { return com.cisco.nm.util.enum_.Base.toAsn1Syntax(_All); }

  public final static CertWizardType TRUSTPOINT_SETUP = new CertWizardType(TRUSTPOINT_SETUP_Val, "TRUSTPOINT_SETUP", "TRUSTPOINT_SETUP");

  public final static CertWizardType CERT_IMPORT = new CertWizardType(CERT_IMPORT_Val, "CERT_IMPORT", "CERT_IMPORT");

  public final static CertWizardType CERT_EXPORT = new CertWizardType(CERT_EXPORT_Val, "CERT_EXPORT", "CERT_EXPORT");

  private static CertWizardType[] _All = {
    TRUSTPOINT_SETUP,
    CERT_IMPORT,
    CERT_EXPORT,
  };
}
