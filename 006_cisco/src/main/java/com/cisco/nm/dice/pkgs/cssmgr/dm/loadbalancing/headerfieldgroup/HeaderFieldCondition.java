/*
 * Enumeration of the six header field conditions, built on DescrBase. Each constant passes
 * _ValueMap to the base constructor, and _All lists the constants in declaration order for lookups
 * by position. _LabelMap is built from _All on the first label lookup or extension, and extendWith
 * can add constants at run time. Labels use underscores, such as "not_contain", while
 * HeaderField.conditions uses hyphens.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.headerfieldgroup;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class HeaderFieldCondition extends DescrBase
{
  static final long serialVersionUID =-4763238605719389509L;
  /**
   * Must be initialized before the constants declared below, since each constructor call hands it
   * to DescrBase.
   */
  private static Map _ValueMap = new HashMap();
  private static Map _LabelMap = null;
  /**
   * Creates a blank instance whose fields extendWith then fills in directly.
   */
  private HeaderFieldCondition() { /* only used by extendWith */ }

  private HeaderFieldCondition(
    int value,
    String label,
    String descr)
  {
    super(_ValueMap, value, label, descr);
  }
  public static final int contain_Val = 0;
  public static final int equal_Val = 1;
  public static final int exist_Val = 2;
  public static final int not_contain_Val = 3;
  public static final int not_equal_Val = 4;
  public static final int not_exist_Val = 5;

  /**
   * Each label's value is values[i] when one is given, otherwise the previous value plus one. With
   * no values given, two labels get 6 and 7, since the last built-in constant is 5. _All is then
   * rebuilt with the old entries followed by the ones added.
   */
  public static void extendWith(
    int[]values,
    java.lang.String[] labels,
    java.lang.String[] descrs)
    throws Exception
  {
    if (HeaderFieldCondition._LabelMap == null) {
      HeaderFieldCondition._LabelMap =
        constructLabelMap(HeaderFieldCondition._All);
    }
    // Sized for every label. It is cut down to dst entries at the end because skipped duplicates
    // leave unused slots.
    HeaderFieldCondition[] tmp =
      new HeaderFieldCondition[HeaderFieldCondition._All.length +
      labels.length];
    System.arraycopy(
      HeaderFieldCondition._All,
      0,
      tmp,
      0,
      HeaderFieldCondition._All.length);
    int dst = HeaderFieldCondition._All.length;
    int value = HeaderFieldCondition._All[HeaderFieldCondition._All.length -
      1]._value;
    for (int i = 0; i < labels.length; i++) {
      String label = labels[i];
      if (i < values.length) {
        value = values[i];
      } else {
        value++;
      }
      HeaderFieldCondition e = new HeaderFieldCondition();
      e._value = value;
      e._label = label;
      // The index is the map size before this entry goes in, which is the position it would take
      // in a map that grows in order.
      e._index = HeaderFieldCondition._ValueMap.size();
      if (i < descrs.length) {
        e._descr = descrs[i];
      }
      Object o =
        HeaderFieldCondition._ValueMap.get(new Integer(value));
      // A value already present with the same label is skipped without error. The same value with
      // another label throws, and so does a new value whose label is already in use.
      if (o != null) {
        if (!((HeaderFieldCondition)o)._label.equals(label)) {
          throw new Exception(
            "inconsistent enumeration extension " +
            e.toAsn1String());
        }
      } else {
        if
          (HeaderFieldCondition._LabelMap.get(label) !=
          null) {
          throw
            new Exception(
            "label of enumeration " +
            e.toAsn1String() +
            " already defined");
        }
        HeaderFieldCondition._LabelMap.put(label, e);
        HeaderFieldCondition._ValueMap.put(new Integer(value), e);
        tmp[dst++] = e;
      }
    }
    HeaderFieldCondition._All = new HeaderFieldCondition[dst];
    System.arraycopy(tmp, 0, HeaderFieldCondition._All, 0, dst);
  }

  protected Base lookup(int value) {
    return (Base)HeaderFieldCondition._ValueMap.get(new Integer(value));
  }

  protected Base lookup(String label) {
    return HeaderFieldCondition.lookupEnum(label);
  }

  public static HeaderFieldCondition lookupEnum(String label) {
    if (HeaderFieldCondition._LabelMap == null) {
      HeaderFieldCondition._LabelMap =
        constructLabelMap(HeaderFieldCondition._All);
    }
    return
      (HeaderFieldCondition)HeaderFieldCondition._LabelMap.get(label);
  }

  public static HeaderFieldCondition lookupEnum(int value) {
    return (HeaderFieldCondition)HeaderFieldCondition._ValueMap.get(new Integer(value));
  }

  public static String lookupLabel(int value) {
    Object o = HeaderFieldCondition._ValueMap.get(new Integer(value));
    // An unknown value gives a placeholder label such as "HeaderFieldCondition(9)" rather than
    // null.
    return
      ((o == null) ?
        ("HeaderFieldCondition(" + value + ")") :
        ((HeaderFieldCondition)o)._label);
  }

  /**
   * Looks up by position in _All, not by value. A null index, or one outside 0 to _All.length - 1,
   * returns null.
   */
  public static HeaderFieldCondition lookupIndex(Integer index) {
    if (index != null) {
      int i = index.intValue();
      if (0 <= i && i < HeaderFieldCondition._All.length) {
        return HeaderFieldCondition._All[i];
      }
    }
    return null;
  }

  public static HeaderFieldCondition[] getAll() { return HeaderFieldCondition._All; }
  public static String toAsn1Syntax() { return Base.toAsn1Syntax(HeaderFieldCondition._All); }

  public static final HeaderFieldCondition contain =
    new HeaderFieldCondition(
      0,
      "contain",
      "CONTAIN");
  public static final HeaderFieldCondition equal =
    new HeaderFieldCondition(
      1,
      "equal",
      "EQUAL");
  public static final HeaderFieldCondition exist =
    new HeaderFieldCondition(
      2,
      "exist",
      "EXIST");
  public static final HeaderFieldCondition not_contain =
    new HeaderFieldCondition(
      3,
      "not_contain",
      "NOT-CONTAIN");
  public static final HeaderFieldCondition not_equal =
    new HeaderFieldCondition(
      4,
      "not_equal",
      "NOT-EQUAL");
  public static final HeaderFieldCondition not_exist =
    new HeaderFieldCondition(
      5,
      "not_exist",
      "NOT-EXIST");
  /**
   * Must stay after the constants, because static initializers run in text order; declared
   * earlier, it would hold nulls.
   */
  private static HeaderFieldCondition[] _All =
    new HeaderFieldCondition[]
    {
      contain,
      equal,
      exist,
      not_contain,
      not_equal,
      not_exist
    };
}
