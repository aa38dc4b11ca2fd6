/*
 * Defines the two-valued enable/disable enumeration with the same machinery as the other
 * enumerations: a value map filled through the base constructor, a label map built lazily from
 * _All, and position-based lookups used by the column, field and set classes. extendWith can still
 * append further states at run time.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class BooleanStatus extends DescrBase {
static final long serialVersionUID = -4763238605719389509L;

/**
 * Must be initialized before enable and disable, because their constructors pass it to the base
 * class.
 */
private static Map _ValueMap = new HashMap();
/**
 * Null until a label lookup or an extension builds it from _All.
 */
private static Map _LabelMap = null;
private BooleanStatus() {}

private BooleanStatus(int value, String label, String descr)
{
   super(_ValueMap, value, label, descr);
}


public static void extendWith(int[] values, String[] labels, String[] descrs)
    throws Exception
{
   if(_LabelMap == null)
     _LabelMap = constructLabelMap(_All);
   BooleanStatus tmp[] = new BooleanStatus[_All.length+labels.length];
   System.arraycopy(_All, 0, tmp, 0, _All.length);
   int dst = _All.length;
   // Auto-numbering continues from disable's 1, so two new labels with no values become 2 and 3.
   int value = _All[_All.length-1]._value;
   for(int i = 0; i < labels.length; i++)
   {
      String label = labels[i];
      if(i < values.length)
         value = values[i];
      else
        value = value+1;
      BooleanStatus e = new BooleanStatus();
      e._value = value;
      e._label = label;
      e._index = _ValueMap.size();
      if(i < descrs.length)
         e._descr = descrs[i];
      // A repeated value is skipped when its label matches and throws when it does not; a repeated
      // label under a new value also throws.
      Object o = _ValueMap.get(new Integer(value));
      if(o != null)
      {
         if(!((BooleanStatus)o)._label.equals(label))
            throw new Exception("inconsistent enumeration extension "+e.toAsn1String());
         continue;
      }
      if(_LabelMap.get(label) != null)
         throw new Exception("label of enumeration "+e.toAsn1String()+" already defined");
      _LabelMap.put(label, e);
      _ValueMap.put(new Integer(value), e);
      tmp[dst++] = e;
   }

   _All = new BooleanStatus[dst];
   System.arraycopy(tmp, 0, _All, 0, dst);
}


protected Base lookup(int value)
{
   return (Base)_ValueMap.get(new Integer(value));
}

   protected Base lookup(String label)
   {
      return lookupEnum(label);

   }

public static BooleanStatus lookupEnum(String label)
{
   if(_LabelMap == null)
     _LabelMap = constructLabelMap(_All);
   return (BooleanStatus)_LabelMap.get(label);
}

public static BooleanStatus lookupEnum(int value)
{
   return (BooleanStatus)_ValueMap.get(new Integer(value));
}


public static String lookupLabel(int value)
{
   Object o = _ValueMap.get(new Integer(value));
   if(o != null)
      return ((BooleanStatus)o)._label;
   // An unknown value gives, for example, BooleanStatus(5).
   return "BooleanStatus("+value+")";
}

public static BooleanStatus lookupIndex(Integer index)
{
   if(index != null)
   {
      int i = index.intValue();
      // Position in _All: 0 is enable and 1 is disable; anything else, or null, gives null.
      if ((0 <= i) && (i < _All.length)) return _All[i];
   }
   return null;
}

public static BooleanStatus[] getAll()
{
   return _All;
}

public static String toAsn1Syntax()
{
   return Base.toAsn1Syntax(_All);
}


  public static final BooleanStatus enable = new BooleanStatus(0, "enable", "enable");

  public static final BooleanStatus disable = new BooleanStatus(1, "disable", "disable");


  /**
   * Listed after the constants so that it captures initialized references; the order sets enable
   * to index 0 and disable to index 1.
   */
  private static BooleanStatus[] _All =
  {
     enable, 
     disable 
  };
  /**
   * Int copies of the values for use as compile-time constants.
   */
  public static final int enable_Val = 0;
  public static final int disable_Val = 1;
}
