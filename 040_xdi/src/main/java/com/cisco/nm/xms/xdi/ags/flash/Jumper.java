/*
 * Extensible enumeration of programming jumper states, built on DescrBase. Constants are found by
 * value through _ValueMap, by label through a lazily built _LabelMap, and by position through
 * _All. extendWith adds entries at run time to both maps and to _All.
 */
package com.cisco.nm.xms.xdi.ags.flash;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class Jumper extends DescrBase
{
  static final long serialVersionUID = -4763238605719389509L;

  /**
   * Must be declared before the constants, because static fields initialise in textual order;
   * otherwise the constructors below would receive null.
   */
  private static Map _ValueMap = new HashMap ();
  /**
   * Built from _All on first use by lookupEnum(String) or extendWith.
   */
  private static Map _LabelMap = null;

  //-----------------------------------------------------------------------
  private Jumper ()
  {
  }

  //-----------------------------------------------------------------------
  private Jumper (int value, String label, String descr)
  {
    super (_ValueMap, value, label, descr);
  }

  //-----------------------------------------------------------------------
  public static void extendWith (int values[], String names[], String descriptions[])
    throws Exception
  {
    if (_LabelMap == null)
      _LabelMap = Base.constructLabelMap (_All);
    // Sized for the case where every name is new; skipped duplicates leave slots that the final
    // copy drops.
    Jumper all[] = new Jumper[_All.length + names.length];
    System.arraycopy (_All, 0, all, 0, _All.length);
    int index = _All.length;
    // Seed for automatic numbering, so with no values given, the first new name after
    // JumperNotInstalled (3) gets 4.
    int value = _All[_All.length - 1]._value;
    String name;

    for (int i = 0; i < names.length; i++) {
      name = names[i];
      // A name past the end of values takes the previous value plus one; for example, values {7}
      // and names {A, B} give A=7 and B=8.
      if (i < values.length)
        value = values[i];
      else
        value++;
      Jumper enumeration = new Jumper ();
      enumeration._value = value;
      enumeration._label = name;
      // Taken from the value map's current size when this entry is built.
      enumeration._index = _ValueMap.size ();
      if (i < descriptions.length)
        enumeration._descr = descriptions[i];
      Object previousDefinition = _ValueMap.get (new Integer (value));
      // A value already defined under the same label is skipped silently; under a different label,
      // the call throws.
      if (previousDefinition != null) {
        if (!(((Jumper) previousDefinition)._label.equals (name)))
          throw new Exception ("inconsistent enumeration extension " + enumeration.toAsn1String ());
      } else {
        // A new value whose label is taken also throws. Entries added earlier in the call stay in
        // both maps, while _All keeps its old contents.
        if (!_LabelMap.containsKey (name)) {
          _LabelMap.put (name, enumeration);
          _ValueMap.put (new Integer (value), enumeration);
          all[index++] = enumeration;
        } else
          throw new Exception ("label of enumeration " + enumeration.toAsn1String () +
                               " already defined");
      }
    }
    // Trims the array to the entries kept and publishes it as the new _All.
    _All = new Jumper[index];
    System.arraycopy (all, 0, _All, 0, index);
  }

  //-----------------------------------------------------------------------
  protected com.cisco.nm.util.enum_.Base lookup (int value)
  {
    return (Base) _ValueMap.get (new Integer (value));
  }

  //-----------------------------------------------------------------------
  protected com.cisco.nm.util.enum_.Base lookup (String label)
  {
    return (Base) lookupEnum (label);
  }

  //-----------------------------------------------------------------------
  public static Jumper lookupEnum (String label)
  {
    if (_LabelMap == null)
      _LabelMap = Base.constructLabelMap (_All);
    return (Jumper) _LabelMap.get (label);
  }

  //-----------------------------------------------------------------------
  public static Jumper lookupEnum (int value)
  {
    return (Jumper) _ValueMap.get (new Integer (value));
  }

  //-----------------------------------------------------------------------
  public static String lookupLabel (int value)
  {
    Object enumeration = _ValueMap.get (new Integer (value));
    // Values with no entry fall back to a generated name; 1 is not defined, so it gives
    // "Jumper(1)".
    return ((enumeration == null)
            ? ("Jumper(" + value + ")")
            : ((Jumper) enumeration)._label);
  }

  //-----------------------------------------------------------------------
  public static Jumper lookupIndex (Integer index)
  {
    // Index is position, not value: lookupIndex(1) returns JumperInstalled, whose value is 2. Null
    // or out-of-range indexes return null.
    if ((index != null) && (0 <= index) && (index < _All.length))
      return _All[index];
    else
      return null;
  }

  //-----------------------------------------------------------------------
  public static Jumper[] getAll ()
  {
    // Returns the array held in _All itself, not a copy.
    return _All;
  }

  //-----------------------------------------------------------------------
  public static String toAsn1Syntax ()
  {
    return Base.toAsn1Syntax (_All);
  }

  //-----------------------------------------------------------------------
  public static final int Unknown_Val = 0;

  /**
   * Values 0, 2 and 3 are used, and 1 is left undefined. _All is declared last so that its
   * initialiser sees every constant built.
   */
  public static final Jumper Unknown = new Jumper (Unknown_Val, "Unknown", "Unknown");

  public static final int JumperInstalled_Val = 2;

  public static final Jumper JumperInstalled = new Jumper (JumperInstalled_Val, "JumperInstalled", "JumperInstalled");

  public static final int JumperNotInstalled_Val = 3;

  public static final Jumper JumperNotInstalled = new Jumper (JumperNotInstalled_Val, "JumperNotInstalled", "JumperNotInstalled");

  //-----------------------------------------------------------------------
  private static Jumper _All[] = {
    Unknown,
    JumperInstalled,
    JumperNotInstalled
  };
}
