/*
 * Typesafe enumeration of port modes built on DescrBase, starting with access, trunk and routed.
 * Each constant registers itself in _ValueMap through the super constructor, while _LabelMap is
 * built lazily from _All on the first label lookup or extension. extendWith appends more modes at
 * runtime, keeping both maps and _All consistent. All lookups read these shared static tables.
 */
package com.cisco.nm.dice.pkgs.features.interfaces.dm;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

//--------------------------------------------------------------
//
// enum PortMode
//

/**
* These are a purposefully small subset of the total available
* port modes. They only have the modes that are pertinent to switching
* vlan membership modes.
*/
public final class PortMode extends DescrBase
{
  static final long serialVersionUID = -4763238605719389509L;

  /**
   * Must stay initialized above the constants: static initializers run in textual order, and each
   * constant's constructor passes this map to super.
   */
  private static Map      _ValueMap = new HashMap();
  private static Map      _LabelMap = null;

  public static final int access_Val = 1;
  public static final int trunk_Val = 2;
  public static final int routed_Val = 3;

  private PortMode() { }
  private PortMode(int    value
                  ,String label
                  ,String descr)
  {
    super(_ValueMap, value, label, descr);
  }

  public static void extendWith(int [] values
                               ,String[] labels
                               ,String[] descrs) throws Exception
  {
    if(_LabelMap == null) {
      _LabelMap = constructLabelMap(_All);
    }

    // Sized for the worst case; entries whose value already exists are not stored, so the array is
    // trimmed at the end.
    PortMode[] tmp = new PortMode[_All.length + labels.length];

    System.arraycopy(_All, 0, tmp, 0, _All.length);

    int    dst   = _All.length;
    // Labels beyond the values array get consecutive numbers after the last one: with routed(3)
    // last and labels {"x","y"} but no values, they become 4 and 5.
    int    value = _All[_All.length - 1]._value;

    for(int i = 0; i < labels.length; i++) {
      String label  = labels[i];

      if(i < values.length) value = values[i];
      else                  value++;

      PortMode e   = new PortMode();
      e._value  = value;
      e._label  = label;
      // Indexes continue after the registered entries, matching their position in _All.
      e._index  = _ValueMap.size();

      if(i < descrs.length) e._descr  = descrs[i];

      Object o = _ValueMap.get(new Integer(value));

      // Re-adding an existing value with the same label is accepted and skipped; a different label
      // for that value, or a new value with an existing label, throws.
      if(o != null) {
        if(!((PortMode)o)._label.equals(label)) {
          throw new Exception("inconsistent enumeration extension " +
                              e.toAsn1String());
        }
      }
      else {
        if(_LabelMap.get(label) != null) {
          throw new Exception("label of enumeration " + e.toAsn1String() +
                              " already defined");
        }
        _LabelMap.put(label, e);
        _ValueMap.put(new Integer(value), e);
        tmp[dst++] = e;
      }
    }

    _All = new PortMode[dst];
    System.arraycopy(tmp, 0, _All, 0, dst);
  }

  protected Base lookup(int value)
  {
    return (Base) _ValueMap.get(new Integer(value));
  }
  protected Base lookup(String label)
  {
    return lookupEnum(label);
  }

  public static PortMode lookupEnum(String label)
  {
    if(_LabelMap == null) {
      _LabelMap = constructLabelMap(_All);
    }
    return (PortMode) _LabelMap.get(label);
  }
  public static PortMode lookupEnum(int value)
  {
    return (PortMode)_ValueMap.get(new Integer(value));
  }

  public static String lookupLabel(int value)
  {
    Object o = _ValueMap.get(new Integer(value));

    // Unknown values give a readable placeholder such as "PortMode(7)" instead of null.
    return (o == null) ? ("PortMode(" + value + ")") : ((PortMode) o)._label;
  }

  public static PortMode lookupIndex(Integer index)
  {
    // A null or out-of-range index gives null rather than an exception.
    if(index == null || 0 > index || index >= _All.length)
      return null;
    else
      return _All[index];
  }

  public static PortMode[] getAll()
  {
    return _All;
  }

  public static String   toAsn1Syntax()
  {
    return Base.toAsn1Syntax(_All);
  }

  public static final PortMode access =
      new PortMode(access_Val, "access", "Access");

  public static final PortMode trunk =
      new PortMode(trunk_Val, "trunk", "Trunk");

  public static final PortMode routed =
      new PortMode(routed_Val, "routed", "Routed");

  /**
   * Declared after the constants so their values are already set when the array is built.
   */
  private static PortMode [] _All = {
    access,
    trunk,
    routed
  };
}
