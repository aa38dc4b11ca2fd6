/*
 * Represents a fixed set of typed constants, each an int value with a label and a description,
 * with static lookups by value, label or position. Because each constant passes the value map to
 * the base constructor, that map is declared before the constants. The label map stays null until
 * a label lookup or an extension builds it from _All. extendWith registers new constants in both
 * maps and replaces _All, so lookups and toAsn1Syntax then reflect the extended set.
 */
package com.cisco.nm.xms.xdi.ags.config;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class MgmtOperationStatus
  extends DescrBase
{
  static final long serialVersionUID = -4763238605719389509L;

  private static Map _ValueMap = new HashMap();
  private static Map _LabelMap = null;

  public static final MgmtOperationStatus SUCCESS =
    new MgmtOperationStatus(MgmtOperationStatus.SUCCESS_Val, "SUCCESS", "SUCCESS");
  public static final int SUCCESS_Val = 1;

  public static final MgmtOperationStatus FAILURE =
    new MgmtOperationStatus(MgmtOperationStatus.FAILURE_Val, "FAILURE", "FAILURE");
  public static final int FAILURE_Val = 2;

  public static final MgmtOperationStatus NOT_SUPPORTED =
    new MgmtOperationStatus(MgmtOperationStatus.NOT_SUPPORTED_Val, "NOT_SUPPORTED", "NOT_SUPPORTED");
  public static final int NOT_SUPPORTED_Val = 3;


  /**
   * Array order fixes the positions: SUCCESS is index 0, FAILURE 1 and NOT_SUPPORTED 2.
   */
  private static MgmtOperationStatus [] _All = new MgmtOperationStatus [] {
    SUCCESS,
    FAILURE,
    NOT_SUPPORTED,
  };

  private MgmtOperationStatus(int value, String label, String descr)
  {
    super(_ValueMap, value, label, descr);
  }

  private MgmtOperationStatus()
  {
    super();
  }


  /**
   * The label map is built before the loop so the duplicate-label check also covers the constants
   * declared above.
   */
  public static void extendWith
    (int[] values, String[] labels, String[] descrs) throws Exception
  {
    if (_LabelMap == null) {
      _LabelMap = Base.constructLabelMap(_All);
    }

    // Construct in temp array
    MgmtOperationStatus [] tmp =
      new MgmtOperationStatus[ _All.length + labels.length];
    System.arraycopy(_All, 0, tmp, 0, _All.length);

    int off = _All.length;
    // With NOT_SUPPORTED at 3, an empty values array and labels {"A","B"} number the new entries 4
    // and 5.
    int derivedValue = _All[_All.length-1]._value;

    for (int i=0; i<labels.length; ++i) {
      final String label = labels[i];
      int value = i < values.length ? values[i] : derivedValue + 1;
      derivedValue = value;
      MgmtOperationStatus b = new MgmtOperationStatus();
      b._value = value;
      b._label = label;
      b._index = _ValueMap.size();
      if (i < descrs.length) b._descr = descrs[i];

      Object old = _ValueMap.get(new Integer(value));
      // Supplying an existing value again, such as 2 with label "FAILURE", is accepted and adds
      // nothing; 2 with any other label throws.
      if (old != null) {
        // Only bad things here is if label != old.label
        if (!((MgmtOperationStatus) old)._label.equals(label)) {
          throw new Exception(
            "inconsistent enumeration extension "+b.toAsn1String());
        }
      } else {
        if (_LabelMap.containsKey(label)) {
          throw new Exception(
            "label of enumeration "+b.toAsn1String()+" already defined");
        }
        _LabelMap.put(label, b);
        _ValueMap.put(new Integer(value), b);
        tmp[off++] = b;
      }
    }

    // Only the off entries actually added are kept, so skipped duplicates leave no null slots.
    _All = new MgmtOperationStatus[off];
    System.arraycopy(tmp, 0, _All, 0, off);
  }

  protected Base lookup(int value) {
    return (Base) _ValueMap.get(new Integer(value));
  }


  /**
   * Delegating to lookupEnum makes sure the label map is built before it is read.
   */
  protected Base lookup(String label) {
    return lookupEnum(label);
  }

  public static MgmtOperationStatus lookupEnum(String label)
  {
    if (_LabelMap == null) _LabelMap = Base.constructLabelMap(_All);

    return (MgmtOperationStatus) _LabelMap.get(label);
  }

  public static MgmtOperationStatus lookupEnum(int value)
  {
    return (MgmtOperationStatus) _ValueMap.get(new Integer(value));
  }

  public static String lookupLabel(int value)
  {
    Object b = _ValueMap.get(new Integer(value));
    return b == null
             ? "MgmtOperationStatus("+value+")"
             : ((MgmtOperationStatus) b)._label;
  }

  public static MgmtOperationStatus lookupIndex(Integer i)
  {
    if (i != null) {
      int index = i.intValue();
      if (0 <= index && index < _All.length) return _All[index];
    }

    return null;
  }

  public static MgmtOperationStatus[] getAll() { return _All; }

  /**
   * Works from the current _All, so constants added by extendWith are included.
   */
  public static String toAsn1Syntax() { return Base.toAsn1Syntax(_All); }


}
