/*
 * Models two interface kinds, VLAN and BVI, as instances of a description-carrying enumeration
 * base. It offers static lookups by numeric value, by label and by position in the ordered _All
 * array. The constants share _ValueMap, while the label map is built lazily from _All. extendWith
 * can add further kinds at run time, and the lookups and getAll then include them.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces;

import java.util.HashMap;
import java.util.Map;

public final class InterfaceType extends com.cisco.nm.util.enum_.DescrBase
{
  static final long serialVersionUID = -4763238605719389509L;
  private InterfaceType() { }
  private InterfaceType(int value, String label, String descr) 
  {
    // Because static fields initialize in textual order, _ValueMap is ready before VLAN and BVI
    // are built, and _All is filled after both.
    super(_ValueMap, value, label, descr);
  }
  
  // Enum map stuff
  private static Map _ValueMap = new HashMap();
  /**
   * Built from _All on the first label lookup or extension.
   */
  private static Map _LabelMap = null;

  public static final int VLAN_Val = 0;
  public static final int BVI_Val = 1;
  
  /**
   * New labels take values from values, or count upward from the previous value once values runs
   * out. An existing value is skipped if its label matches and throws otherwise; a new value whose
   * label already exists also throws.
   */
  public static void extendWith(int[] values, String[] labels, String[] descrs) throws Exception
  {
    if (_LabelMap == null)
      _LabelMap = constructLabelMap(_All);

    InterfaceType[] tmp = new InterfaceType[_All.length + labels.length];
    System.arraycopy(_All, 0, tmp, 0, _All.length);
    int     dst   = _All.length; // index of first 'newly added' enumeration item
    int     value = _All[_All.length - 1]._value;
    
    InterfaceType e;
    for (int i = 0; i < labels.length; i++)
      {
	String label = labels[i];
	// The seed is 1 from BVI, so labels {"X"} with no values give X=2, while values {5} give X=5.
	if (i < values.length)
	  value = values[i];
	else
	  value++;
	e         = new InterfaceType();
	e._value = value;
	e._label  = label;
	// Equal to the map's size just before this entry is put into it.
	e._index  = _ValueMap.size();
	if (i < descrs.length)
	  e._descr = descrs[i];
	Object o = _ValueMap.get(new Integer(value));
	if (o != null)
	  {
	    // An enum with given value already exists, don't add it to enum set.
	    // Check whether labels are consistent. 
	    if (!((InterfaceType)o)._label.equals(label))
	      throw new Exception("inconsistent enumeration extension " + e.toAsn1String());
	  }
	else
	  {
	    // a new enum added
	    if (_LabelMap.get(label) != null)
	      throw new Exception("label of enumeration " + e.toAsn1String() + " already defined");
	    _LabelMap.put(label, e);
	    _ValueMap.put(new Integer(value), e);
	    tmp[dst++] = e; // 'append' this new enum to All set
	  }
      }

    // Shrink All set to number of enums actually in the set
    _All = new InterfaceType[dst];
    // On a throw partway through, the entries already added stay in both maps while _All keeps its
    // old array.
    System.arraycopy(tmp, 0, _All, 0, dst);
  }
  
  protected /* extends */ com.cisco.nm.util.enum_.Base lookup(int value)    { return (com.cisco.nm.util.enum_.Base)_ValueMap.get(new Integer(value)); }
  protected /* extends */ com.cisco.nm.util.enum_.Base lookup(String label) { return          lookupEnum(label); }
  
  public static InterfaceType lookupEnum(String label)
  {
    if (_LabelMap == null)
      _LabelMap = constructLabelMap(_All);
    return (InterfaceType)_LabelMap.get(label); 
  }

  public static InterfaceType lookupEnum(int value)
  {
    return (InterfaceType)_ValueMap.get(new Integer(value)); 
  }

  public static String lookupLabel(int value)
  {
    Object o = _ValueMap.get(new Integer(value));
    // An unknown value such as 4 yields "InterfaceType(4)".
    return o == null ? ("InterfaceType(" + value + ")") : ((InterfaceType)o)._label; 
  }

  public static InterfaceType lookupIndex(Integer index)
  {
    // The index is a position, not a value: 0 gives VLAN and 1 gives BVI, while null or any other
    // number gives null.
    return (index != null && 0 <= index.intValue() && index.intValue() < _All.length) ? _All[index.intValue()] : null; 
  }
  
  public static InterfaceType[] getAll() { return _All; }

  public static String toAsn1Syntax() { return com.cisco.nm.util.enum_.Base.toAsn1Syntax(_All); }
  // The enum set
  public static final InterfaceType VLAN = new InterfaceType( 0, "VLAN", "VLAN" ); 
  public static final InterfaceType BVI = new InterfaceType( 1, "BVI", "BVI" ); 
  // Keep this array up to date!
  private static InterfaceType[] _All =
  {
    VLAN,
    BVI,
  };

}
