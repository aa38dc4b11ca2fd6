/*
 * Defines the private VLAN kinds community, isolated and primary (codes 1 to 3) as singleton
 * constants reachable by value, label or array position. Static fields initialize in text order:
 * the value map first, then the constants, then the ordered array. The label map is built from the
 * array on first need. extendWith can append constants at run time, updating both maps and
 * replacing the array.
 */
package com.cisco.nm.dice.pkgs.features.vlan.dm;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class PrivateVlanType extends DescrBase
{
  static final long serialVersionUID = -4763238605719389509L;
  /**
   * Must stay above the constants, because static initializers run in text order and each
   * constant's constructor is handed this map, which would still be null if it were declared
   * later.
   */
  private static Map _ValueMap = new HashMap();
  /**
   * Built lazily from _All, by extendWith or by lookupEnum(String).
   */
  private static Map _LabelMap = null;
  public static final int community_Val = 1;
  public static final int isolated_Val = 2;
  public static final int primary_Val = 3;

	// Make sure constructor is private so that
	// no new objects can be created
  private PrivateVlanType(){}
  private PrivateVlanType(int value, String label, String descr){
    super(_ValueMap, value, label, descr);
  }

  public static void extendWith(int[] values, String[] labels, String[] descrs)
                    throws Exception
  {
    if (_LabelMap == null)
      _LabelMap = constructLabelMap(_All);

    PrivateVlanType[] tmp = new PrivateVlanType[_All.length + labels.length];
    System.arraycopy(_All, 0, tmp, 0, _All.length);

    int dst = _All.length;
    // A value missing from the values array continues from the previous one. With primary (3) last
    // and values {10} for labels {"a","b"}, a gets 10 and b gets 11. With an empty values array
    // they get 4 and 5.
    int value = _All[_All.length-1]._value;
    for(int i = 0; i < labels.length; i++)
    {
      String label = labels[i];
      if (i < values.length)
        value = values[i];
      else
        value++;

      PrivateVlanType e = new PrivateVlanType();
      e._value = value;
      e._label = label;
      // The index is the value map's size before this entry is added.
      e._index = _ValueMap.size();

      if (i < descrs.length)
        e._descr = descrs[i];

      // A value already held with the same label is skipped without error and not appended. The
      // same value with another label throws, and so does a new value whose label is already
      // taken.
      Object o = _ValueMap.get(new Integer(value));
      if (o != null)
      {
        if (!((PrivateVlanType)o)._label.equals(label))
          throw new Exception
            ("inconsistent enumeration extension " + e.toAsn1String());
      }
      else if (_LabelMap.get(label) != null)
        throw new Exception
            ("label of enumeration " + e.toAsn1String() + " already defined");
      else
      {
        _LabelMap.put(label, e);
        _ValueMap.put(new Integer(value), e);
        tmp[dst++] = e;
      }
    }
    // The array is trimmed to the entries actually appended, since skipped duplicates leave spare
    // slots in tmp.
    _All = new PrivateVlanType[dst];
    System.arraycopy(tmp, 0, _All, 0, dst);
  }

  protected Base lookup (int value)
  {
    return (Base) _ValueMap.get (new Integer (value));
  }
  protected Base lookup (String label)
  {
    return lookupEnum (label);
  }
  public static PrivateVlanType lookupEnum (String label)
  {
    if (_LabelMap == null)
      _LabelMap = constructLabelMap(_All);
    return (PrivateVlanType) _LabelMap.get (label);
  }

  public static PrivateVlanType lookupEnum (int value)
  {
    return (PrivateVlanType) _ValueMap.get (new Integer (value));
  }

  public static String lookupLabel (int value)
  {
    Object o = _ValueMap.get (new Integer (value));
    // Unknown values still yield text, for example 7 gives PrivateVlanType(7).
    return o == null ? "PrivateVlanType("+value+")" : ((PrivateVlanType) o)._label;
  }
  public static PrivateVlanType lookupIndex (Integer index)
  {
    if (index != null)
    {
      int i = index.intValue();
      // A null or out of range index yields null instead of throwing.
      if (0 <= i && i < _All.length)
        return _All[i];
    }
    return null;
  }
  public static PrivateVlanType[] getAll ()
  {
    return _All;
  }
  public static String toAsn1Syntax ()
  {
    return Base.toAsn1Syntax(_All);
  }

  public static final PrivateVlanType community = new PrivateVlanType(community_Val, "community", "community");
  public static final PrivateVlanType isolated = new PrivateVlanType(isolated_Val, "isolated", "isolated");
  public static final PrivateVlanType primary = new PrivateVlanType(primary_Val, "primary", "primary");

  private static PrivateVlanType[] _All = {
    community,
    isolated,
    primary,
    };
}
