/*
 * Holds the read-only reasons as two singleton constants with codes 1 and 2, reachable by value,
 * label or position through static lookups. The value map and the position array are filled during
 * class initialization in text order. The label map is built from the array on the first label
 * lookup or extension. extendWith appends further reasons at run time. For any element it rejects,
 * it undoes its own map writes before throwing, so both maps stay as they were for that element.
 */
package com.cisco.nm.dice.pkgs.features.vlan.dm;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

/**
 * An enumeration where each object represents a reason why an
 * interface is read only(i.e. cannot be edited by user).
 *  non_ethernet - non ethernet port
 *  private_vlan - belongs to a private_vlan
 */
public final class ReadOnlyReason extends DescrBase
{
  static final long serialVersionUID = -4763238605719389509L;
  /**
   * Declared before the constants so the map already exists when each constant's constructor
   * receives it.
   */
  private static Map _ValueMap = new HashMap();
  private static Map _LabelMap = null;
  public static final int non_ethernet_Val = 1;
  public static final int private_vlan_Val = 2;

	// Make sure constructor is private so that
	// no new objects can be created
  private ReadOnlyReason(){}
  private ReadOnlyReason(int value, String label, String descr){
    super(_ValueMap, value, label, descr);
  }

  public static void extendWith(int[] values, String[] labels, String[] descrs)
                    throws Exception
  {
    if (_LabelMap == null)
      _LabelMap = constructLabelMap(_All);

    ReadOnlyReason[] tmp = new ReadOnlyReason[_All.length + labels.length];
    System.arraycopy(_All, 0, tmp, 0, _All.length);

    int dst = _All.length;
    // Missing values count up from the previous one. With private_vlan (2) last and no values
    // given, labels {"a","b"} get 3 and 4.
    int value = _All[_All.length-1]._value;
    for(int i = 0; i < labels.length; i++)
    {
      String label = labels[i];
      if (i < values.length)
        value = values[i];
      else
        value++;

      ReadOnlyReason e = new ReadOnlyReason();
      e._value = value;
      e._label = label;
      // The index is the value map's size before this entry goes in.
      e._index = _ValueMap.size();

      if (i < descrs.length)
        e._descr = descrs[i];

      // An entry already held under the same value is put back. A matching label is tolerated and
      // not appended, while a different label throws.
      Object o = _ValueMap.put(new Integer(value), e);
      if (o != null)
      {
        _ValueMap.put(new Integer(value), o);
        if (!((ReadOnlyReason)o)._label.equals(label))
          throw new Exception
            ("inconsistent enumeration extension " + e.toAsn1String());
      }
      else if ((o = _LabelMap.put(label, e)) != null)
      {
        // Restores the label map's previous entry and drops the value entry written above, so
        // neither map keeps the rejected element.
        _LabelMap.put(label, o);
        _ValueMap.remove(new Integer(value));
        throw new Exception
            ("label of enumeration " + e.toAsn1String() + " already defined");
      }
      else
        tmp[dst++] = e;
    }
    // Trimmed to the appended count, because tolerated duplicates leave unused slots in tmp.
    _All = new ReadOnlyReason[dst];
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
  public static ReadOnlyReason lookupEnum (String label)
  {
    if (_LabelMap == null)
      _LabelMap = constructLabelMap(_All);
    return (ReadOnlyReason) _LabelMap.get (label);
  }

  public static ReadOnlyReason lookupEnum (int value)
  {
    return (ReadOnlyReason) _ValueMap.get (new Integer (value));
  }

  public static String lookupLabel (int value)
  {
    Object o = _ValueMap.get (new Integer (value));
    // An unknown value still yields text, for example 9 gives ReadOnlyReason(9).
    return o == null ? "ReadOnlyReason("+value+")" : ((ReadOnlyReason) o)._label;
  }
  public static ReadOnlyReason lookupIndex (Integer index)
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
  public static ReadOnlyReason[] getAll ()
  {
    return _All;
  }
  public static String toAsn1Syntax ()
  {
    return Base.toAsn1Syntax(_All);
  }

  public static final ReadOnlyReason non_ethernet = new ReadOnlyReason(non_ethernet_Val, "non_ethernet", "non_ethernet");
  public static final ReadOnlyReason private_vlan = new ReadOnlyReason(private_vlan_Val, "private_vlan", "private_vlan");

  private static ReadOnlyReason[] _All = {
    non_ethernet,
    private_vlan, 
    };
}
