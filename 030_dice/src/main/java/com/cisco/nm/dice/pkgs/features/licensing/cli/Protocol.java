package com.cisco.nm.dice.pkgs.features.licensing.cli;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

/**
 * Enumeration of the file transfer protocols: ftp=0, tftp=1, sftp=2.
 */
public final class Protocol extends DescrBase {
  static final long serialVersionUID = -4763238605719389509L;

  /** Map of values to Enum values. */
  private static Map _ValueMap = new HashMap();
  /** Map of label strings to Enum values. */
  private static Map _LabelMap = null;
  /** Values of the enumerations. */
  public static final int ftp_Val  = 0;
  public static final int tftp_Val = 1;
  public static final int sftp_Val = 2;

  /** Used by extendWith; fields are set by the caller. */
  private Protocol() {
    super();
  }

  private Protocol(
    final int value,
    final String label,
    final String descr)
  {
    super(_ValueMap, value, label, descr);
  }

  /**
   * Hook for adding further enumerations.
   */
  public static void extendWith(
    final int[] value,
    final String[] label,
    final String[] desc)
    throws Exception
  {
    // The label map is built lazily from _All the first time it is needed.
    if (_LabelMap == null)
      _LabelMap = constructLabelMap(_All);

    Protocol[] tmp = new Protocol[_All.length+label.length];
    System.arraycopy(_All, 0, tmp, 0, _All.length);
    int dst = _All.length;

    // Values that are not given explicitly continue from the last value. For example, after sftp=2
    // with no values given, two new labels get 3 and 4.
    int _value = _All[_All.length-1]._value;

    for (int i=0; i<label.length; i++) {
      String l = label[i];
      if (i<value.length)
        _value = value[i];
      else
        _value = _value+1;

      Protocol e = new Protocol();
      e._value = _value;
      e._label = l;
      // The index is the number of values already in the map, so it matches the position in _All
      // only while no value is duplicated.
      e._index = _ValueMap.size();

      if (i<desc.length)
        e._descr = desc[i];

      Object o = _ValueMap.get(new Integer(_value));
      // Reusing a value with the same label is allowed and adds nothing. Reusing it with a
      // different label throws an exception.
      if (o != null) {
        if (!(((Protocol) o)._label).equals(l)) {
          throw new Exception("inconsistent enumeration extension "+e.
                                        toAsn1String());
        }
      }
      else {
        if (_LabelMap.get(l) != null) {
          throw new Exception("label of enumeration "+e.toAsn1String()+
                                        " already defined");
        }
        _ValueMap.put(new Integer(_value), e);
        _LabelMap.put(l, e);
        tmp[dst++] = e;
      }
    }

    // _All is trimmed to the entries actually added.
    _All = new Protocol[dst];
    System.arraycopy(tmp, 0, _All, 0, dst);
  }

  protected com.cisco.nm.util.enum_.Base lookup(final int value) {
    return (com.cisco.nm.util.enum_.Base) _ValueMap.get(new Integer(value));
  }

  protected com.cisco.nm.util.enum_.Base lookup(final String label) {
    return lookupEnum(label);
  }
  
  /** Return the enumeration with a certain label. */
  public static Protocol lookupEnum(final String label) {
    if (_LabelMap == null)
      _LabelMap = constructLabelMap(_All);
    return (Protocol) _LabelMap.get(label);
  }

  /** Return the enumeration with a certain value. */
  public static Protocol lookupEnum(final int value) {
    return (Protocol) _ValueMap.get(new Integer(value));
  }

  /** Return the label of an enumeration. */
  public static String lookupLabel(final int value) {
    Object o = _ValueMap.get(new Integer(value));
    if (o == null)
      return "Protocol"+"("+value+")";
    else
      return ((Protocol) o)._label;
  }

  /** Look up via an Integer object that wrapps the index. */
  public static Protocol lookupIndex(final Integer index)
  {
    if (index != null) {
      int i = index.intValue();
      // An index out of range or a null index gives null.
      if (0<=i && i<_All.length)
        return _All[i];
    }
    return null;
  }

  /** Return an array of all enumerated values. */
  public static Protocol[] getAll() {
    return _All;
  }

  public static String toAsn1Syntax() {
    return Base.toAsn1Syntax(_All);
  }

  /*****************************************************************/
  /** Enum value constant of ftp. */
  public static final Protocol ftp = new
      Protocol(ftp_Val, "ftp", "FTP");
  /** Enum value constant of tftp. */
  public static final Protocol tftp = new Protocol(tftp_Val,
      "tftp",
      "TFTP");
  /** Enum value constant of sftp. */
  public static final Protocol sftp = new Protocol(sftp_Val, "sftp",
      "SFTP");

  /**
   * _All has to be declared after the constants. Static initialisers run in order, so placing it
   * earlier would fill the array with nulls.
   */
  private static Protocol[] _All =
    { ftp, tftp,
        sftp };

  /*****************************************************************/

}
