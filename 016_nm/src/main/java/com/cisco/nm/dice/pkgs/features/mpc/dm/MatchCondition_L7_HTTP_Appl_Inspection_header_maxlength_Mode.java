/*
 * Defines the two-member enumeration, request and response, used as the mode of the header
 * maxlength condition. It uses the same scheme as the other enumerations here: a value map filled
 * as the constants are built, a label map built on first use, and an _All array whose order gives
 * each element's index. extendWith can add entries at run time by growing both maps and replacing
 * _All.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class MatchCondition_L7_HTTP_Appl_Inspection_header_maxlength_Mode extends DescrBase {

  static final long serialVersionUID = -4763238605719389509L;
  /**
   * Must stay above the constants, which pass it to their constructor during static
   * initialization.
   */
  private static Map _ValueMap = new HashMap();
  /**
   * Built from _All on the first label lookup or extension.
   */
  private static Map _LabelMap = null;

  // avoid indirect instantiation
  private MatchCondition_L7_HTTP_Appl_Inspection_header_maxlength_Mode() {}

  private MatchCondition_L7_HTTP_Appl_Inspection_header_maxlength_Mode(int   value,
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

    MatchCondition_L7_HTTP_Appl_Inspection_header_maxlength_Mode[] tmp =
      new MatchCondition_L7_HTTP_Appl_Inspection_header_maxlength_Mode[_All.length + labels.length];

    System.arraycopy(_All, 0, tmp, 0, _All.length);
    int dst = _All.length;
    // Automatic numbering continues from response, so one new label with an empty values array
    // gets 2.
    int value = _All[_All.length - 1]._value;

    for (int i = 0; i < labels.length; i++) {
      String label = labels[i];
      if (i < values.length)
        value = values[i];
      else
  value++;
      MatchCondition_L7_HTTP_Appl_Inspection_header_maxlength_Mode e =
  new MatchCondition_L7_HTTP_Appl_Inspection_header_maxlength_Mode();
      e._value = value;
      e._label = label;
      // The next free position, in step with the element's slot in _All while the map holds one
      // entry per element.
      e._index = _ValueMap.size(); // valid since _ValueMap can only grow
      if (i < descrs.length)
  e._descr = descrs[i];
      Object o = _ValueMap.get(new Integer(value));
      // Adding an existing value again with the same label is skipped; a different label for that
      // value throws, as does a new value whose label is already taken.
      if (o != null) {
  if (!((MatchCondition_L7_HTTP_Appl_Inspection_header_maxlength_Mode) o)._label.equals(label)) {
    throw
      new Exception(
          "inconsistent enumeration extension " +
          e.toAsn1String());
  }
      }
      else {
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

    // The trimmed replacement array leaves results from earlier getAll calls unchanged.
    _All = new MatchCondition_L7_HTTP_Appl_Inspection_header_maxlength_Mode[dst];
    System.arraycopy(tmp, 0, _All, 0, dst);
  }

  protected Base lookup(int value) {
    return (Base) _ValueMap.get(new Integer(value));
  }
  protected Base lookup(String name) {
    return lookupEnum(name);
  }


  public static MatchCondition_L7_HTTP_Appl_Inspection_header_maxlength_Mode lookupEnum(String label) {
    if (_LabelMap == null) {
      _LabelMap = constructLabelMap(_All);
    }
    return (MatchCondition_L7_HTTP_Appl_Inspection_header_maxlength_Mode) _LabelMap.get(label);
  }

  public static MatchCondition_L7_HTTP_Appl_Inspection_header_maxlength_Mode lookupEnum(int value) {
    return (MatchCondition_L7_HTTP_Appl_Inspection_header_maxlength_Mode) _ValueMap.get(new Integer(value));
  }

  // returns non-null values

  public static String lookupLabel(int value) {
    Object o = _ValueMap.get(new Integer(value));
    // Never null: an unknown value such as 5 gives the class name followed by (5).
    return (o == null) ? "MatchCondition_L7_HTTP_Appl_Inspection_header_maxlength_Mode(" + value + ")" : ((MatchCondition_L7_HTTP_Appl_Inspection_header_maxlength_Mode) o)._label;
  }

  public static MatchCondition_L7_HTTP_Appl_Inspection_header_maxlength_Mode lookupIndex(Integer index) {
    if (index != null) {
      int i = index.intValue();
      // Index 0 is request and 1 is response; null or any other index gives null.
      if (0 <= i && i < _All.length) {
        return _All[i];
      }
    }
    return null;
  }

  public static MatchCondition_L7_HTTP_Appl_Inspection_header_maxlength_Mode[] getAll() {
    return _All;
  }

  public static String toAsn1Syntax() {
    return Base.toAsn1Syntax(_All);
  }

  /**
   * Values 0 and 1 match both the _Val ints and the positions in _All.
   */
  public static final MatchCondition_L7_HTTP_Appl_Inspection_header_maxlength_Mode request = new MatchCondition_L7_HTTP_Appl_Inspection_header_maxlength_Mode(0, "request", "request");
  public static final int request_Val = 0;
  public static final MatchCondition_L7_HTTP_Appl_Inspection_header_maxlength_Mode response = new MatchCondition_L7_HTTP_Appl_Inspection_header_maxlength_Mode(1, "response", "response");
  public static final int response_Val = 1;

  /**
   * Must follow the constants so it holds them rather than nulls.
   */
  private static MatchCondition_L7_HTTP_Appl_Inspection_header_maxlength_Mode[] _All = {
  request,
  response
  };
}
