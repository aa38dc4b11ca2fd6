/*
 * Defines the days of the week as enumeration constants, each with a value from 1 for Sunday to 7
 * for Saturday, a label and a description. Two static maps find constants by value and by label.
 * _All lists the constants in order, so an array position serves as the index that columns and
 * fields store. extendWith can add constants at run time, updating both maps and replacing _All.
 */
package com.cisco.nm.dice.base;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class DayOfWeek
 extends DescrBase
{
  private DayOfWeek(){  }

  /**
   * Passes the shared value map to the superclass. _ValueMap must therefore be set before the
   * constants below run. Static fields initialise in textual order, which is why it is declared
   * above them.
   */
  private DayOfWeek (int value, String label, String descr){
    super(_ValueMap,value,label,descr);
  }

  /**
   * The loop runs over the labels. Where values runs out, each new value continues from the
   * previous one: with no values and labels A and B, A gets 8 and B gets 9. A value already
   * present with the same label is skipped. A different label for that value throws, and a new
   * value whose label is already in use also throws.
   */
  public static void extendWith (int[] values, String[] labels, String[] descrs)
  throws Exception {
    if (_LabelMap == null) {
       _LabelMap = constructLabelMap(_All);
    }
    DayOfWeek[] tmp = new DayOfWeek[_All.length + labels.length];
    System.arraycopy(_All,0,tmp,0,_All.length);
    int dst = _All.length;
    int value = _All[_All.length-1]._value;
    for (int i=0; i<labels.length; i++) {
      String label = labels[i];
      if (i < values.length){
        value = values[i];
      } else {
        value++;
      }
      DayOfWeek e = new DayOfWeek();
      e._value = value;
      e._label = label;
      e._index = _ValueMap.size();
      if (i < descrs.length){
        e._descr = descrs[i];
      }
      Object prev = _ValueMap.get(new Integer(value));
      if (prev != null) {
        if (! ((DayOfWeek)prev)._label.equals(label)) {
           throw new Exception(
              "inconsistent enumeration extension " + e.toAsn1String());
        }
      } else {
        if (_LabelMap.get(label) != null){
          throw new Exception(
             "label of enumeration " + e.toAsn1String() + " already defined");
        }
        _LabelMap.put(label,e);
        _ValueMap.put(new Integer(value), e);
        tmp[dst++] = e;
      }
    }
    // Trims the work array to the constants actually added, so skipped duplicates leave no null
    // slots in _All.
    _All = new DayOfWeek[dst];
    System.arraycopy(tmp,0,_All,0,dst);
  }  //-- extendWith

  protected Base lookup(int value) {
    return (Base)_ValueMap.get(new Integer(value));
  }

  protected Base lookup(String label) {
    return lookupEnum(label);
  }

  private static Map _ValueMap = new HashMap();
  /**
   * Built lazily from _All by the first label lookup or the first extension.
   */
  private static Map _LabelMap = null;

  public static DayOfWeek lookupEnum (String label) {
    if (_LabelMap == null) {
       _LabelMap = constructLabelMap(_All);
    }
    return (DayOfWeek)_LabelMap.get(label);
  }

  public static DayOfWeek lookupEnum (int value) {
    return (DayOfWeek)_ValueMap.get(new Integer(value));
  }

  public static String lookupLabel (int value) {
    Object found = _ValueMap.get(new Integer(value));
    return (found == null) ? "DayOfWeek(" + value + ")" :
                             ((DayOfWeek)found)._label;
  }

  public static DayOfWeek lookupIndex (Integer index) {
    if (index == null) {
      return null;
    }
    int i = index.intValue();
    // An index outside _All gives null rather than an exception.
    if (0 <= i && i < _All.length){
      return _All[i];
    }
    return null;
  }

  public static DayOfWeek[] getAll () {
    return _All;
  }

  public static String toAsn1Syntax() {
    return Base.toAsn1Syntax(_All);
  }

  static final long serialVersionUID = -4763238605719389509L;

  public static final int SUNDAY_Val = 1;
  public static final int MONDAY_Val = 2;
  public static final int TUESDAY_Val = 3;
  public static final int WEDNESDAY_Val = 4;
  public static final int THURSDAY_Val = 5;
  public static final int FRIDAY_Val = 6;
  public static final int SATURDAY_Val = 7;

  public final static DayOfWeek SUNDAY = new DayOfWeek(1,"SUNDAY","Sunday");
  public final static DayOfWeek MONDAY = new DayOfWeek(2,"MONDAY","Monday");
  public final static DayOfWeek TUESDAY = new DayOfWeek(3,"TUESDAY","Tuesday");
  public final static DayOfWeek WEDNESDAY = new DayOfWeek(4,"WEDNESDAY","Wednesday");
  public final static DayOfWeek THURSDAY = new DayOfWeek(5,"THURSDAY","Thursday");
  public final static DayOfWeek FRIDAY = new DayOfWeek(6,"FRIDAY","Friday");
  public final static DayOfWeek SATURDAY = new DayOfWeek(7,"SATURDAY","Saturday");
  private static DayOfWeek[] _All = {SUNDAY,
      MONDAY,
      TUESDAY,
      WEDNESDAY,
      THURSDAY,
      FRIDAY,
      SATURDAY
  };

}
