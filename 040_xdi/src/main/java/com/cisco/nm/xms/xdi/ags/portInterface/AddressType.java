package com.cisco.nm.xms.xdi.ags.portInterface;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

/**
 * Defines the type of an address.
 * <ul>
 *
 * <li>unknown(0)
 * <li>unicast(2)
 * <li>anycast(3)
 * <li>broadcast(4)
 * <li>multicast(5)
 * </ul>
 */
public final class AddressType extends DescrBase
{
	/**
	 *  For serialization across multiple JVMs.
	 */
	static final long serialVersionUID = -4763238605719389509L;

  /**
   * Declared before the instances on purpose: statics run in source order, and each instance's
   * constructor passes this map to the superclass, which would otherwise get null.
   */
  private static Map _ValueMap = new HashMap();
  /**
   * Left null until a label lookup or extendWith builds it from _All.
   */
  private static Map _LabelMap = null;

  /**
   * unknown(0)
   */
  public final static int unknown_Val    = 0;
  /**
   * unicast(2)
   */
  public final static int unicast_Val    = 2;
  /**
   * anycast(3)
   */
  public final static int anycast_Val    = 3;
  /**
   * broadcast(4)
   */
  public final static int broadcast_Val    = 4;
  /**
   * multicast(5)
   */
  public final static int multicast_Val    = 5;

  // No assignable instance
  private AddressType(){}

  private AddressType( int value, String label, String descr )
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
    // Built from the old _All, so the loop can reject labels that clash with built-in ones.
    if (_LabelMap == null)
        _LabelMap = Base.constructLabelMap(_All);
    // Construct copy of enumeration elements array
    AddressType tmp[] = new AddressType[_All.length + labels.length];
    System.arraycopy(_All,0,tmp,0,_All.length);
    int dst = _All.length;
    // Seed is the last element's value, not the maximum; with no values given, labels {a, b} get 6
    // and 7 after multicast(5).
    int value = _All[_All.length-1]._value;
    for (int i = 0; i < labels.length; i++)
    {
        String label = labels[i];
        // Values may run out before labels: values {20} with labels {a, b} gives a=20, b=21.
        if (i < values.length)
            value = values[i];
        else
            value++;    // auto generate by increment
        AddressType e = new AddressType();
        e._value = value;
        e._label = label;
        e._index = _ValueMap.size();
        if (i < descrs.length)
            e._descr = descrs[i];
        Object o = _ValueMap.put(new Integer(value),e);
        // Same value and same label is ignored; a different label throws. Earlier rounds of a
        // failing call remain in the maps while _All stays unchanged.
        if (o != null)
        {
            _ValueMap.put(new Integer(value),o);
            if (!((AddressType)o)._label.equals(label))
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
    _All = new AddressType[dst];
    // _All is swapped for a new array; arrays from earlier getAll calls keep the old entries.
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
  public static AddressType lookupEnum(String label)
  {
     if (_LabelMap == null)
         _LabelMap = Base.constructLabelMap(_All);
     return (AddressType) _LabelMap.get(label);
  }

  /**
   * For mapping enumeration integral values to objects
   *
   * @param value Integral value of enumeration
   * @return the enumeration instance, or null if none exists
   *          with the specified value
   */
  public static AddressType lookupEnum(int value)
  {
    return (AddressType) _ValueMap.get(new Integer(value));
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
    // Undefined values are still named, e.g. lookupLabel(1) gives "AddressType(1)".
    return  o == null ? "AddressType(" + value + ")" : ((AddressType)o)._label;
  }

  /**
   * For mapping enumeration indices to enumeration objects
   *
   * @param index Integer index of enumeration
   * @return the enumeration instance, or null if none exists
   *          with the specified index
   */
  public static AddressType lookupIndex(Integer index)
  {
    if (index != null)
    {
      int i = index;
      // Position in _All, not value: lookupIndex(4) returns multicast(5).
      if (0 <= i && i < _All.length)
        return (_All[i]);
    }
    return (null);
  }

  /**
   * Returns all enumeration instance of this type
   * @return All valid enumeration object instances
   */
  public static AddressType[] getAll()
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
   * unknown(0)
   */
  public final static AddressType unknown = new AddressType(unknown_Val,"unknown","unknown");
  /**
   * unicast(2)
   */
  public final static AddressType unicast = new AddressType(unicast_Val,"unicast","unicast");
  /**
   * anycast(3)
   */
  public final static AddressType anycast = new AddressType(anycast_Val,"anycast","anycast");
  /**
   * broadcast(4)
   */
  public final static AddressType broadcast = new AddressType(broadcast_Val,"broadcast","broadcast");
  /**
   * multicast(5)
   */
  public final static AddressType multicast = new AddressType(multicast_Val,"multicast","multicast");

  /**
   * Must follow the instances so it holds them rather than nulls; its order sets the indices for
   * lookupIndex.
   */
  private static AddressType _All[] = {
                                             unknown,
                                             unicast,
                                             anycast,
                                             broadcast,
                                             multicast,
                                          };
}
