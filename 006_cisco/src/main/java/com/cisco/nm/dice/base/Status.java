/*
 * Defines a two-valued status enumeration: DISABLED with value 0 and ENABLED with value 1, each
 * with a label and a description. The constants are registered in a value map as they are built
 * and listed in _All, whose positions act as indexes. The label map is built on first need.
 * extendWith adds constants at run time and keeps both maps and _All in step.
 */
package com.cisco.nm.dice.base;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class Status
 extends DescrBase
{
  private Status(){  }

  private Status (int value, String label, String descr){
    super(_ValueMap,value,label,descr);
  }

  /**
   * Without explicit values, new constants continue after the last value, so two labels added this
   * way get 2 and 3. A repeated value must repeat its label or the call throws. A new value may
   * not reuse an existing label.
   */
  public static void extendWith (int[] values, String[] labels, String[] descrs)
  throws Exception {
    if (_LabelMap == null) {
       _LabelMap = constructLabelMap(_All);
    }
    Status[] tmp = new Status[_All.length + labels.length];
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
      Status e = new Status();
      e._value = value;
      e._label = label;
      e._index = _ValueMap.size();
      if (i < descrs.length){
        e._descr = descrs[i];
      }
      Object prev = _ValueMap.get(new Integer(value));
      if (prev != null) {
        if (! ((Status)prev)._label.equals(label)) {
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
    _All = new Status[dst];
    System.arraycopy(tmp,0,_All,0,dst);
  }  //-- extendWith

  protected Base lookup(int value) {
    return (Base)_ValueMap.get(new Integer(value));
  }

  protected Base lookup(String label) {
    return lookupEnum(label);
  }

  /**
   * Declared before the constants so that it is non-null when their constructors receive it.
   */
  private static Map _ValueMap = new HashMap();
  private static Map _LabelMap = null;

  public static Status lookupEnum (String label) {
    if (_LabelMap == null) {
       _LabelMap = constructLabelMap(_All);
    }
    return (Status)_LabelMap.get(label);
  }

  public static Status lookupEnum (int value) {
    return (Status)_ValueMap.get(new Integer(value));
  }

  /**
   * An unknown value falls back to text such as Status(5) instead of null.
   */
  public static String lookupLabel (int value) {
    Object found = _ValueMap.get(new Integer(value));
    return (found == null) ? "Status(" + value + ")" :
                             ((Status)found)._label;
  }

  /**
   * Maps a stored position to a constant. A null or out-of-range position yields null.
   */
  public static Status lookupIndex (Integer index) {
    if (index == null) {
      return null;
    }
    int i = index.intValue();
    if (0 <= i && i < _All.length){
      return _All[i];
    }
    return null;
  }

  public static Status[] getAll () {
    return _All;
  }

  public static String toAsn1Syntax() {
    return Base.toAsn1Syntax(_All);
  }

  static final long serialVersionUID = -4763238605719389509L;

  public static final int DISABLED_Val = 0;
  public static final int ENABLED_Val = 1;

  public final static Status DISABLED = new Status(0,"DISABLED","Disabled");
  public final static Status ENABLED = new Status(1,"ENABLED","Enabled");
  private static Status[] _All = {DISABLED,
      ENABLED
  };

}
