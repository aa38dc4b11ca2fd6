/*
 * Defines six keepalive kinds as singleton instances, each with an integer value, a label and a
 * description, found by value, by label or by position in _All. The label map is built from _All
 * only on first need. extendWith can append instances at run time, and later lookups and getAll
 * then include them.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.keepalive;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class KeepaliveNamedType extends DescrBase {
  static final long serialVersionUID = -4763238605719389509L;
  /**
   * Declared before the constants because their constructor passes it to the superclass; if it
   * were declared after them, it would still be null at that point.
   */
  private static Map _ValueMap = new HashMap();
  /**
   * Built lazily, since _All is still null while this initializer runs.
   */
  private static Map _LabelMap = null;
//######################ENUMERATION_INTEGER_VALUES########################
  public static final int ftp_Val = 0;
  public static final int http_Val = 1;
  public static final int icmp_Val = 2;
  public static final int script_Val = 3;
  public static final int ssl_Val = 4;
  public static final int tcp_Val = 5;

  private KeepaliveNamedType() {
    super();
  }

  private KeepaliveNamedType(int value, String label, String descr) {
    super(_ValueMap, value, label, descr);
  }

  public static void extendWith(int[] values, String[] labels, String[] descrs) throws Exception {
    if (_LabelMap == null)
      _LabelMap = constructLabelMap(_All);

    KeepaliveNamedType[] tmp = new KeepaliveNamedType[_All.length + labels.length];
    System.arraycopy(_All, 0, tmp, 0, _All.length);
    int dst = _All.length;

    // Numbering continues from the last entry, initially 5 for tcp, so labels "a" and "b" with an
    // empty values array become 6 and 7.
    int value = (_All[_All.length - 1])._value;
    for (int i = 0; i < labels.length; i++) {
      String label = labels[i];
      // Labels beyond the end of values count up from the previous value, whether that value was
      // explicit or counted.
      value = (i < values.length) ? values[i] : value + 1;
      KeepaliveNamedType e = new KeepaliveNamedType();
      e._value = value;
      e._label = label;
      e._index = _ValueMap.size();
      if (i < descrs.length)
        e._descr = descrs[i];

      Object o = _ValueMap.get(new Integer(value));
      // A known value with the same label is skipped silently, so repeating an extension adds
      // nothing; a different label throws.
      if (o != null) {
        if (!((KeepaliveNamedType)o)._label.equals(label))
          throw new Exception("inconsistent enumeration extension " + e.toAsn1String());
      }
      else {
        // If this throws, entries accepted earlier in the same call stay in both maps, while _All
        // keeps its old contents.
        if (_LabelMap.get(label) != null)
          throw new Exception("label of enumeration " + e.toAsn1String() 
          + " already defined");
        _LabelMap.put(label, e);
        _ValueMap.put(new Integer(value), e);
        tmp[dst++] = e;
      }
    }
    // tmp had room for every label; only the dst slots actually filled are kept.
    _All = new KeepaliveNamedType[dst];
    System.arraycopy(tmp, 0, _All, 0, dst);
  }

  protected Base lookup(int value) {
    return (Base)_ValueMap.get(new Integer(value));
  }

  protected Base lookup(String label) {
    return lookupEnum(label);
  }

  public static KeepaliveNamedType lookupEnum(String label) {
    if (_LabelMap == null)
      _LabelMap = constructLabelMap(_All);
    return (KeepaliveNamedType)_LabelMap.get(label);
  }

  public static KeepaliveNamedType lookupEnum(int value) {
    return (KeepaliveNamedType)_ValueMap.get(new Integer(value));
  }

  /**
   * An unknown value gives a placeholder such as KeepaliveNamedType(9), not null.
   */
  public static String lookupLabel(int value) {
    Object o = _ValueMap.get(new Integer(value));
    return (o == null) ? ("KeepaliveNamedType(" + value + ")")
                       : (((KeepaliveNamedType)o)._label);
  }

  /**
   * Null, negative or too-large positions give null; 6 is already out of range for the six
   * built-in constants.
   */
  public static KeepaliveNamedType lookupIndex(Integer index) {
    if (index != null) {
      int i = index.intValue();
      if (0 <= i && i < _All.length)
        return _All[i];
    }
    return null;
  }

  public static KeepaliveNamedType[] getAll() {
    return _All;
  }
  
  public static String toAsn1Syntax() {
    return Base.toAsn1Syntax(_All);
  }

//########################ENUMERATION_CONSTANTS###########################
  public static final KeepaliveNamedType ftp = new KeepaliveNamedType(0, "ftp", "FTP");
  public static final KeepaliveNamedType http = new KeepaliveNamedType(1, "http", "HTTP");
  public static final KeepaliveNamedType icmp = new KeepaliveNamedType(2, "icmp", "ICMP");
  public static final KeepaliveNamedType script = new KeepaliveNamedType(3, "script", "SCRIPT");
  public static final KeepaliveNamedType ssl = new KeepaliveNamedType(4, "ssl", "SSL");
  public static final KeepaliveNamedType tcp = new KeepaliveNamedType(5, "tcp", "TCP");

  /**
   * Follows the constants so it holds them rather than nulls; this order fixes each constant's
   * position for lookupIndex.
   */
  private static KeepaliveNamedType[] _All = {
//#########################ENUMERATION_CONSTANTS#######################################
      ftp, http, icmp, script, ssl, tcp
//#########################ENUMERATION_CONSTANTS#######################################
  };
}
