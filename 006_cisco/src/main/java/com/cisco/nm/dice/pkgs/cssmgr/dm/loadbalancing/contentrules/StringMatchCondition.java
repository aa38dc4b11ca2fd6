package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

/**
 * Fixed set of string-match constants, extendable at run time through extendWith.
 */
public final class StringMatchCondition extends DescrBase {

  static final long serialVersionUID = -4763238605719389509L;

  // values -> DescrBase instances
  private static Map _ValueMap = new HashMap();
  /**
   * Built lazily from _All on the first label lookup or extension.
   */
  private static Map _LabelMap = null;

  // index->value constants
  public static final int first_service_match_Val = 0;
  public static final int first_string_found_Val = 1;
  public static final int specific_Val = 2;

  // e.g. <code>new StringMatchCondition();</code> 
  private StringMatchCondition() { }

  // definition: <code>new StringMatchCondition(value, label, descr);</code>
  private StringMatchCondition(int value, String label, String descr) {
    super(_ValueMap, value, label, descr);
  }

  // extends the enumeration with further values
  public static void extendWith(int[] values, String[] labels, String[] descrs) throws Exception {

    // Built before adding so new labels are checked against existing ones.
    if (_LabelMap == null) _LabelMap = constructLabelMap(_All);

    StringMatchCondition[] tmp = new StringMatchCondition[_All.length+labels.length];
    System.arraycopy(_All,0,tmp,0,_All.length);

    int dst = _All.length;
    // Missing values continue from the last: values {10} with three labels give 10, 11 and 12;
    // with no values they initially start at 3.
    int value = (_All[_All.length-1])._value;
      for (int i=0; i<labels.length; ++i)  {
      String label = labels[i];
      if (i<values.length) value = values[i];  else value++;
      StringMatchCondition e = new StringMatchCondition();
      e._value = value;
      e._label=label;
      e._index = _ValueMap.size();
      // descrs may be shorter than labels; missing descriptions stay unset.
      if (i<descrs.length) e._descr = descrs[i];
      Object o = _ValueMap.get(new Integer(value));
      // A repeated value with the same label is not appended to _All. An exception leaves this
      // call's earlier entries in the maps but _All unchanged.
      if (o != null) {
        // an already known value must keep its label
        if (!((StringMatchCondition)o)._label.equals(label))
          throw new Exception("inconsistent enumeration extension "+e.toAsn1String());
      } else {
        // extended label must be unique
        if (_LabelMap.get(label) != null)
          throw new Exception("label of enumeration "+e.toAsn1String()+" already defined");
        _LabelMap.put(label, e);
        _ValueMap.put(new Integer(value), e);
        tmp[dst++] = e;
      }
    }

    // _All is replaced, so arrays returned earlier by getAll keep the old contents.
    _All = new StringMatchCondition[dst];
    System.arraycopy(tmp,0,_All,0,dst);
  }

  protected Base lookup(int value) { return (Base)_ValueMap.get(new Integer(value)); }

  protected Base lookup(String label) { return lookupEnum(label); }

  // lookup by label
  public static StringMatchCondition lookupEnum(String label) {
    if (_LabelMap == null) _LabelMap = constructLabelMap(_All);
    return (StringMatchCondition)_LabelMap.get(label);
  }

  // lookup by value
  public static StringMatchCondition lookupEnum(int value) {
    return (StringMatchCondition)_ValueMap.get(new Integer(value));
  }

  // label lookup
  public static String lookupLabel(int value) {
    Object o = _ValueMap.get(new Integer(value));
    // Unknown values give a placeholder such as "StringMatchCondition(7)" rather than null.
    return (o == null) ? "StringMatchCondition("+value+")" : ((StringMatchCondition)o)._label;
  }

  // lookup by index
  public static StringMatchCondition lookupIndex(Integer index) {
    // Null or out-of-range indexes yield null, which the column and field getters pass on.
    if (index != null)
    {
      int i = index.intValue();
      if (0 <= i && i < _All.length) return _All[i];
    }
    return null;
  }

  /** Returns array of all valid values of enumeration <code>StringMatchCondition</code>.
    * @return Array of all valid values of enumeration <code>StringMatchCondition</code>.
    */
  public static StringMatchCondition[] getAll() { return _All; }

  /** Returns ASN.1 string associated with the enumeration <code>StringMatchCondition</code>.
    * @return ASN.1 string associated with the enumeration <code>StringMatchCondition</code>
    */
  public static String toAsn1Syntax() { return Base.toAsn1Syntax(_All); }

  // --- enumeration labels/constants
  //
  public static final StringMatchCondition first_service_match= 
    new StringMatchCondition(first_service_match_Val, "first_service_match", "first-service-match");
  public static final StringMatchCondition first_string_found= 
    new StringMatchCondition(first_string_found_Val, "first_string_found", "first-string-found");
  public static final StringMatchCondition specific= 
    new StringMatchCondition(specific_Val, "specific", "specific");

  // because of static member initialization restrictions init array in the end
  //
  private static StringMatchCondition[] _All = { 
    first_service_match, 
    first_string_found, 
    specific
  };
}
