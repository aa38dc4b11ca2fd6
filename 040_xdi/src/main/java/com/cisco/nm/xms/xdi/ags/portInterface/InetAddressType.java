package com.cisco.nm.xms.xdi.ags.portInterface;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

/**
 * Defines address type corresponding to InetAddress.
 * This is the address type to be used in getting the address
 * of an IP interface address.
 * <ul>
 *
 * <li>unknown(0)
 * <li>ipv4Single(2)
 * <li>ipv4Primary(3)
 * <li>ipv4Secondary(4)
 * <li>ipv6(5)
 * </ul>
 */
public final class InetAddressType extends DescrBase
{
	/**
	 *  For serialization across multiple JVMs.
	 */
	static final long serialVersionUID = -4763238605719389509L;

  /**
   * Kept above the instances: statics initialize in source order, and the constructor passes this
   * map to the superclass, which would otherwise receive null.
   */
  private static Map _ValueMap = new HashMap();
  /**
   * Built from _All the first time a label is looked up or extendWith runs.
   */
  private static Map _LabelMap = null;

  /**
   * unknown(0)
   */
  public final static int unknown_Val    = 0;
  /**
   * ipv4Single(2)
   */
  public final static int ipv4Single_Val    = 2;
  /**
   * ipv4Primary(3)
   */
  public final static int ipv4Primary_Val    = 3;
  /**
   * ipv4Secondary(4)
   */
  public final static int ipv4Secondary_Val    = 4;
  /**
   * ipv6(5)
   */
  public final static int ipv6_Val    = 5;

  // No assignable instance
  private InetAddressType(){}

  private InetAddressType( int value, String label, String descr )
  {
    super( _ValueMap, value, label, descr );
  }

  /**
   * extendWith() is used to extend the enumeration set at run time
   * with additional values/labels/descriptions. It is assumed that
   * labels are generally semantically equivalent to the descriptions.
   * If this is not so, it is the doing of the caller. The intended
   * use is to allow open ended extension of enumerations with data
   * not known at compile time.
   *
   * @param values - an array of integer values to be added
   * @param labels - an array of label strings to be added
   * @param descrs - an array of descrs to be added
   * @exception java.lang.Exception - an exception is thrown
   *            if the values and labels cannot be successfully
   *            assigned
   */
  public static void extendWith(int values[],String labels[],String descrs[])
      throws Exception
  {
    // Built from the current _All first, so new labels are checked against the built-in ones.
    if (_LabelMap == null)
        _LabelMap = Base.constructLabelMap(_All);
    // Construct copy of enumeration elements array
    InetAddressType tmp[] = new InetAddressType[_All.length + labels.length];
    System.arraycopy(_All,0,tmp,0,_All.length);
    int dst = _All.length;
    // Auto values follow the last element, not the largest value: with no values, labels {a, b}
    // become 6 and 7 after ipv6(5).
    int value = _All[_All.length-1]._value;
    for (int i = 0; i < labels.length; i++)
    {
        String label = labels[i];
        // An explicit value resets the counter, e.g. values {9} with labels {a, b} gives a=9,
        // b=10; descrs shorter than labels leave later descriptions unset.
        if (i < values.length)
            value = values[i];
        else
            value++;    // auto generate by increment
        InetAddressType e = new InetAddressType();
        e._value = value;
        e._label = label;
        e._index = _ValueMap.size();
        if (i < descrs.length)
            e._descr = descrs[i];
        Object o = _ValueMap.put(new Integer(value),e);
        // A repeated value with the same label is dropped; another label throws. After a throw,
        // earlier rounds remain in the maps while _All keeps its old contents.
        if (o != null)
        {
            _ValueMap.put(new Integer(value),o);
            if (!((InetAddressType)o)._label.equals(label))
                throw new Exception(
                  "inconsistent enumeration extension " + e.toAsn1String());
            continue;   // ignore duplicate
        }
        if (_LabelMap.containsKey(label))
        {
            _ValueMap.remove(new Integer(value));
            throw new Exception(
              "label of enumeration " + e.toAsn1String() + " already defined");
        }
        _LabelMap.put(label, e);
        tmp[dst++] = e;
    }

    // Construct new final elements array
    _All = new InetAddressType[dst];
    // The new array replaces _All, so arrays from earlier getAll calls lack the added entries.
    System.arraycopy(tmp,0,_All,0,dst);
  }

  //Implements abstract method defined in Base superclass
  protected Base lookup(int value)
  {
    return (Base) _ValueMap.get(new Integer(value));
  }

  //Implements abstract method defined in Base superclass
  protected Base lookup(String label)
  {
    return  lookupEnum(label);
  }

  /**
   * For mapping enumeration labels to objects
   *
   * @param label Label of enumeration
   * @return the enumeration instance, or null if none exists
   *          with the specified label
   */
  public static InetAddressType lookupEnum(String label)
  {
     if (_LabelMap == null)
         _LabelMap = Base.constructLabelMap(_All);
     return (InetAddressType) _LabelMap.get(label);
  }

  /**
   * For mapping enumeration integral values to objects
   *
   * @param value Integral value of enumeration
   * @return the enumeration instance, or null if none exists
   *          with the specified value
   */
  public static InetAddressType lookupEnum(int value)
  {
    return (InetAddressType) _ValueMap.get(new Integer(value));
  }

  /**
   * For mapping enumeration integral values to label strings
   *
   * @param value Integer value of enumeration
   * @return the label string of the associated enumeration, or
   *          a constructed "<classname>(<value>)" if none exists.
   */
  public static String lookupLabel(int value)
  {
	  Object o = _ValueMap.get(new Integer(value));
    // Returns the label, not the description: lookupLabel(0) gives "unknown", and the undefined
    // lookupLabel(1) gives "InetAddressType(1)".
    return  o == null ? "InetAddressType(" + value + ")" : ((InetAddressType)o)._label;
  }

  /**
   * For mapping enumeration indices to enumeration objects
   *
   * @param index Integer index of enumeration
   * @return the enumeration instance, or null if none exists
   *          with the specified index
   */
  public static InetAddressType lookupIndex(Integer index)
  {
    if (index != null)
    {
      int i = index;
      // A position in _All, not a value: lookupIndex(1) returns ipv4Single(2).
      if (0 <= i && i < _All.length)
        return (_All[i]);
    }
    return (null);
  }

  /**
   * Returns all enumeration instance of this type
   * @return All valid enumeration object instances
   */
  public static InetAddressType[] getAll()
  {
    return (_All);
  }

  /**
   *  Returns a pseudo ASN.1 syntax string representing the
   *  full enumeration type.
   */
  public static String toAsn1Syntax()
  {
      return (Base.toAsn1Syntax(_All));
  }


  /**
   * An unknown address type
   */
  public final static InetAddressType unknown = new InetAddressType(unknown_Val,"unknown","An unknown address type");
  /**
   * ipv4Single(2)
   */
  public final static InetAddressType ipv4Single = new InetAddressType(ipv4Single_Val,"ipv4Single","ipv4Single");
  /**
   * ipv4Primary(3)
   */
  public final static InetAddressType ipv4Primary = new InetAddressType(ipv4Primary_Val,"ipv4Primary","ipv4Primary");
  /**
   * ipv4Secondary(4)
   */
  public final static InetAddressType ipv4Secondary = new InetAddressType(ipv4Secondary_Val,"ipv4Secondary","ipv4Secondary");
  /**
   * ipv6(5)
   */
  public final static InetAddressType ipv6 = new InetAddressType(ipv6_Val,"ipv6","ipv6");

  /**
   * Follows the instances so it holds them rather than nulls; this order fixes the indices used by
   * lookupIndex.
   */
  private static InetAddressType _All[] = {
                                             unknown,
                                             ipv4Single,
                                             ipv4Primary,
                                             ipv4Secondary,
                                             ipv6,
                                          };
}
