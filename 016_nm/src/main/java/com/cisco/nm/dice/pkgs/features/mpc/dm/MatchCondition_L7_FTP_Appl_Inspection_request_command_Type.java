/*
 * Defines a fixed set of FTP request command values as a typed enumeration. Each value has an int
 * value, a label and a description, and can be found by value, by label or by index. The constants
 * are built during static initialization, and _All lists them in order, so a position in _All is
 * the index that lookupIndex and the column, field and set classes use. _LabelMap is built from
 * _All the first time it is needed. extendWith adds entries at run time by growing both maps and
 * replacing _All.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class MatchCondition_L7_FTP_Appl_Inspection_request_command_Type extends DescrBase {

  static final long serialVersionUID = -4763238605719389509L;
  /**
   * Keyed by Integer value. It must be declared above the constants because static initializers
   * run in textual order and each constructor receives this map.
   */
  private static Map _ValueMap = new HashMap();
  /**
   * Stays null until lookupEnum(String) or extendWith first needs it, then is built from whatever
   * _All holds at that moment.
   */
  private static Map _LabelMap = null;

  // avoid indirect instantiation
  private MatchCondition_L7_FTP_Appl_Inspection_request_command_Type() {}

  /**
   * Used only by the constant declarations below; extendWith uses the no-argument constructor and
   * sets the fields directly.
   */
  private MatchCondition_L7_FTP_Appl_Inspection_request_command_Type(int   value,
                  String  label,
                  String  descr) {
    super(_ValueMap, value, label, descr);
  }


  // this method, if called with an empty values array, can only _extend_
  // the list of values of the enumeration, continuing after the last value

  public static void extendWith(int[]  values,
                 String[] labels,
                 String[] descrs)
           throws Exception {

    if (_LabelMap == null) {
      _LabelMap = constructLabelMap(_All);
    }

    // Sized for the case where every label is new; slots for skipped labels stay unused and are
    // trimmed off at the end.
    MatchCondition_L7_FTP_Appl_Inspection_request_command_Type[] tmp =
      new MatchCondition_L7_FTP_Appl_Inspection_request_command_Type[_All.length + labels.length];

    System.arraycopy(_All, 0, tmp, 0, _All.length);
    int dst = _All.length;
    // Automatic numbering starts here. With the current constants this is 12 (syst), so two labels
    // with an empty values array get 13 and 14.
    int value = _All[_All.length - 1]._value;

    for (int i = 0; i < labels.length; i++) {
      String label = labels[i];
      // An explicit value is used while values still has entries, and after that each label gets
      // one more than the previous value, so values {20} with three labels gives 20, 21, 22.
      if (i < values.length)
        value = values[i];
      else
  value++;
      MatchCondition_L7_FTP_Appl_Inspection_request_command_Type e =
  new MatchCondition_L7_FTP_Appl_Inspection_request_command_Type();
      e._value = value;
      e._label = label;
      // The new entry takes the next position, which matches its slot in the rebuilt _All while
      // the map holds one entry per element.
      e._index = _ValueMap.size(); // valid since _ValueMap can only grow
      // Entries past the end of descrs keep whatever description the no-argument constructor
      // leaves.
      if (i < descrs.length)
  e._descr = descrs[i];
      Object o = _ValueMap.get(new Integer(value));
      // A value that already exists with the same label is skipped, so repeating an extension adds
      // nothing; the same value with another label throws.
      if (o != null) {
  if (!((MatchCondition_L7_FTP_Appl_Inspection_request_command_Type) o)._label.equals(label)) {
    throw
      new Exception(
          "inconsistent enumeration extension " +
          e.toAsn1String());
  }
      }
      else {
  // A new value may not reuse a label that already belongs to another entry.
  if (_LabelMap.get(label) != null) {
    throw
      new Exception(
          "label of enumeration " +
          e.toAsn1String() +
          " already defined");
  }
  _LabelMap.put(label, e);
  _ValueMap.put(new Integer(value), e);
  tmp[dst++] = e;
      }
    }

    // _All is replaced by a trimmed copy, so arrays obtained earlier from getAll keep their old
    // contents.
    _All = new MatchCondition_L7_FTP_Appl_Inspection_request_command_Type[dst];
    System.arraycopy(tmp, 0, _All, 0, dst);
  }

  /**
   * Instance-side hooks for the base class that answer from the same static maps as the public
   * lookups.
   */
  protected Base lookup(int value) {
    return (Base) _ValueMap.get(new Integer(value));
  }
  protected Base lookup(String name) {
    return lookupEnum(name);
  }


  public static MatchCondition_L7_FTP_Appl_Inspection_request_command_Type lookupEnum(String label) {
    if (_LabelMap == null) {
      _LabelMap = constructLabelMap(_All);
    }
    return (MatchCondition_L7_FTP_Appl_Inspection_request_command_Type) _LabelMap.get(label);
  }

  public static MatchCondition_L7_FTP_Appl_Inspection_request_command_Type lookupEnum(int value) {
    return (MatchCondition_L7_FTP_Appl_Inspection_request_command_Type) _ValueMap.get(new Integer(value));
  }

  // returns non-null values

  public static String lookupLabel(int value) {
    // Unlike lookupEnum, this never returns null: an unknown value such as 99 gives the class name
    // followed by (99).
    Object o = _ValueMap.get(new Integer(value));
    return (o == null) ? "MatchCondition_L7_FTP_Appl_Inspection_request_command_Type(" + value + ")" : ((MatchCondition_L7_FTP_Appl_Inspection_request_command_Type) o)._label;
  }

  /**
   * Null, or an index outside 0 to length minus one, gives null; index 0 gives appe.
   */
  public static MatchCondition_L7_FTP_Appl_Inspection_request_command_Type lookupIndex(Integer index) {
    if (index != null) {
      int i = index.intValue();
      if (0 <= i && i < _All.length) {
        return _All[i];
      }
    }
    return null;
  }

  /**
   * Returns the live array, not a copy.
   */
  public static MatchCondition_L7_FTP_Appl_Inspection_request_command_Type[] getAll() {
    return _All;
  }

  public static String toAsn1Syntax() {
    return Base.toAsn1Syntax(_All);
  }

  /**
   * Each constant's value equals its position in _All and its matching _Val int; keep all three in
   * step when editing the list.
   */
  public static final MatchCondition_L7_FTP_Appl_Inspection_request_command_Type appe = new MatchCondition_L7_FTP_Appl_Inspection_request_command_Type(0, "appe", "appe");
  public static final int appe_Val = 0;
  public static final MatchCondition_L7_FTP_Appl_Inspection_request_command_Type cdup = new MatchCondition_L7_FTP_Appl_Inspection_request_command_Type(1, "cdup", "cdup");
  public static final int cdup_Val = 1;
  public static final MatchCondition_L7_FTP_Appl_Inspection_request_command_Type dele = new MatchCondition_L7_FTP_Appl_Inspection_request_command_Type(2, "dele", "dele");
  public static final int dele_Val = 2;
  public static final MatchCondition_L7_FTP_Appl_Inspection_request_command_Type get = new MatchCondition_L7_FTP_Appl_Inspection_request_command_Type(3, "get", "get");
  public static final int get_Val = 3;
  public static final MatchCondition_L7_FTP_Appl_Inspection_request_command_Type help = new MatchCondition_L7_FTP_Appl_Inspection_request_command_Type(4, "help", "help");
  public static final int help_Val = 4;
  public static final MatchCondition_L7_FTP_Appl_Inspection_request_command_Type mkd = new MatchCondition_L7_FTP_Appl_Inspection_request_command_Type(5, "mkd", "mkd");
  public static final int mkd_Val = 5;
  public static final MatchCondition_L7_FTP_Appl_Inspection_request_command_Type put = new MatchCondition_L7_FTP_Appl_Inspection_request_command_Type(6, "put", "put");
  public static final int put_Val = 6;
  public static final MatchCondition_L7_FTP_Appl_Inspection_request_command_Type rmd = new MatchCondition_L7_FTP_Appl_Inspection_request_command_Type(7, "rmd", "rmd");
  public static final int rmd_Val = 7;
  public static final MatchCondition_L7_FTP_Appl_Inspection_request_command_Type rnfr = new MatchCondition_L7_FTP_Appl_Inspection_request_command_Type(8, "rnfr", "rnfr");
  public static final int rnfr_Val = 8;
  public static final MatchCondition_L7_FTP_Appl_Inspection_request_command_Type rnto = new MatchCondition_L7_FTP_Appl_Inspection_request_command_Type(9, "rnto", "rnto");
  public static final int rnto_Val = 9;
  public static final MatchCondition_L7_FTP_Appl_Inspection_request_command_Type site = new MatchCondition_L7_FTP_Appl_Inspection_request_command_Type(10, "site", "site");
  public static final int site_Val = 10;
  public static final MatchCondition_L7_FTP_Appl_Inspection_request_command_Type stou = new MatchCondition_L7_FTP_Appl_Inspection_request_command_Type(11, "stou", "stou");
  public static final int stou_Val = 11;
  public static final MatchCondition_L7_FTP_Appl_Inspection_request_command_Type syst = new MatchCondition_L7_FTP_Appl_Inspection_request_command_Type(12, "syst", "syst");
  public static final int syst_Val = 12;

  /**
   * Declaration order sets each element's index. This array must come after the constants, which
   * are still null until their initializers run.
   */
  private static MatchCondition_L7_FTP_Appl_Inspection_request_command_Type[] _All = {
  appe,
  cdup,
  dele,
  get,
  help,
  mkd,
  put,
  rmd,
  rnfr,
  rnto,
  site,
  stou,
  syst
  };
}
