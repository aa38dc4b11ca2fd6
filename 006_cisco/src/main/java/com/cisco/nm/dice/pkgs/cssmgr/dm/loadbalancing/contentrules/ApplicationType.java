/*
 * Defines a fixed set of application-type constants, each with an int value, a short label and a
 * display description, and static lookups by value, label and position. Value lookups read
 * _ValueMap, which is handed to the base constructor as each constant is built. Label lookups read
 * _LabelMap, which is built from _All the first time it is needed. The position of each constant
 * in _All is the index that the column, field and set classes store. extendWith can append
 * constants at run time and replaces _All with a longer array.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class ApplicationType extends DescrBase {
static final long serialVersionUID = -4763238605719389509L;

/**
 * Must be initialized before the constants below, because each constant's constructor passes this
 * map to the base class; keep its declaration above them.
 */
private static Map _ValueMap = new HashMap();
/**
 * Stays null until lookupEnum(String) or extendWith first builds it from _All.
 */
private static Map _LabelMap = null;
private ApplicationType() {}

private ApplicationType(int value, String label, String descr)
{
   super(_ValueMap, value, label, descr);
}


public static void extendWith(int[] values, String[] labels, String[] descrs)
    throws Exception
{
   if(_LabelMap == null)
     _LabelMap = constructLabelMap(_All);
   // Sized for every new label at once; skipped duplicates leave trailing slots unused, and the
   // final copy trims them off.
   ApplicationType tmp[] = new ApplicationType[_All.length+labels.length];
   System.arraycopy(_All, 0, tmp, 0, _All.length);
   int dst = _All.length;
   // Auto-numbering starts from the last constant's value, so labels {"a","b"} with an empty
   // values array get 6 and 7.
   int value = _All[_All.length-1]._value;
   for(int i = 0; i < labels.length; i++)
   {
      String label = labels[i];
      if(i < values.length)
         value = values[i];
      else
        value = value+1;
      ApplicationType e = new ApplicationType();
      e._value = value;
      e._label = label;
      // The index is the size of _ValueMap at this moment, and the map grows by one for each
      // accepted entry.
      e._index = _ValueMap.size();
      if(i < descrs.length)
         e._descr = descrs[i];
      // A value already present with the same label is skipped; the same value with a different
      // label throws.
      Object o = _ValueMap.get(new Integer(value));
      if(o != null)
      {
         if(!((ApplicationType)o)._label.equals(label))
            throw new Exception("inconsistent enumeration extension "+e.toAsn1String());
         continue;
      }
      if(_LabelMap.get(label) != null)
         throw new Exception("label of enumeration "+e.toAsn1String()+" already defined");
      _LabelMap.put(label, e);
      _ValueMap.put(new Integer(value), e);
      tmp[dst++] = e;
   }

   _All = new ApplicationType[dst];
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

public static ApplicationType lookupEnum(String label)
{
   if(_LabelMap == null)
     _LabelMap = constructLabelMap(_All);
   return (ApplicationType)_LabelMap.get(label);
}

public static ApplicationType lookupEnum(int value)
{
   return (ApplicationType)_ValueMap.get(new Integer(value));
}


public static String lookupLabel(int value)
{
   Object o = _ValueMap.get(new Integer(value));
   if(o != null)
      return ((ApplicationType)o)._label;
   // An unknown value gives a placeholder such as ApplicationType(9) instead of null.
   return "ApplicationType("+value+")";
}

public static ApplicationType lookupIndex(Integer index)
{
   // A null index or an index outside _All gives null; for example, 2 gives ssl.
   if(index != null)
   {
      int i = index.intValue();
      if ((0 <= i) && (i < _All.length)) return _All[i];
   }
   return null;
}

public static ApplicationType[] getAll()
{
   // Returns the live array itself, so writes to it change the enumeration.
   return _All;
}

public static String toAsn1Syntax()
{
   return Base.toAsn1Syntax(_All);
}


  public static final ApplicationType http = new ApplicationType(0, "http", "http");

  public static final ApplicationType ftpcontrol = new ApplicationType(1, "ftpcontrol", "ftp-control");

  public static final ApplicationType ssl = new ApplicationType(2, "ssl", "ssl");

  public static final ApplicationType bypass = new ApplicationType(3, "bypass", "bypass");

  public static final ApplicationType realaudiocontrol = new ApplicationType(4, "realaudiocontrol", "realaudio-control");

  public static final ApplicationType sip = new ApplicationType(5, "sip", "sip");


  /**
   * Declared after the constants because static fields initialize in textual order; if it came
   * earlier, its elements would be null. The order here fixes each constant's index.
   */
  private static ApplicationType[] _All =
  {
     http, 
     ftpcontrol, 
     ssl, 
     bypass, 
     realaudiocontrol, 
     sip 
  };
  /**
   * Plain int copies of the values, usable wherever a compile-time constant is required, such as
   * case labels.
   */
  public static final int http_Val = 0;
  public static final int ftpcontrol_Val = 1;
  public static final int ssl_Val = 2;
  public static final int bypass_Val = 3;
  public static final int realaudiocontrol_Val = 4;
  public static final int sip_Val = 5;
}
