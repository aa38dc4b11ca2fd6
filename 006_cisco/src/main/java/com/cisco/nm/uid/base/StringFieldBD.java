package com.cisco.nm.uid.base;

import com.cisco.nm.util.Helper;

/**
 *  A field which holds a String value.
 */
public class StringFieldBD extends FieldBD
{
   public String _value;

   /**
    *  Set the String value that this field holds.
    */ 
   public String setVal(String v)
   {
      String ov = _value;
      _value = v;

      // Listeners are notified only when the value actually changes. Setting the same value again
      // is silent.
      if (! Helper.areEqual(v, ov))
         notifyChange();

      // Returns the value held before this call.
      return ov;
   }

   /**
    *  Retrieves the String value that this field holds.
    */ 
   public String getVal()
   {
      return _value;
   }

   public String getStringVal()
   {
      return _value;
   }

   public static StringFieldBD create(String alias, String value)
   {
      StringFieldBD f = new StringFieldBD();

      f.setAlias(alias);
      f.setVal(value);

      return f;
   }
}
