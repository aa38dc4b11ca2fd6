/*
 * Defines eight keepalive service kinds, including named and none, as singleton instances with an
 * integer value, a label and a description, found by value, by label or by position in _All. The
 * label map is filled from _All on first need. extendWith can append instances at run time, and
 * later lookups and getAll include them.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.keepalive;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class KeepaliveServiceType extends DescrBase {
  static final long serialVersionUID = -4763238605719389509L;
  /**
   * Must come before the constants, whose constructor hands it to the superclass; if it were
   * placed after them, null would be passed.
   */
  private static Map _ValueMap = new HashMap();
  /**
   * Filled lazily because _All is still null when this initializer runs.
   */
  private static Map _LabelMap = null;
//######################ENUMERATION_INTEGER_VALUES########################
  public static final int ftp_Val = 0;
  public static final int http_Val = 1;
  public static final int icmp_Val = 2;
  public static final int named_Val = 3;
  public static final int none_Val = 4;
  public static final int script_Val = 5;
  public static final int ssl_Val = 6;
  public static final int tcp_Val = 7;

  private KeepaliveServiceType() {
    super();
  }

  private KeepaliveServiceType(int value, String label, String descr) {
    super(_ValueMap, value, label, descr);
  }

  public static void extendWith(int[] values, String[] labels, String[] descrs) throws Exception {
    if (_LabelMap == null)
      _LabelMap = constructLabelMap(_All);

    KeepaliveServiceType[] tmp = new KeepaliveServiceType[_All.length + labels.length];
    System.arraycopy(_All, 0, tmp, 0, _All.length);
    int dst = _All.length;

    // Starts from the last entry's value, initially 7 for tcp, so labels "a" and "b" with no
    // values become 8 and 9.
    int value = (_All[_All.length - 1])._value;
    for (int i = 0; i < labels.length; i++) {
      String label = labels[i];
      // With values {20} and labels "a" and "b", they get 20 and 21: counting resumes from the
      // last value used.
      value = (i < values.length) ? values[i] : value + 1;
      KeepaliveServiceType e = new KeepaliveServiceType();
      e._value = value;
      e._label = label;
      e._index = _ValueMap.size();
      if (i < descrs.length)
        e._descr = descrs[i];

      Object o = _ValueMap.get(new Integer(value));
      // A value already present under the same label is skipped quietly, so a repeated extension
      // adds nothing; under another label it throws.
      if (o != null) {
        if (!((KeepaliveServiceType)o)._label.equals(label))
          throw new Exception("inconsistent enumeration extension " + e.toAsn1String());
      }
      else {
        // If this throws, entries accepted earlier in the call remain in both maps, although _All
        // is left unchanged.
        if (_LabelMap.get(label) != null)
          throw new Exception("label of enumeration " + e.toAsn1String() 
          + " already defined");
        _LabelMap.put(label, e);
        _ValueMap.put(new Integer(value), e);
        tmp[dst++] = e;
      }
    }
    // Copies only the dst filled slots out of the oversized tmp.
    _All = new KeepaliveServiceType[dst];
    System.arraycopy(tmp, 0, _All, 0, dst);
  }

  protected Base lookup(int value) {
    return (Base)_ValueMap.get(new Integer(value));
  }

  protected Base lookup(String label) {
    return lookupEnum(label);
  }

  public static KeepaliveServiceType lookupEnum(String label) {
    if (_LabelMap == null)
      _LabelMap = constructLabelMap(_All);
    return (KeepaliveServiceType)_LabelMap.get(label);
  }

  public static KeepaliveServiceType lookupEnum(int value) {
    return (KeepaliveServiceType)_ValueMap.get(new Integer(value));
  }

  /**
   * Unknown values yield a placeholder like KeepaliveServiceType(12) instead of null.
   */
  public static String lookupLabel(int value) {
    Object o = _ValueMap.get(new Integer(value));
    return (o == null) ? ("KeepaliveServiceType(" + value + ")")
                       : (((KeepaliveServiceType)o)._label);
  }

  /**
   * A position in _All; null, negative, or at least _All.length returns null, so 8 misses with the
   * built-in set.
   */
  public static KeepaliveServiceType lookupIndex(Integer index) {
    if (index != null) {
      int i = index.intValue();
      if (0 <= i && i < _All.length)
        return _All[i];
    }
    return null;
  }

  public static KeepaliveServiceType[] getAll() {
    return _All;
  }
  
  public static String toAsn1Syntax() {
    return Base.toAsn1Syntax(_All);
  }

//########################ENUMERATION_CONSTANTS###########################
  public static final KeepaliveServiceType ftp = new KeepaliveServiceType(0, "ftp", "FTP");
  public static final KeepaliveServiceType http = new KeepaliveServiceType(1, "http", "HTTP");
  public static final KeepaliveServiceType icmp = new KeepaliveServiceType(2, "icmp", "ICMP");
  public static final KeepaliveServiceType named = new KeepaliveServiceType(3, "named", "NAMED");
  public static final KeepaliveServiceType none = new KeepaliveServiceType(4, "none", "NONE");
  public static final KeepaliveServiceType script = new KeepaliveServiceType(5, "script", "SCRIPT");
  public static final KeepaliveServiceType ssl = new KeepaliveServiceType(6, "ssl", "SSL");
  public static final KeepaliveServiceType tcp = new KeepaliveServiceType(7, "tcp", "TCP");

  /**
   * Comes after the constants so it holds them, not nulls; its order sets each constant's
   * position.
   */
  private static KeepaliveServiceType[] _All = {
//#########################ENUMERATION_CONSTANTS#######################################
      ftp, http, icmp, named, none, script, ssl, tcp
//#########################ENUMERATION_CONSTANTS#######################################
  };
}
