/*
 * Defines an extendable typed enumeration of four built-in labelled constants with values 0 to 3,
 * each also carrying a description. The constructor passes the shared _ValueMap to DescrBase, and
 * _All lists the constants in index order. Value lookups use _ValueMap, label lookups use a
 * _LabelMap built lazily from _All, and index lookups use _All. extendWith adds constants at run
 * time and updates both maps and _All.
 */
package com.cisco.nm.xms.xdi.ags.remotestage;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class RSUnsupportedFamily extends DescrBase {

  static final long serialVersionUID = -4763238605719389509L;

  /**
   * Declared before the constants so it is non-null when their constructors run.
   */
  private static Map _ValueMap  = new HashMap();
  private static Map _LabelMap = null;

  public static final int C2500_Val = 0;
  public static final int ONS15540_Val = 1;
  public static final int ONS15530_Val = 2;
  public static final int C1600_Val = 3;


  private RSUnsupportedFamily() {
  }

  private RSUnsupportedFamily(int value, String label, String descr) {
    super(_ValueMap, value, label, descr);
  }

  /**
   * With no values given, new constants continue from C1600's value, so labels {"X","Y"} become 4
   * and 5. Repeating an existing value with its own label is skipped; a mismatched label or a
   * label already taken throws.
   */
  public static void extendWith(int[] values, String[] labels, String[] descrs) throws Exception {

    if (_LabelMap == null)
      _LabelMap = constructLabelMap(_All);
    RSUnsupportedFamily[] tmp = new RSUnsupportedFamily[_All.length + labels.length];
    System.arraycopy(_All, 0, tmp, 0, _All.length);
    int dst = _All.length;;
    int value = _All[_All.length - 1]._value;
    for (int i = 0; i < labels.length; i++) {
      String label = labels[i];
      if (i < values.length) value = values[i]; else ++value;
      RSUnsupportedFamily e = new RSUnsupportedFamily();
      e._value = value;
      e._label = label;
      // Count of mapped values before this constant is added.
      e._index = _ValueMap.size();
      if (i < descrs.length) e._descr = descrs[i];
      Object o = _ValueMap.put(new Integer(value), e);
      if (o != null) {
        // Restores the constant that was there, so existing entries are never overwritten.
        _ValueMap.put(new Integer(value), o);
        if (!((RSUnsupportedFamily) o)._label.equals(label))
          throw new Exception("inconsistent enumeration extension " + e.toAsn1String());
      }
      else {
        if (_LabelMap.containsKey(label)) {
          // Removes the tentative entry before throwing.
          _ValueMap.remove(new Integer(value));
          throw new Exception("label of enumeration " + e.toAsn1String() + " already defined");
        }
        _LabelMap.put(label, e);
        tmp[dst++] = e;
      }
    }
    // Only constants accepted in this call are added to _All.
    _All = new RSUnsupportedFamily[dst];
    System.arraycopy(tmp, 0, _All, 0, dst);
  }

  protected Base lookup(int value) {
    return (Base) _ValueMap.get(new Integer(value));
  }

  protected Base lookup(String label) {
    return lookupEnum(label);
  }

  public static RSUnsupportedFamily lookupEnum(String label) {
    if (_LabelMap == null)
      _LabelMap = constructLabelMap(_All);
    return (RSUnsupportedFamily) _LabelMap.get(label);
  }

  public static RSUnsupportedFamily lookupEnum(int value) {
    return (RSUnsupportedFamily) _ValueMap.get(new Integer(value));
  }

  /**
   * An unmapped value gives a placeholder such as "RSUnsupportedFamily(9)".
   */
  public static String lookupLabel(int value) {
    Object o = _ValueMap.get(new Integer(value));
    return (o == null)
           ? ("RSUnsupportedFamily" + "(" + value + ")")
           : ((RSUnsupportedFamily) o)._label;
  }

  /**
   * For the four built-in constants, position in _All equals the value.
   */
  public static RSUnsupportedFamily lookupIndex(Integer index) {
    if (index != null) {
      int i = index.intValue();
      if (0 <= i && i < _All.length) return _All[i];
    }
    return null;
  }

   /**
    * Returns the live array, not a copy.
    */
   public static RSUnsupportedFamily[] getAll() {
     return _All;
   }

  public static String toAsn1Syntax() {
    return toAsn1Syntax(_All);
  }

  public static final RSUnsupportedFamily C2500       = new RSUnsupportedFamily(C2500_Val, "C2500", "C2500");
  public static final RSUnsupportedFamily ONS15540 = new RSUnsupportedFamily(ONS15540_Val, "ONS15540", "ONS15540");
  public static final RSUnsupportedFamily ONS15530 = new RSUnsupportedFamily(ONS15530_Val, "ONS15530", "ONS15530");
  public static final RSUnsupportedFamily C1600       = new RSUnsupportedFamily(C1600_Val, "C1600", "C1600");


   // The array of all enum values.
   private static RSUnsupportedFamily[] _All = {
         C2500,
    ONS15540,
    ONS15530,
         C1600
    };

}
