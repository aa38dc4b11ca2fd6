package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

/**
 * Same constants as StringMatchCondition, with readable descriptions such as "First String Found".
 */
public final class StringMatchConditionDescr extends DescrBase {

  static final long serialVersionUID = -4763238605719389509L;

  // values -> DescrBase instances
  private static Map _ValueMap = new HashMap();
  private static Map _LabelMap = null;

  // index->value constants
  public static final int first_service_match_Val = 0;
  public static final int first_string_found_Val = 1;
  public static final int specific_Val = 2;

  // e.g. <code>new StringMatchConditionDescr();</code> 
  private StringMatchConditionDescr() { }

  // definition: <code>new StringMatchConditionDescr(value, label, descr);</code>
  private StringMatchConditionDescr(int value, String label, String descr) {
    super(_ValueMap, value, label, descr);
  }

  // extends the enumeration with further values
  public static void extendWith(int[] values, String[] labels, String[] descrs) throws Exception {

    // Built first so new labels are checked against existing ones.
    if (_LabelMap == null) _LabelMap = constructLabelMap(_All);

    // Sized as if every label were new; the loop's count trims it.
    StringMatchConditionDescr[] tmp = new StringMatchConditionDescr[_All.length+labels.length];
    System.arraycopy(_All,0,tmp,0,_All.length);

    int dst = _All.length;
    // Missing values continue from the last: one value 5 with two labels gives 5 and 6; with none
    // they initially start at 3.
    int value = (_All[_All.length-1])._value;
      for (int i=0; i<labels.length; ++i)  {
      String label = labels[i];
      if (i<values.length) value = values[i];  else value++;
      StringMatchConditionDescr e = new StringMatchConditionDescr();
      e._value = value;
      e._label=label;
      e._index = _ValueMap.size();
      // descrs may be shorter; missing descriptions stay unset.
      if (i<descrs.length) e._descr = descrs[i];
      Object o = _ValueMap.get(new Integer(value));
      // A known value is accepted only with its existing label and is then not appended. On an
      // exception, earlier entries from this call stay in the maps while _All is unchanged.
      if (o != null) {
        // an already known value must keep its label
        if (!((StringMatchConditionDescr)o)._label.equals(label))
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

    // Replaced, not grown: arrays obtained earlier from getAll, such as a set's _all, keep the old
    // contents.
    _All = new StringMatchConditionDescr[dst];
    System.arraycopy(tmp,0,_All,0,dst);
  }

  protected Base lookup(int value) { return (Base)_ValueMap.get(new Integer(value)); }

  protected Base lookup(String label) { return lookupEnum(label); }

  // lookup by label
  public static StringMatchConditionDescr lookupEnum(String label) {
    if (_LabelMap == null) _LabelMap = constructLabelMap(_All);
    return (StringMatchConditionDescr)_LabelMap.get(label);
  }

  // lookup by value
  public static StringMatchConditionDescr lookupEnum(int value) {
    return (StringMatchConditionDescr)_ValueMap.get(new Integer(value));
  }

  // label lookup
  public static String lookupLabel(int value) {
    Object o = _ValueMap.get(new Integer(value));
    // Unknown values yield a placeholder string, not null.
    return (o == null) ? "StringMatchConditionDescr("+value+")" : ((StringMatchConditionDescr)o)._label;
  }

  // lookup by index
  public static StringMatchConditionDescr lookupIndex(Integer index) {
    // Null or out-of-range indexes return null.
    if (index != null)
    {
      int i = index.intValue();
      if (0 <= i && i < _All.length) return _All[i];
    }
    return null;
  }

  /** Returns array of all valid values of enumeration <code>StringMatchConditionDescr</code>.
    * @return Array of all valid values of enumeration <code>StringMatchConditionDescr</code>.
    */
  public static StringMatchConditionDescr[] getAll() { return _All; }

  /** Returns ASN.1 string associated with the enumeration <code>StringMatchConditionDescr</code>.
    * @return ASN.1 string associated with the enumeration <code>StringMatchConditionDescr</code>
    */
  public static String toAsn1Syntax() { return Base.toAsn1Syntax(_All); }

  // --- enumeration labels/constants
  //
  public static final StringMatchConditionDescr first_service_match= 
    new StringMatchConditionDescr(first_service_match_Val, "first_service_match", "First Service Match");
  public static final StringMatchConditionDescr first_string_found= 
    new StringMatchConditionDescr(first_string_found_Val, "first_string_found", "First String Found");
  public static final StringMatchConditionDescr specific= 
    new StringMatchConditionDescr(specific_Val, "specific", "Specific");

  // because of static member initialization restrictions init array in the end
  //
  private static StringMatchConditionDescr[] _All = { 
    first_service_match, 
    first_string_found, 
    specific
  };
}
