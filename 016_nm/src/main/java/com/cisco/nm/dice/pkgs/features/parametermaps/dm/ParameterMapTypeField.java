package com.cisco.nm.dice.pkgs.features.parametermaps.dm;

import com.cisco.nm.uid.base.EnumFieldBD;

/** Field holding a ParameterMapType value.
 * 
 */
public class ParameterMapTypeField extends EnumFieldBD{
  /**
   * Sets this field and its content value.
   * @param v value to be set in this field.
   * @return the previous value held by this field.
   */
  public final ParameterMapType setVal(ParameterMapType v) {
    // Read first so that the value being replaced can be returned.
    ParameterMapType ov = getVal();
    g$setBaseVal_FromImpl(v);
    return ov;
  }
  
  /**
   * Obtains the content value of this field and returns it.
   * @return content value of this field.
   */
  public final ParameterMapType getVal() {
    // The field holds a position in ParameterMapType.getAll(). A null or out-of-range position
    // yields null.
    return ParameterMapType.lookupIndex(g$getIndex());
  }
  
  /**
   * Returns the content value of this field as a String object.
   * @return content value of this field as a String object.
   */
  public final String getStringVal() {
    ParameterMapType v = getVal();
    // Gives null when there is no valid value, rather than the text "null".
    return (v == null) ? null : v.toString();
  }
  
  /**
   * Returns the number of labels in this enumeration.
   * @return number of labels in this enumeration.
   */
  public final int g$getNumberOfLabels() {
    // Grows when extendWith adds entries.
    return ParameterMapType.getAll().length;
  }
  
  /**
   * Returns the description of a label in this enumeration.
   * @param i enumeration type index.
   * @return the description of the given enumeration type index.
   */
  public final String g$getLabel(int i) {
    // Unlike the column, which returns labels, this returns the description: "HTTP" for http
    // instead of "http".
    return ParameterMapType.getAll()[i].getDescr();
  }

  /**
   * Creates a new ParameterMapTypeField.
   * @param alias the alias name of the field.
   * @param value the content value of the field.
   * @return the new ParameterMapTypeField.
   */
  public static ParameterMapTypeField create(String alias, ParameterMapType value) {
    ParameterMapTypeField f = new ParameterMapTypeField();
    f.setAlias(alias);
    // Assigned through setVal, whose returned previous value is not needed here.
    f.setVal(value);
    return f;
  }

}
