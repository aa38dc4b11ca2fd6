package com.cisco.nm.xms.xdi.ags.portInterface;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

/**
 * Describes the enabled status of interface
 * <ul>
 *
 * <li>Unknown(0)
 * <li>EnabledOrCommissioned(2)
 * <li>DisabledOrDecommissioned(3)
 * <li>InService(4)
 * <li>Suspended(5)
 * <li>Reset(6)
 * </ul>
 */
public final class EnabledState extends DescrBase
{
	/**
	 *  For serialization across multiple JVMs.
	 */
	static final long serialVersionUID = -4763238605719389509L;

  /**
   * Has to be initialized before the instances below, because static fields run in textual order
   * and each instance's constructor hands this map to the superclass.
   */
  private static Map _ValueMap = new HashMap();
  /**
   * Null until first needed, then built from _All by a label lookup or extendWith.
   */
  private static Map _LabelMap = null;

  /**
   * Unknown(0)
   */
  public final static int Unknown_Val    = 0;
  /**
   * EnabledOrCommissioned(2)
   */
  public final static int EnabledOrCommissioned_Val    = 2;
  /**
   * DisabledOrDecommissioned(3)
   */
  public final static int DisabledOrDecommissioned_Val    = 3;
  /**
   * InService(4)
   */
  public final static int InService_Val    = 4;
  /**
   * Suspended(5)
   */
  public final static int Suspended_Val    = 5;
  /**
   * Reset(6)
   */
  public final static int Reset_Val    = 6;

  // No assignable instance
  private EnabledState(){}

  /**
   * Used only by the static instances; extendWith uses the no-argument constructor and sets the
   * fields itself.
   */
  private EnabledState( int value, String label, String descr )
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
    // Built before _All is replaced, so a new label equal to a built-in one is rejected.
    if (_LabelMap == null)
        _LabelMap = Base.constructLabelMap(_All);
    // Construct copy of enumeration elements array
    EnabledState tmp[] = new EnabledState[_All.length + labels.length];
    System.arraycopy(_All,0,tmp,0,_All.length);
    int dst = _All.length;
    // Counting resumes after the last element, not the highest value: labels {a, b} with no values
    // become 7 and 8 after Reset(6).
    int value = _All[_All.length-1]._value;
    for (int i = 0; i < labels.length; i++)
    {
        String label = labels[i];
        // An explicit value restarts the count: values {10} with labels {a, b} give a=10, b=11.
        if (i < values.length)
            value = values[i];
        else
            value++;    // auto generate by increment
        EnabledState e = new EnabledState();
        e._value = value;
        e._label = label;
        e._index = _ValueMap.size();
        if (i < descrs.length)
            e._descr = descrs[i];
        Object o = _ValueMap.put(new Integer(value),e);
        // A repeated value is skipped if its label matches and throws if it differs. On a throw,
        // entries from earlier rounds stay in the maps but _All is untouched.
        if (o != null)
        {
            _ValueMap.put(new Integer(value), o);
            if (!((EnabledState)o)._label.equals(label))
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
    _All = new EnabledState[dst];
    // Replacing _All leaves arrays handed out earlier by getAll without the new entries.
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
  public static EnabledState lookupEnum(String label)
  {
     if (_LabelMap == null)
         _LabelMap = Base.constructLabelMap(_All);
     return (EnabledState) _LabelMap.get(label);
  }

  /**
   * For mapping enumeration integral values to objects
   *
   * @param value Integral value of enumeration
   * @return the enumeration instance, or null if none exists
   *          with the specified value
   */
  public static EnabledState lookupEnum(int value)
  {
    return (EnabledState) _ValueMap.get(new Integer(value));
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
    // Undefined values still get a label, e.g. lookupLabel(1) gives "EnabledState(1)".
    return  o == null ? "EnabledState(" + value + ")" : ((EnabledState)o)._label;
  }

  /**
   * For mapping enumeration indices to enumeration objects
   *
   * @param index Integer index of enumeration
   * @return the enumeration instance, or null if none exists
   *          with the specified index
   */
  public static EnabledState lookupIndex(Integer index)
  {
    if (index != null)
    {
      int i = index;
      // Counts positions in _All, not values: lookupIndex(2) returns DisabledOrDecommissioned(3).
      if (0 <= i && i < _All.length)
        return (_All[i]);
    }
    return (null);
  }

  /**
   * Returns all enumeration instance of this type
   * @return All valid enumeration object instances
   */
  public static EnabledState[] getAll()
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
   * Unknown(0)
   */
  public final static EnabledState Unknown = new EnabledState(Unknown_Val,"Unknown","Unknown");
  /**
   * EnabledOrCommissioned(2)
   */
  public final static EnabledState EnabledOrCommissioned = new EnabledState(EnabledOrCommissioned_Val,"EnabledOrCommissioned","EnabledOrCommissioned");
  /**
   * DisabledOrDecommissioned(3)
   */
  public final static EnabledState DisabledOrDecommissioned = new EnabledState(DisabledOrDecommissioned_Val,"DisabledOrDecommissioned","DisabledOrDecommissioned");
  /**
   * InService(4)
   */
  public final static EnabledState InService = new EnabledState(InService_Val,"InService","InService");
  /**
   * Suspended(5)
   */
  public final static EnabledState Suspended = new EnabledState(Suspended_Val,"Suspended","Suspended");
  /**
   * Reset(6)
   */
  public final static EnabledState Reset = new EnabledState(Reset_Val,"Reset","Reset");

  /**
   * Must come after the instances or it would hold nulls; its order defines the indices
   * lookupIndex uses.
   */
  private static EnabledState _All[] = {
                                             Unknown,
                                             EnabledOrCommissioned,
                                             DisabledOrDecommissioned,
                                             InService,
                                             Suspended,
                                             Reset,
                                          };
}
