/*
 * Extensible enumeration of flash file status values, built on DescrBase. Constants are found by
 * value through _ValueMap, by label through a lazily built _LabelMap, and by position through
 * _All. extendWith adds entries at run time to both maps and to _All, so every lookup sees them
 * afterwards.
 */
package com.cisco.nm.xms.xdi.ags.flash;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class FileStatusType extends DescrBase
{
  static final long serialVersionUID = -4763238605719389509L;

  /**
   * Must be declared before the constants, because static fields initialise in textual order;
   * otherwise the constructors below would receive null.
   */
  private static Map _ValueMap = new HashMap ();
  /**
   * Built from _All on first use by lookupEnum(String) or extendWith, then kept current by
   * extendWith.
   */
  private static Map _LabelMap = null;

  //-----------------------------------------------------------------------
  private FileStatusType ()
  {
  }

  //-----------------------------------------------------------------------
  private FileStatusType (int value, String label, String descr)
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
    FileStatusType all[] = new FileStatusType[_All.length + names.length];
    System.arraycopy (_All, 0, all, 0, _All.length);
    int index = _All.length;
    // Seed for automatic numbering, so with no values given, the first new name after Valid gets 5
    // and the next gets 6.
    int value = _All[_All.length - 1]._value;
    String name;

    for (int i = 0; i < names.length; i++) {
      name = names[i];
      // A name past the end of values takes the previous value plus one; for example, values {10}
      // and names {A, B} give A=10 and B=11.
      if (i < values.length)
        value = values[i];
      else
        value++;
      FileStatusType enumeration = new FileStatusType ();
      enumeration._value = value;
      enumeration._label = name;
      // Taken from the value map's current size at the moment this entry is built.
      enumeration._index = _ValueMap.size ();
      if (i < descriptions.length)
        enumeration._descr = descriptions[i];
      Object previousDefinition = _ValueMap.get (new Integer (value));
      // A value already defined under the same label is skipped silently; under a different label,
      // the call throws.
      if (previousDefinition != null) {
        if (!(((FileStatusType) previousDefinition)._label.equals (name)))
          throw new Exception ("inconsistent enumeration extension " + enumeration.toAsn1String ());
      } else {
        // A new value whose label is already taken also throws. Entries added earlier in the same
        // call stay in both maps, while _All keeps its old contents because it is only replaced at
        // the end.
        if (!_LabelMap.containsKey (name)) {
          _LabelMap.put (name, enumeration);
          _ValueMap.put (new Integer (value), enumeration);
          all[index++] = enumeration;
        } else
          throw new Exception ("label of enumeration " + enumeration.toAsn1String () +
                               " already defined");
      }
    }
    // Trims the array to the entries actually kept and publishes it as the new _All.
    _All = new FileStatusType[index];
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
  public static FileStatusType lookupEnum (String label)
  {
    // Builds the label map on the first call if extendWith has not already done so; an unknown
    // label returns null.
    if (_LabelMap == null)
      _LabelMap = Base.constructLabelMap (_All);
    return (FileStatusType) _LabelMap.get (label);
  }

  //-----------------------------------------------------------------------
  public static FileStatusType lookupEnum (int value)
  {
    return (FileStatusType) _ValueMap.get (new Integer (value));
  }

  //-----------------------------------------------------------------------
  public static String lookupLabel (int value)
  {
    Object enumeration = _ValueMap.get (new Integer (value));
    // Unknown values fall back to a generated name, so 9 gives "FileStatusType(9)".
    return ((enumeration == null)
            ? ("FileStatusType(" + value + ")")
            : ((FileStatusType) enumeration)._label);
  }

  //-----------------------------------------------------------------------
  public static FileStatusType lookupIndex (Integer index)
  {
    // Index means position in _All, not the value; null, negative or too large indexes return
    // null.
    if ((index != null) && (0 <= index) && (index < _All.length))
      return _All[index];
    else
      return null;
  }

  //-----------------------------------------------------------------------
  public static FileStatusType[] getAll ()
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
   * Values run 0 to 4 in declaration order. _All is declared after every constant so that its
   * initialiser finds each one already built.
   */
  public static final FileStatusType Unknown = new FileStatusType (Unknown_Val, "Unknown", "Unknown");

  public static final int Other_Val = 1;

  public static final FileStatusType Other = new FileStatusType (Other_Val, "Other", "Other");

  public static final int Deleted_Val = 2;

  public static final FileStatusType Deleted = new FileStatusType (Deleted_Val, "Deleted", "Deleted");

  public static final int InvalidChecksum_Val = 3;

  public static final FileStatusType InvalidChecksum = new FileStatusType (InvalidChecksum_Val, "InvalidChecksum", "InvalidChecksum");

  public static final int Valid_Val = 4;

  public static final FileStatusType Valid = new FileStatusType (Valid_Val, "Valid", "Valid");

  //-----------------------------------------------------------------------
  private static FileStatusType _All[] = {
    Unknown,
    Other,
    Deleted,
    InvalidChecksum,
    Valid
  };
}

//========================================================================
//========================================================================
