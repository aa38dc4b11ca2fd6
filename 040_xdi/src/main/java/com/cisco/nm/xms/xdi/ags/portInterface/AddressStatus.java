package com.cisco.nm.xms.xdi.ags.portInterface;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

/**
 * Defines the address status of an address.
 * <ul>
 *
 * <li>unknown(0)
 * <li>preferred(2)
 * <li>deprecated(3)
 * <li>invalid(4)
 * <li>inaccessible(5)
 * <li>tentative(6)
 * <li>duplicate(7)
 * </ul>
 */
public final class AddressStatus extends DescrBase
{
	/**
	 *  For serialization across multiple JVMs.
	 */
	static final long serialVersionUID = -4763238605719389509L;

  /**
   * Must precede the instance declarations: static fields initialize in textual order, so the
   * constructor would otherwise pass null to the superclass.
   */
  private static Map _ValueMap = new HashMap();
  /**
   * Built from _All on first label lookup or extension; null until then.
   */
  private static Map _LabelMap = null;

  /**
   * unknown(0)
   */
  public final static int unknown_Val    = 0;
  /**
   * preferred(2)
   */
  public final static int preferred_Val    = 2;
  /**
   * deprecated(3)
   */
  public final static int deprecated_Val    = 3;
  /**
   * invalid(4)
   */
  public final static int invalid_Val    = 4;
  /**
   * inaccessible(5)
   */
  public final static int inaccessible_Val    = 5;
  /**
   * tentative(6)
   */
  public final static int tentative_Val    = 6;
  /**
   * duplicate(7)
   */
  public final static int duplicate_Val    = 7;

  // No assignable instance
  private AddressStatus(){}

  private AddressStatus( int value, String label, String descr )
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
    // Built before _All is replaced, so new labels are checked against the built-in ones.
    if (_LabelMap == null)
        _LabelMap = Base.constructLabelMap(_All);
    // Construct copy of enumeration elements array
    AddressStatus tmp[] = new AddressStatus[_All.length + labels.length];
    System.arraycopy(_All,0,tmp,0,_All.length);
    int dst = _All.length;
    // Numbering continues from the last element's value, not the largest: with no values given,
    // labels {a, b} become 8 and 9.
    int value = _All[_All.length-1]._value;
    for (int i = 0; i < labels.length; i++)
    {
        String label = labels[i];
        // An explicit value resets the counter: values {10} with labels {a, b} gives a=10, b=11.
        // Shorter descrs leave later entries without a description.
        if (i < values.length)
            value = values[i];
        else
            value++;    // auto generate by increment
        AddressStatus e = new AddressStatus();
        e._value = value;
        e._label = label;
        e._index = _ValueMap.size();
        if (i < descrs.length)
            e._descr = descrs[i];
        Object o = _ValueMap.put(new Integer(value),e);
        // A known value with the same label is skipped; with another label the call throws.
        // Entries from earlier rounds stay in the maps, but _All keeps its old contents, since it
        // is replaced only at the end.
        if (o != null)
        {
            _ValueMap.put(new Integer(value),o);
            if (!((AddressStatus)o)._label.equals(label))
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
    _All = new AddressStatus[dst];
    // A new array is assigned, so arrays obtained earlier from getAll do not see the added
    // entries.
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
    // Goes through lookupEnum so the label map is built on first use.
    return  lookupEnum(label);
  }

  /**
   * For mapping enumeration labels to objects
   *
   * @param label Label of enumeration
   * @return the enumeration instance, or null if none exists
   *          with the specified label
   */
  public static AddressStatus lookupEnum(String label)
  {
     if (_LabelMap == null)
         _LabelMap = Base.constructLabelMap(_All);
     return (AddressStatus) _LabelMap.get(label);
  }

  /**
   * For mapping enumeration integral values to objects
   *
   * @param value Integral value of enumeration
   * @return the enumeration instance, or null if none exists
   *          with the specified value
   */
  public static AddressStatus lookupEnum(int value)
  {
    return (AddressStatus) _ValueMap.get(new Integer(value));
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
    // Undefined values still yield a label, e.g. lookupLabel(1) gives "AddressStatus(1)".
    return  o == null ? "AddressStatus(" + value + ")" : ((AddressStatus)o)._label;
  }

  /**
   * For mapping enumeration indices to enumeration objects
   *
   * @param index Integer index of enumeration
   * @return the enumeration instance, or null if none exists
   *          with the specified index
   */
  public static AddressStatus lookupIndex(Integer index)
  {
    if (index != null)
    {
      int i = index;
      // A position in _All, not a value: lookupIndex(1) returns preferred(2).
      if (0 <= i && i < _All.length)
        return (_All[i]);
    }
    return (null);
  }

  /**
   * Returns all enumeration instance of this type
   * @return All valid enumeration object instances
   */
  public static AddressStatus[] getAll()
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
  public final static AddressStatus unknown = new AddressStatus(unknown_Val,"unknown","unknown");
  /**
   * preferred(2)
   */
  public final static AddressStatus preferred = new AddressStatus(preferred_Val,"preferred","preferred");
  /**
   * deprecated(3)
   */
  public final static AddressStatus deprecated = new AddressStatus(deprecated_Val,"deprecated","deprecated");
  /**
   * invalid(4)
   */
  public final static AddressStatus invalid = new AddressStatus(invalid_Val,"invalid","invalid");
  /**
   * inaccessible(5)
   */
  public final static AddressStatus inaccessible = new AddressStatus(inaccessible_Val,"inaccessible","inaccessible");
  /**
   * tentative(6)
   */
  public final static AddressStatus tentative = new AddressStatus(tentative_Val,"tentative","tentative");
  /**
   * duplicate(7)
   */
  public final static AddressStatus duplicate = new AddressStatus(duplicate_Val,"duplicate","duplicate");

  /**
   * Declared after the instances, which must already be set or the array would hold nulls. This
   * order fixes the indices used by lookupIndex.
   */
  private static AddressStatus _All[] = {
                                             unknown,
                                             preferred,
                                             deprecated,
                                             invalid,
                                             inaccessible,
                                             tentative,
                                             duplicate,
                                          };
}
