/*
 * Defines the VTP modes server, client and transparent (codes 0 to 2, with capitalized
 * descriptions) as singleton constants reachable by value, label or array position. The value map
 * is created before the constants and the ordered array after them, following static
 * initialization order. The label map is built from the array on the first label lookup or
 * extension. extendWith appends modes at run time. A rejected element has its map writes undone
 * before the exception.
 */
package com.cisco.nm.dice.pkgs.features.vlan.dm;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class VTPModeType extends DescrBase
{
  static final long serialVersionUID = -4763238605719389509L;
  /**
   * Declared before the constants so it exists when their constructors are handed it.
   */
  private static Map _ValueMap = new HashMap();
  private static Map _LabelMap = null;
  public static final int server_Val = 0;
  public static final int client_Val = 1;
  public static final int transparent_Val = 2;

	// Make sure constructor is private so that
	// no new objects can be created
  private VTPModeType(){}
  private VTPModeType(int value, String label, String descr){
    super(_ValueMap, value, label, descr);
  }

  public static void extendWith(int[] values, String[] labels, String[] descrs)
                    throws Exception
  {
    if (_LabelMap == null)
      _LabelMap = constructLabelMap(_All);

    VTPModeType[] tmp = new VTPModeType[_All.length + labels.length];
    System.arraycopy(_All, 0, tmp, 0, _All.length);

    int dst = _All.length;
    // Missing values continue from the previous one. With transparent (2) last and values {5} for
    // labels {"a","b"}, a gets 5 and b gets 6.
    int value = _All[_All.length-1]._value;
    for(int i = 0; i < labels.length; i++)
    {
      String label = labels[i];
      if (i < values.length)
        value = values[i];
      else
        value++;

      VTPModeType e = new VTPModeType();
      e._value = value;
      e._label = label;
      // The index is the value map's size before this entry is added.
      e._index = _ValueMap.size();

      if (i < descrs.length)
        e._descr = descrs[i];

      // An entry already held under the same value is put back. A matching label is accepted and
      // not appended, while a different label throws.
      Object o = _ValueMap.put(new Integer(value), e);
      if (o != null)
      {
        _ValueMap.put(new Integer(value), o);
        if (!((VTPModeType)o)._label.equals(label))
          throw new Exception
            ("inconsistent enumeration extension " + e.toAsn1String());
      }
      else if ((o = _LabelMap.put(label, e)) != null)
      {
        // Puts back the label map's old entry and removes the value entry just written, leaving
        // both maps without the rejected mode.
        _LabelMap.put(label, o);
        _ValueMap.remove(new Integer(value));
        throw new Exception
            ("label of enumeration " + e.toAsn1String() + " already defined");
      }
      else
        tmp[dst++] = e;
    }
    // Trimmed to the appended count, since tolerated duplicates leave unused slots in tmp.
    _All = new VTPModeType[dst];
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
  public static VTPModeType lookupEnum (String label)
  {
    if (_LabelMap == null)
      _LabelMap = constructLabelMap(_All);
    return (VTPModeType) _LabelMap.get (label);
  }

  public static VTPModeType lookupEnum (int value)
  {
    return (VTPModeType) _ValueMap.get (new Integer (value));
  }

  public static String lookupLabel (int value)
  {
    Object o = _ValueMap.get (new Integer (value));
    // An unknown value still yields text, for example 9 gives VTPModeType(9).
    return o == null ? "VTPModeType("+value+")" : ((VTPModeType) o)._label;
  }
  public static VTPModeType lookupIndex (Integer index)
  {
    if (index != null)
    {
      int i = index.intValue();
      // A null or out of range index yields null.
      if (0 <= i && i < _All.length)
        return _All[i];
    }
    return null;
  }
  public static VTPModeType[] getAll ()
  {
    return _All;
  }
  public static String toAsn1Syntax ()
  {
    return Base.toAsn1Syntax(_All);
  }

  public static final VTPModeType server = new VTPModeType(server_Val, "server", "Server");
  public static final VTPModeType client = new VTPModeType(client_Val, "client", "Client");
  public static final VTPModeType transparent = new VTPModeType(transparent_Val, "transparent", "Transparent");

  private static VTPModeType[] _All = {
    server,
    client,
    transparent,
    };
}
