/*
 * Fixed enumeration of eleven cipher suite algorithms, each with an int value, a label and a
 * description, plus lookups by value, label and position. Each constant passes _ValueMap to its
 * base constructor, _All lists the constants in declaration order, and _LabelMap is built from
 * _All on first use. extendWith appends further entries at run time, so _All, _ValueMap and
 * _LabelMap all grow together. Column, field and set classes rely on positions in _All to store
 * and read values.
 */
package com.cisco.nm.dice.pkgs.features.parametermaps.dm;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class CipherSuiteAlgorithm extends DescrBase
{
  static final long serialVersionUID = -4763238605719389509L;

  /**
   * Initialised before the constants below, so it is not null when their constructors receive it.
   */
  private static Map _ValueMap  = new HashMap();
  /**
   * Left null until a label lookup or an extension needs it, and then built from _All.
   */
  private static Map _LabelMap = null;

  public static final int RSA_EXPORT1024_WITH_DES_CBC_SHA_Val = 0;
  public static final int RSA_WITH_AES_128_CBC_SHA_Val = 1;
  public static final int RSA_EXPORT1024_WITH_RC4_56_MD5_Val = 2;
  public static final int RSA_WITH_AES_256_CBC_SHA_Val = 3;
  public static final int RSA_EXPORT1024_WITH_RC4_56_SHA_Val = 4;
  public static final int RSA_WITH_DES_CBC_SHA_Val = 5;
  public static final int RSA_EXPORT_WITH_DES40_CBC_SHA_Val = 6;
  public static final int RSA_WITH_RC4_128_MD5_Val = 7;
  public static final int RSA_EXPORT_WITH_RC4_40_MD5_Val = 8;
  public static final int RSA_WITH_RC4_128_SHA_Val = 9;
  public static final int RSA_WITH_3DES_EDE_CBC_SHA_Val = 10;

  private CipherSuiteAlgorithm() {
  }

  private CipherSuiteAlgorithm(int value, String label, String descr) {
    super(_ValueMap, value, label, descr);
  }

  /**
   * Appends new entries. Each label takes the matching entry of newValues, or else the previous
   * value plus one, starting from the last value in _All. For example, with _All ending at 10,
   * newValues {20} and labels {X, Y}, X gets 20 and Y gets 21. A description is set only where
   * descrs has a matching entry.
   */
  public static void extendWith(int[] newValues, String[] labels, String[] descrs)
    throws Exception
  {
    if (_LabelMap == null)
      _LabelMap = constructLabelMap(_All);

    // Sized for the worst case, in which every label is new; the array is trimmed to dst at the
    // end.
    CipherSuiteAlgorithm[] tmp = new CipherSuiteAlgorithm[_All.length + labels.length];
    System.arraycopy(_All, 0, tmp, 0, _All.length);
    int dst = _All.length;
    int value = _All[_All.length - 1]._value;
    for (int i = 0; i < labels.length; i++) {
      String label = labels[i];
      if (i < newValues.length)
        value = newValues[i];
      else
        value++;
      CipherSuiteAlgorithm e = new CipherSuiteAlgorithm();
      e._value = value;
      e._label = label;
      // The position comes from the number of values registered so far.
      e._index = _ValueMap.size();
      if (i < descrs.length)
        e._descr = descrs[i];
      Object o = _ValueMap.get(new Integer(value));
      // A value that is already registered under the same label is skipped without being appended,
      // while the same value under another label is an error.
      if (o != null) {
        if (!((CipherSuiteAlgorithm)o)._label.equals(label)) {
          throw new Exception(
            new StringBuffer("inconsistent enumeration extension ").append(e.toAsn1String())
              .toString());
        }
      } else {
        // A new value under a label that already exists is also an error. An exception here leaves
        // entries added earlier in this call in both maps while _All keeps its old contents.
        if (_LabelMap.get(label) != null) {
          throw new Exception(
            new StringBuffer("label of enumeration ").append(e.toAsn1String())
               .append(" already defined")
               .toString());
        }
        _LabelMap.put(label, e);
        _ValueMap.put(new Integer(value), e);
        tmp[dst++] = e;
      }
    }
    // Trimmed copy, so _All holds exactly the entries kept, in order of addition.
    _All = new CipherSuiteAlgorithm[dst];
    System.arraycopy(tmp, 0, _All, 0, dst);
  }

  protected Base lookup(int value) {
    return (Base)_ValueMap.get(new Integer(value));
  }

  protected Base lookup(String label) {
    return lookupEnum(label);
  }

  public static CipherSuiteAlgorithm lookupEnum(String label) {
    if (_LabelMap == null)
      _LabelMap = constructLabelMap(_All);
    return (CipherSuiteAlgorithm)_LabelMap.get(label);
  }

  public static CipherSuiteAlgorithm lookupEnum(int value) {
    return (CipherSuiteAlgorithm)_ValueMap.get(new Integer(value));
  }

  /**
   * An unknown value yields a placeholder instead of null, for example CipherSuiteAlgorithm(42).
   */
  public static String lookupLabel(int value) {
    Object o = _ValueMap.get(new Integer(value));
    return o == null ?
      new StringBuffer("CipherSuiteAlgorithm(").append(value).append(")").toString() :
      ((CipherSuiteAlgorithm)o)._label ;
  }

  /**
   * Returns null for a null index or one outside 0 to _All.length - 1, so stored indexes that are
   * missing or out of range read back as null.
   */
  public static CipherSuiteAlgorithm lookupIndex(Integer index) {
    if ((index != null) && 0 <= (int)index && (int)index < _All.length)
      return _All[(int)index];
    else
      return null;
  }

  /**
   * Returns the live array itself, so any change a caller makes to it changes the enumeration.
   */
  public static CipherSuiteAlgorithm[] getAll() {
    return _All;
  }

  public static String toAsn1Syntax() {
    return toAsn1Syntax(_All);
  }

  public static final CipherSuiteAlgorithm RSA_EXPORT1024_WITH_DES_CBC_SHA =
    new CipherSuiteAlgorithm(RSA_EXPORT1024_WITH_DES_CBC_SHA_Val,
                        "RSA_EXPORT1024_WITH_DES_CBC_SHA", "RSA_EXPORT1024_WITH_DES_CBC_SHA");
  public static final CipherSuiteAlgorithm RSA_WITH_AES_128_CBC_SHA =
    new CipherSuiteAlgorithm(RSA_WITH_AES_128_CBC_SHA_Val,
                        "RSA_WITH_AES_128_CBC_SHA", "RSA_WITH_AES_128_CBC_SHA");
  public static final CipherSuiteAlgorithm RSA_EXPORT1024_WITH_RC4_56_MD5 =
    new CipherSuiteAlgorithm(RSA_EXPORT1024_WITH_RC4_56_MD5_Val,
                        "RSA_EXPORT1024_WITH_RC4_56_MD5", "RSA_EXPORT1024_WITH_RC4_56_MD5");
  public static final CipherSuiteAlgorithm RSA_WITH_AES_256_CBC_SHA =
    new CipherSuiteAlgorithm(RSA_WITH_AES_256_CBC_SHA_Val,
                        "RSA_WITH_AES_256_CBC_SHA", "RSA_WITH_AES_256_CBC_SHA");
  public static final CipherSuiteAlgorithm RSA_EXPORT1024_WITH_RC4_56_SHA =
    new CipherSuiteAlgorithm(RSA_EXPORT1024_WITH_RC4_56_SHA_Val,
                        "RSA_EXPORT1024_WITH_RC4_56_SHA", "RSA_EXPORT1024_WITH_RC4_56_SHA");
  public static final CipherSuiteAlgorithm RSA_WITH_DES_CBC_SHA =
    new CipherSuiteAlgorithm(RSA_WITH_DES_CBC_SHA_Val,
                        "RSA_WITH_DES_CBC_SHA", "RSA_WITH_DES_CBC_SHA");
  public static final CipherSuiteAlgorithm RSA_EXPORT_WITH_DES40_CBC_SHA =
    new CipherSuiteAlgorithm(RSA_EXPORT_WITH_DES40_CBC_SHA_Val,
                        "RSA_EXPORT_WITH_DES40_CBC_SHA", "RSA_EXPORT_WITH_DES40_CBC_SHA");
  public static final CipherSuiteAlgorithm RSA_WITH_RC4_128_MD5 =
    new CipherSuiteAlgorithm(RSA_WITH_RC4_128_MD5_Val,
                        "RSA_WITH_RC4_128_MD5", "RSA_WITH_RC4_128_MD5");
  public static final CipherSuiteAlgorithm RSA_EXPORT_WITH_RC4_40_MD5 =
    new CipherSuiteAlgorithm(RSA_EXPORT_WITH_RC4_40_MD5_Val,
                        "RSA_EXPORT_WITH_RC4_40_MD5", "RSA_EXPORT_WITH_RC4_40_MD5");
  public static final CipherSuiteAlgorithm RSA_WITH_RC4_128_SHA =
    new CipherSuiteAlgorithm(RSA_WITH_RC4_128_SHA_Val,
                        "RSA_WITH_RC4_128_SHA", "RSA_WITH_RC4_128_SHA");
  public static final CipherSuiteAlgorithm RSA_WITH_3DES_EDE_CBC_SHA =
    new CipherSuiteAlgorithm(RSA_WITH_3DES_EDE_CBC_SHA_Val,
                        "RSA_WITH_3DES_EDE_CBC_SHA", "RSA_WITH_3DES_EDE_CBC_SHA");

  /**
   * Declared after the constants, so it is filled only once all eleven exist; the order here fixes
   * each constant's position.
   */
  private static CipherSuiteAlgorithm[] _All = {
    RSA_EXPORT1024_WITH_DES_CBC_SHA,
    RSA_WITH_AES_128_CBC_SHA,
    RSA_EXPORT1024_WITH_RC4_56_MD5,
    RSA_WITH_AES_256_CBC_SHA,
    RSA_EXPORT1024_WITH_RC4_56_SHA,
    RSA_WITH_DES_CBC_SHA,
    RSA_EXPORT_WITH_DES40_CBC_SHA,
    RSA_WITH_RC4_128_MD5,
    RSA_EXPORT_WITH_RC4_40_MD5,
    RSA_WITH_RC4_128_SHA,
    RSA_WITH_3DES_EDE_CBC_SHA,
  };
}
