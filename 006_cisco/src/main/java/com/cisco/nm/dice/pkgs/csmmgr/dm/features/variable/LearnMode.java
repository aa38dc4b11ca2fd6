/*
 * Defines the learn-mode constants responses_only and all_traffic, each with an int value, a label
 * and a description. It resolves them by value through _ValueMap, by label through the lazily
 * built _LabelMap, and by position through _All. extendWith appends further constants at run time
 * and updates all three structures in step.
 */
package com.cisco.nm.dice.pkgs.csmmgr.dm.features.variable;

public final class LearnMode extends com.cisco.nm.util.enum_.DescrBase {
  static final long serialVersionUID = -4763238605719389509L;

  private LearnMode () {}

  private LearnMode(int value, String label, String descr) {
    super(_ValueMap, value, label, descr);
  }

  /**
   * Must be initialized before the constants below, which pass it to the superclass constructor;
   * textual order guarantees this.
   */
  private static java.util.Map _ValueMap = new java.util.HashMap();

  private static java.util.Map _LabelMap = null;

  /**
   * Numbering continues from the last constant in _All. With values {5} and labels {x, y}, x gets
   * 5 and y gets 6. A repeated value with the same label is ignored, and a clash of value or label
   * throws. Entries added before such a throw stay in both maps, but _All keeps its previous
   * contents.
   */
  public static void extendWith(int values[], String labels[], String descrs[]) throws Exception {
    if  (_LabelMap == null)  _LabelMap = constructLabelMap(_All);
    LearnMode tmp [] = new LearnMode[_All.length + labels.length];
    System.arraycopy(_All, 0, tmp, 0, _All.length);
    int dst = _All.length;
    int value = _All[_All.length-1]._value;
    for (int i=0; i<labels.length; i++) { 
      String label = labels[i];
      if (i<values.length) value = values[i];
      else value++;
      LearnMode e = new LearnMode();
      e._value = value;
      e._label = label;
      e._index = _ValueMap.size();
      if (i < descrs.length) e._descr = descrs[i];
      Object o = _ValueMap.get(new Integer(value));
      if (o != null) {
        if (!((LearnMode)o)._label.equals(label)) throw new Exception("inconsistent enumeration extension "+e.toAsn1String());
      } else {
        if (_LabelMap.get(label) != null)  
          throw new Exception("label of enumeration "+e.toAsn1String()+" already defined");
        _LabelMap.put(label, e);
        _ValueMap.put(new Integer(value), e);
        tmp[dst++] = e;
      }
    }
    _All = new LearnMode[dst];
    System.arraycopy(tmp, 0, _All, 0, dst);
  }


  protected com.cisco.nm.util.enum_.Base lookup (int value) {
    return (com.cisco.nm.util.enum_.Base) _ValueMap.get(new Integer(value));
  }

  protected com.cisco.nm.util.enum_.Base lookup (String label) {
    return lookupEnum(label);
  }

  public static LearnMode lookupEnum (String label) {
    if  (_LabelMap == null)  _LabelMap = constructLabelMap(_All);
    return (LearnMode) _LabelMap.get(label);
  }

  public static LearnMode lookupEnum (int value) {
    return (LearnMode) _ValueMap.get(new Integer(value));
  }

  /**
   * When the value is unknown, the result is LearnMode(n) instead of null.
   */
  public static String lookupLabel (int value) {
    Object o = _ValueMap.get(new Integer(value)); 
    return (o == null) ? "LearnMode("+value+")" : ((LearnMode)o)._label;
  }

  /**
   * Resolves a position in _All, not a value; null and out-of-range indices give null.
   */
  public static LearnMode lookupIndex(Integer index) {
    if (index !=  null) {
      int i = index.intValue();
      if (0 <= i && i <_All.length) return _All[i];
    }
    return null;
  }

  /**
   * Returns the live array; later extensions assign a new array, so callers holding the old one
   * keep the old contents.
   */
  public static LearnMode[] getAll() {
    return _All;
  }

  public static String toAsn1Syntax() {
    return toAsn1Syntax(_All);
  }

  public static final LearnMode responses_only = new LearnMode(0, "responses_only", "Responses Only");
  public static final int responses_only_Val = 0;

  public static final LearnMode all_traffic = new LearnMode(1, "all_traffic", "All Traffic");
  public static final int all_traffic_Val = 1;


  private static LearnMode [] _All = new LearnMode [] {
     LearnMode.responses_only,  
     LearnMode.all_traffic, 
  };
}
