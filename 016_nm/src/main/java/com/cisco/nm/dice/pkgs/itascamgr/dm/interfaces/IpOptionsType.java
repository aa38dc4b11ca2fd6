/*
 * Enumeration of IpOptionsType constants keyed by integer value, with two static registries:
 * _ValueMap, passed to each constant's superclass constructor, and _LabelMap, built from _All on
 * first label lookup or extension. _All keeps the constants in index order for getAll and
 * lookupIndex. extendWith appends new constants at run time and updates all three together,
 * rejecting conflicts with an Exception.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

/**
 * Type def for IpOptionsType. Final class, private constructors.
 * <br>
 * Enumeration class that supports labels and descriptions.
 */
public final class IpOptionsType extends DescrBase
  {
  /**@serial*/
  static final long serialVersionUID = -4763238605719389509L;
  
  private static Map _ValueMap = new HashMap();
  
  /**
   * Null until the first label lookup or extendWith, which build it from _All.
   */
  private static  Map _LabelMap = null;
  
  private IpOptionsType()
    {
    }
  
  private IpOptionsType(int value, String label, String descr)
    {
    super(_ValueMap, value, label, descr);
    }
  
  /** Checks for already-defined labels and adds unique ones. */
  public static void extendWith
      (int[] values, String[] labels, String[] descrs) throws Exception
    {
    if(_LabelMap == null)
      {
      _LabelMap = constructLabelMap(_All);
      }
    // Sized for the case where every new label is added; it is trimmed at the end.
    IpOptionsType[] tmp = new IpOptionsType[_All.length + labels.length];
    System.arraycopy(_All, 0, tmp, 0, _All.length);
    int dst = _All.length;
    // Numbering continues from the last existing value: with drop=3 as the last constant and no
    // values given, labels "x" and "y" get 4 and 5.
    int value = _All[_All.length - 1]._value;
    for(int i = 0; i < labels.length; i++)
      {
      String label = labels[i];
      // Explicit values apply while they last, then numbering continues from the previous one;
      // values {10} with labels "a" and "b" give 10 and 11.
      if(i < values.length)
        {
        value = values[i];
        }
      else
        {
        ++value;
        }
      IpOptionsType e = new IpOptionsType();
      e._value = value;
      e._label = label;
      // The index is the value registry's size before this constant is inserted.
      e._index = _ValueMap.size();
      if(i < descrs.length)
        {
        e._descr = descrs[i];
        }
      
      // check value first
      Object o = _ValueMap.get(new Integer(value));
      // A value already registered under the same label is skipped, so the same extension can be
      // applied twice; a different label throws.
      if(o != null)
        {
        if(!((IpOptionsType) o)._label.equals(label))
          {
          throw new Exception
              ("inconsistent enumeration extension " + e.toAsn1String());
          }
        continue;
        }
      
      // A new value whose label already exists is rejected.
      if(_LabelMap.get(label) != null)
        {
        throw new Exception
            ("label of enumeration " + e.toAsn1String() + " already defined");
        }
      _LabelMap.put(label, e);
      _ValueMap.put(new Integer(value), e);
      tmp[dst++] = e;
      }
    // Copy only the kept entries, because skipped duplicates leave empty slots in tmp.
    _All = new IpOptionsType[dst];
    System.arraycopy(tmp, 0, _All, 0, dst);
    }
  
  protected Base lookup(int value)
    {
    return (Base) _ValueMap.get(new Integer(value));
    }
  
  protected Base lookup(String label)
    {
    return IpOptionsType.lookupEnum(label);
    }
  
  /** Returns null if not found. */
  public static IpOptionsType lookupEnum(String label)
    {
    if(_LabelMap == null)
      {
      _LabelMap = constructLabelMap(_All);
      }
    return (IpOptionsType) _LabelMap.get(label);
    }
  
  /** Returns null if not found. */
  public static IpOptionsType lookupEnum(int value)
    {
    return (IpOptionsType) _ValueMap.get(new Integer(value));
    }
  
  /** Returns the label of the enum if found, or a string describing a value not found. */
  public static String lookupLabel(int value)
    {
    Object o = _ValueMap.get(new Integer(value));
    // An unknown value such as 9 yields the text "IpOptionsType(9)".
    return o == null ? ("IpOptionsType(" + value + ")") : ((IpOptionsType) o)._label;
    }
  
  /** Returns null if not found. */
  public static IpOptionsType lookupIndex(Integer index)
    {
    if(index != null)
      {
      int i = index.intValue();
      // A null or out-of-range index gives null rather than an exception.
      if((0 <= i) && (i < _All.length))
        {
        return _All[ i];
        }
      }
    return null;
    }
  
  
  public static IpOptionsType[] getAll()
    {
    return _All;
    }
  
  
  public static String toAsn1Syntax()
    {
    return Base.toAsn1Syntax(_All);
    }
  
  
  public static final IpOptionsType allow = new IpOptionsType(0, "allow", "allow");
  public static final int allow_Val = 0;
  public static final IpOptionsType clear = new IpOptionsType(1, "clear", "clear");
  public static final int clear_Val = 1;
  public static final IpOptionsType clear_invalid = new IpOptionsType(2, "clear_invalid", "clear_invalid");
  public static final int clear_invalid_Val = 2;
  public static final IpOptionsType drop = new IpOptionsType(3, "drop", "drop");
  public static final int drop_Val = 3;
  /**
   * Must come after the four constants, since static initialisers run in textual order and the
   * array needs them built.
   */
  private static IpOptionsType[] _All = {allow, clear, clear_invalid, drop};
  }  /*  IpOptionsType  */
