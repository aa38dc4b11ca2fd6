/*
 * Enumerates operational status constants, each an integer value with a label and a description,
 * and offers static lookups by value, by label and by position. Each constructor passes the shared
 * value map to the base constructor. _All keeps the constants in position order for lookupIndex
 * and for the column, field and set classes. The label map is built from _All when first needed,
 * and extendWith appends constants at runtime, updating both maps and replacing _All.
 */
package com.cisco.nm.dice.pkgs.csmmgr.dm.features.serverfarm;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class OperStatus
    extends DescrBase
{

  static final long serialVersionUID = -4763238605719389509L;

  /**
   * Declared above the constants on purpose: static fields initialize in textual order, so the map
   * already exists when each constant's constructor hands it to the base class.
   */
  private static Map _ValueMap = new HashMap();
  /**
   * Null until the first label lookup or extendWith call builds it from _All.
   */
  private static Map _LabelMap = null;
  protected Base lookup(int value)
  {
    return (Base) _ValueMap.get(new Integer(value));
  }
  public static OperStatus lookupEnum(int value)
  {
    return (OperStatus) _ValueMap.get(new Integer(value));
  }
  public static String lookupLabel(int value)
  {
    Object o = _ValueMap.get(new Integer(value));
    return o == null
	? "OperStatus(" + value + ")"
	: ((OperStatus) o)._label;
  }
  /**
   * Indexes by position in _All, not by value: 0 gives OUTOFSERVICE (value 1), while null, a
   * negative number, or 9 with only the nine built-ins gives null.
   */
  public static OperStatus lookupIndex(Integer i)
  {
    if(i != null) {
      int index = i.intValue();
      if(0 <= index && index < _All.length)
	return _All[index];
    }
    return null;
  }
  protected Base lookup(String label)
  {
    return lookupEnum(label);
  }
  public static OperStatus lookupEnum(String label)
  {
    if(_LabelMap == null)
      _LabelMap = constructLabelMap(_All);
    return (OperStatus) _LabelMap.get(label);
  }
  public static OperStatus[] getAll()
  {
    return _All;
  }
  public static String toAsn1Syntax()
  {
    return Base.toAsn1Syntax(_All);
  }
  private OperStatus(int value, String label, String descr)
  {
    super(_ValueMap, value, label, descr);
  }
  private OperStatus()
  {
     super();
  }
  /**
   * Adds constants at runtime; missing values continue from the previous one.
   */
  public static void extendWith(int[] value, String[] label, String[] descr)
    throws Exception
  {
    if(_LabelMap == null)
      _LabelMap = constructLabelMap(_All);
    OperStatus[] tmp = new OperStatus[_All.length + label.length];
    System.arraycopy(_All, 0, tmp, 0, _All.length);
    int dst = _All.length;
    // Omitted values count on from the last constant in _All. With only the built-ins this is 9,
    // so labels A and B given no values become 10 and 11.
    int v = _All[_All.length - 1]._value;
    for(int i = 0; i < label.length; i++) {
      String l = label[i];
      if(i < value.length)
	v = value[i];
      else
	v++;
      OperStatus e = new OperStatus();
      e._value = v;
      e._label = l;
      e._index = _ValueMap.size();
      if(i < descr.length)
	e._descr = descr[i];
      Object o = _ValueMap.get(new Integer(v));
      // An existing value is accepted only with its own label and is then skipped, so re-adding a
      // built-in pair is harmless; a different label throws.
      if(o != null) {
	if(!((OperStatus) o)._label.equals(l))
	  throw new Exception("inconsistent enumeration extension " +
			      e.toAsn1String());
      }
      else {
	// A new value under a label already in use throws, keeping labels unique.
	if(_LabelMap.get(l) != null)
	  throw new Exception("label of enumeration " +
			      e.toAsn1String() + " already defined");
	_LabelMap.put(l, e);
	_ValueMap.put(new Integer(v), e);
	tmp[dst++] = e;
      }
    }
    // Copies only the dst filled slots, dropping the tail of tmp that skipped duplicates leave
    // empty.
    _All = new OperStatus[dst];
    System.arraycopy(tmp, 0, _All, 0, dst);
  }
  /**
   * Value : 1
   * Descr : Out of Service
   */
  public static final OperStatus
    OUTOFSERVICE
    = new OperStatus
    (1,
     "OUTOFSERVICE",
     "Out of Service");
  /**
   * Value : 2
   * Descr : Failed
   */
  public static final OperStatus
    FAILED
    = new OperStatus
    (2,
     "FAILED",
     "Failed");
  /**
   * Value : 3
   * Descr : Operational
   */
  public static final OperStatus
    OPERATIONAL
    = new OperStatus
    (3,
     "OPERATIONAL",
     "Operational");
  /**
   * Value : 4
   * Descr : Max. Connections
   */
  public static final OperStatus
    MAXCONNS
    = new OperStatus
    (4,
     "MAXCONNS",
     "Max. Connections");
  /**
   * Value : 5
   * Descr : DFP_Throttled
   */
  public static final OperStatus
    DFP_THROTTLED
    = new OperStatus
    (5,
     "DFP_THROTTLED",
     "DFP_Throttled");
  /**
   * Value : 6
   * Descr : Probe Failed
   */
  public static final OperStatus
    PROBE_FAILED
    = new OperStatus
    (6,
     "PROBE_FAILED",
     "Probe Failed");
  /**
   * Value : 7
   * Descr : Probe Testing
   */
  public static final OperStatus
    PROBE_TESTING
    = new OperStatus
    (7,
     "PROBE_TESTING",
     "Probe Testing");
  /**
   * Value : 8
   * Descr : Testing Queued
   */
  public static final OperStatus
    TESTING_Queued
    = new OperStatus
    (8,
     "TESTING_Queued",
     "Testing Queued");
  /**
   * Value : 9
   * Descr : Ready to Test
   */
  public static final OperStatus
    READY_TO_TEST
    = new OperStatus
    (9,
     "READY_TO_TEST",
     "Ready to Test");
  /**
   * Integer values of enumeration constants
   */
  public static final int OUTOFSERVICE_Val
    = 1;
  public static final int FAILED_Val
    = 2;
  public static final int OPERATIONAL_Val
    = 3;
  public static final int MAXCONNS_Val
    = 4;
  public static final int DFP_THROTTLED_Val
    = 5;
  public static final int PROBE_FAILED_Val
    = 6;
  public static final int PROBE_TESTING_Val
    = 7;
  public static final int TESTING_Queued_Val
    = 8;
  public static final int READY_TO_TEST_Val
    = 9;
  /**
   * Declared after the constants so it captures them already built; this order fixes each
   * constant's position for lookupIndex and for the column, field and set classes.
   */
  private static OperStatus[] _All = new OperStatus[]
  {
      OUTOFSERVICE,
      FAILED,
      OPERATIONAL,
      MAXCONNS,
      DFP_THROTTLED,
      PROBE_FAILED,
      PROBE_TESTING,
      TESTING_Queued,
      READY_TO_TEST,
  };
} // OperStatus
