/*
 * Extensible enumeration of partition checksum algorithms, built on DescrBase. Constants are found
 * by value through _ValueMap, by label through a lazily built _LabelMap, and by position through
 * _All. extendWith adds entries at run time to both maps and to _All, so every lookup sees them
 * afterwards.
 */
package com.cisco.nm.xms.xdi.ags.flash;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class PartitionChecksumAlgorithm extends DescrBase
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
  private PartitionChecksumAlgorithm ()
  {
  }

  //-----------------------------------------------------------------------
  private PartitionChecksumAlgorithm (int value, String label, String descr)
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
    PartitionChecksumAlgorithm all[] = new PartitionChecksumAlgorithm[_All.length + names.length];
    System.arraycopy (_All, 0, all, 0, _All.length);
    int index = _All.length;
    // Seed for automatic numbering, so with no values given, the first new name after simpleCRC
    // (3) gets 4 and the next gets 5.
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
      PartitionChecksumAlgorithm enumeration = new PartitionChecksumAlgorithm ();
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
        if (!(((PartitionChecksumAlgorithm) previousDefinition)._label.equals (name)))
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
    // Trims the array to the entries kept and publishes it as the new _All.
    _All = new PartitionChecksumAlgorithm[index];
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
  public static PartitionChecksumAlgorithm lookupEnum (String label)
  {
    // Builds the label map on the first call if extendWith has not done so; an unknown label
    // returns null.
    if (_LabelMap == null)
      _LabelMap = Base.constructLabelMap (_All);
    return (PartitionChecksumAlgorithm) _LabelMap.get (label);
  }

  //-----------------------------------------------------------------------
  public static PartitionChecksumAlgorithm lookupEnum (int value)
  {
    // Value 0 has no constant here, so lookupEnum(0) returns null.
    return (PartitionChecksumAlgorithm) _ValueMap.get (new Integer (value));
  }

  //-----------------------------------------------------------------------
  public static String lookupLabel (int value)
  {
    Object enumeration = _ValueMap.get (new Integer (value));
    // Values with no entry fall back to a generated name, so 0 gives
    // "PartitionChecksumAlgorithm(0)".
    return ((enumeration == null)
            ? ("PartitionChecksumAlgorithm(" + value + ")")
            : ((PartitionChecksumAlgorithm) enumeration)._label);
  }

  //-----------------------------------------------------------------------
  public static PartitionChecksumAlgorithm lookupIndex (Integer index)
  {
    // Index is position, not value: lookupIndex(0) returns Other, whose value is 1. Null or
    // out-of-range indexes return null.
    if ((index != null) && (0 <= index) && (index < _All.length))
      return _All[index];
    else
      return null;
  }

  //-----------------------------------------------------------------------
  public static PartitionChecksumAlgorithm[] getAll ()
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
  public static final int Other_Val = 1;

  /**
   * Values run 1 to 3 with no zero entry. _All is declared after every constant so that its
   * initialiser finds each one already built.
   */
  public static final PartitionChecksumAlgorithm Other = new PartitionChecksumAlgorithm (Other_Val, "Other", "Other");

  public static final int simpleChecksum_Val = 2;

  public static final PartitionChecksumAlgorithm simpleChecksum = new PartitionChecksumAlgorithm (simpleChecksum_Val, "simpleChecksum", "simpleChecksum");

  public static final int simpleCRC_Val = 3;

  public static final PartitionChecksumAlgorithm simpleCRC = new PartitionChecksumAlgorithm (simpleCRC_Val, "simpleCRC", "simpleCRC");

  //-----------------------------------------------------------------------
  private static PartitionChecksumAlgorithm _All[] = {
    Other,
    simpleChecksum,
    simpleCRC
  };
}
