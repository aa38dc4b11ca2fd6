/*
 * Defines the balancing methods as constants, each with an int value, a short label and a readable
 * description such as "Least Connections", and static lookups by value, label and position. Each
 * constant's constructor passes the shared _ValueMap to the base class, and int lookups read that
 * map. Label lookups use _LabelMap, which is built from _All on first use. A constant's position
 * in _All is the index stored by the matching column, field and set classes. extendWith appends
 * constants at run time, checks them against both maps, and then swaps in a longer _All.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class BalanceMethods extends DescrBase {
static final long serialVersionUID = -4763238605719389509L;

/**
 * Initialized before the constants because their constructors pass it to the base class; moving it
 * below them would hand the base class null.
 */
private static Map _ValueMap = new HashMap();
/**
 * Built lazily from _All, the first time by either lookupEnum(String) or extendWith.
 */
private static Map _LabelMap = null;
private BalanceMethods() {}

private BalanceMethods(int value, String label, String descr)
{
   super(_ValueMap, value, label, descr);
}


public static void extendWith(int[] values, String[] labels, String[] descrs)
    throws Exception
{
   if(_LabelMap == null)
     _LabelMap = constructLabelMap(_All);
   // Has room for every label; slots left empty by skipped duplicates are dropped when _All is
   // rebuilt.
   BalanceMethods tmp[] = new BalanceMethods[_All.length+labels.length];
   System.arraycopy(_All, 0, tmp, 0, _All.length);
   int dst = _All.length;
   // Seeds numbering from roundrobin's 9. With values {20} and labels {"x","y"}, x gets 20 and y
   // gets 21, because a missing value is the previous value plus one.
   int value = _All[_All.length-1]._value;
   for(int i = 0; i < labels.length; i++)
   {
      String label = labels[i];
      if(i < values.length)
         value = values[i];
      else
        value = value+1;
      BalanceMethods e = new BalanceMethods();
      e._value = value;
      e._label = label;
      e._index = _ValueMap.size();
      // When descrs is shorter than labels, the remaining entries keep no description.
      if(i < descrs.length)
         e._descr = descrs[i];
      // A value that is already known is skipped only when its label matches; if the labels
      // differ, the call throws.
      Object o = _ValueMap.get(new Integer(value));
      if(o != null)
      {
         if(!((BalanceMethods)o)._label.equals(label))
            throw new Exception("inconsistent enumeration extension "+e.toAsn1String());
         continue;
      }
      // A new value under a label that is already taken also throws.
      if(_LabelMap.get(label) != null)
         throw new Exception("label of enumeration "+e.toAsn1String()+" already defined");
      _LabelMap.put(label, e);
      _ValueMap.put(new Integer(value), e);
      tmp[dst++] = e;
   }

   _All = new BalanceMethods[dst];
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

public static BalanceMethods lookupEnum(String label)
{
   // The map is built here on first demand, so label lookups also work before any extension.
   if(_LabelMap == null)
     _LabelMap = constructLabelMap(_All);
   return (BalanceMethods)_LabelMap.get(label);
}

public static BalanceMethods lookupEnum(int value)
{
   return (BalanceMethods)_ValueMap.get(new Integer(value));
}


public static String lookupLabel(int value)
{
   Object o = _ValueMap.get(new Integer(value));
   if(o != null)
      return ((BalanceMethods)o)._label;
   // An unknown value gives a readable placeholder, e.g. BalanceMethods(12), instead of null.
   return "BalanceMethods("+value+")";
}

public static BalanceMethods lookupIndex(Integer index)
{
   if(index != null)
   {
      int i = index.intValue();
      // The index is a position in _All, not a value: 3 gives leastconn, and 10 or null gives
      // null.
      if ((0 <= i) && (i < _All.length)) return _All[i];
   }
   return null;
}

public static BalanceMethods[] getAll()
{
   // Hands back the live array; callers see the new array only after they call this again
   // following extendWith.
   return _All;
}

public static String toAsn1Syntax()
{
   return Base.toAsn1Syntax(_All);
}


  public static final BalanceMethods urlhash = new BalanceMethods(0, "urlhash", "URL Hash");

  public static final BalanceMethods domainhash = new BalanceMethods(1, "domainhash", "Domain Hash");

  public static final BalanceMethods weightedrr = new BalanceMethods(2, "weightedrr", "Weighted Roundrobin");

  public static final BalanceMethods leastconn = new BalanceMethods(3, "leastconn", "Least Connections");

  public static final BalanceMethods url = new BalanceMethods(4, "url", "URL");

  public static final BalanceMethods domain = new BalanceMethods(5, "domain", "Domain");

  public static final BalanceMethods srcip = new BalanceMethods(6, "srcip", "Source IP");

  public static final BalanceMethods destip = new BalanceMethods(7, "destip", "Destination IP");

  public static final BalanceMethods aca = new BalanceMethods(8, "aca", "ACA");

  public static final BalanceMethods roundrobin = new BalanceMethods(9, "roundrobin", "RoundRobin");


  /**
   * Must follow the constants, since static initializers run top to bottom; this order sets each
   * constant's index from urlhash at 0 to roundrobin at 9.
   */
  private static BalanceMethods[] _All =
  {
     urlhash, 
     domainhash, 
     weightedrr, 
     leastconn, 
     url, 
     domain, 
     srcip, 
     destip, 
     aca, 
     roundrobin 
  };
  /**
   * Int mirrors of the values above, usable where a compile-time constant is needed.
   */
  public static final int urlhash_Val = 0;
  public static final int domainhash_Val = 1;
  public static final int weightedrr_Val = 2;
  public static final int leastconn_Val = 3;
  public static final int url_Val = 4;
  public static final int domain_Val = 5;
  public static final int srcip_Val = 6;
  public static final int destip_Val = 7;
  public static final int aca_Val = 8;
  public static final int roundrobin_Val = 9;
}
