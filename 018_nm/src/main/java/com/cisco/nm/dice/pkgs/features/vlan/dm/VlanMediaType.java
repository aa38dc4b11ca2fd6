/*
 * Type-safe enumeration of VLAN media types, each with an integer value, a label and a
 * description, found by value, label or position. Value lookups use _ValueMap, which the
 * constructor hands to the base class; label lookups use _LabelMap, built lazily from _All on
 * first use. extendWith can append entries at run time, updating both maps and replacing _All.
 */
package com.cisco.nm.dice.pkgs.features.vlan.dm;

public final class VlanMediaType
    extends com.cisco.nm.util.enum_.DescrBase
{
  static final long serialVersionUID = -4763238605719389509L;

  /**
   * Must be initialized before the constants below, which pass it to the base constructor during
   * static initialization.
   */
  private static java.util.Map _ValueMap = new java.util.HashMap();
  /**
   * Built from _All on the first label lookup or extension, so it holds whatever _All contains at
   * that moment.
   */
  private static java.util.Map _LabelMap = null;

  public static final int ethernet_Val = 1;
  public static final int fd_net_Val = 2;
  public static final int fddi_Val = 3;
  public static final int tokenring_Val = 4;
  public static final int tr_net_Val = 5;
  public static final int trbrf_Val = 6;
  public static final int trcrf_Val = 7;

  private VlanMediaType() {}

  private VlanMediaType(int value, String label, String descr)
  {
    super(_ValueMap, value, label, descr);
  }

  /**
   * Entries without a given value continue from the previous one: after trcrf (value 7), with
   * values empty, labels {"a","b"} get 8 and 9. A reused value with the same label is skipped
   * silently; a reused value with another label, or a new value with a known label, throws,
   * leaving entries added earlier in the call in the maps but not in _All.
   */
  public static void extendWith(int[] values, String[] labels, String[] descrs)
      throws Exception
  {

    if (_LabelMap == null) {
      _LabelMap = constructLabelMap(_All);
    }
    VlanMediaType[] tmp = new VlanMediaType[_All.length + labels.length];
    System.arraycopy(_All, 0, tmp, 0, _All.length);
    int dst = _All.length;
    int value = _All[_All.length - 1]._value;

    for (int i = 0; i < labels.length; i++) {

      String label = labels[i];

      if (i < values.length) {
        value = values[i];
      } else {
        value++;
      }

      VlanMediaType e = new VlanMediaType();
      e._value = value;
      e._label = label;
      // Takes the map size before insertion as the position index that lookupIndex resolves.
      e._index = _ValueMap.size();

      if (i < descrs.length) {
        e._descr = descrs[i];
      }

      Object o = _ValueMap.get(new Integer(value));
      if (o != null) {
        if (!((VlanMediaType) o)._label.equals(label)) {
          throw new Exception("inconsistent enumeration extension "
              + e.toAsn1String());
        }
      } else {
        if (_LabelMap.get(label) != null) {
          throw new Exception("label of enumeration "
              + e.toAsn1String() + " already defined");
        }
        _LabelMap.put(label, e);
        _ValueMap.put(new Integer(value), e);
        tmp[dst++] = e;
      }
    }

    _All = new VlanMediaType[dst];
    System.arraycopy(tmp, 0, _All, 0, dst);
  }

  protected com.cisco.nm.util.enum_.Base lookup(int value)
  {
    return (com.cisco.nm.util.enum_.Base) _ValueMap.get(new Integer(value));
  }

  protected com.cisco.nm.util.enum_.Base lookup(String label)
  {
    return (com.cisco.nm.util.enum_.Base) (lookupEnum(label));
  }

  public static VlanMediaType lookupEnum(String label)
  {
    if (_LabelMap == null) {
      _LabelMap = constructLabelMap(_All);
    }
    return (VlanMediaType) _LabelMap.get(label);
  }

  public static VlanMediaType lookupEnum(int value)
  {
    return (VlanMediaType) _ValueMap.get(new Integer(value));
  }

  /**
   * Unknown values render as "VlanMediaType(n)" instead of null.
   */
  public static String lookupLabel(int value)
  {
    Object o = _ValueMap.get(new Integer(value));
    return (o == null ? "VlanMediaType" + '(' + value + ')'
        : ((VlanMediaType) o)._label);
  }

  /**
   * Turns a position in _All, as stored by column classes, back into the entry; a null or
   * out-of-range position gives null.
   */
  public static VlanMediaType lookupIndex(Integer index)
  {
    if (index != null) {
      int i = index.intValue();
      if (0 <= i && i < _All.length) {
        return _All[i];
      }
    }
    return null;
  }

  public static VlanMediaType[] getAll()
  {
    return _All;
  }

  public static java.lang.String toAsn1Syntax()
  {
    return com.cisco.nm.util.enum_.Base.toAsn1Syntax(_All);
  }


  public static final VlanMediaType ethernet
      = new VlanMediaType(ethernet_Val, "ethernet", "Ethernet");

  public static final VlanMediaType fd_net
      = new VlanMediaType(fd_net_Val, "fd_net", "FD_NET");

  public static final VlanMediaType fddi
      = new VlanMediaType(fddi_Val, "fddi", "FDDI");

  public static final VlanMediaType tokenring
      = new VlanMediaType(tokenring_Val, "tokenring", "TokenRing");

  public static final VlanMediaType tr_net
      = new VlanMediaType(tr_net_Val, "tr_net", "TR_NET");

  public static final VlanMediaType trbrf
      = new VlanMediaType(trbrf_Val, "trbrf", "TRBRF");

  public static final VlanMediaType trcrf
      = new VlanMediaType(trcrf_Val, "trcrf", "TRCRF");



  /**
   * Declared after the constants so static initialization fills it with them; moving it above them
   * would store nulls.
   */
  private static VlanMediaType[] _All = {
VlanMediaType.ethernet,
VlanMediaType.fd_net,
VlanMediaType.fddi,
VlanMediaType.tokenring,
VlanMediaType.tr_net,
VlanMediaType.trbrf,
VlanMediaType.trcrf,
  };
}
