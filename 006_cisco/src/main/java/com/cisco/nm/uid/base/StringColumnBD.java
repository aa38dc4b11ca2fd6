/*
 * Column of String cells kept in the inherited _valueVec. Append, insert and remove go through the
 * base helpers, while set, get and the comparisons used for matching and sorting are done here.
 */
package com.cisco.nm.uid.base;

import com.cisco.nm.util.Str;

/**
 * Holds list of String and provide an API for
 * accessing them by <code>getVal()</code>,
 * <code>setVal()</code>, <code>addVal()</code>,
 * or <code>appVal() </code>.
 */
public class StringColumnBD extends ColumnBD
{    
   public String appVal(String v)
   {
      return (String) baseAppVal(v);
   }
   
   public String addVal(int row, String v)
   {
      return (String) baseAddVal(row, v);
   }

   public String removeVal(int row)
   {
      return (String) baseRemoveVal(row);
   }   

   public String setVal(int row, String v)
   {
      // Writing past the end first grows the column with setSize, which fills the new slots with
      // null. So setVal(5, x) on a 2-row column leaves rows 2 to 4 null and returns null, the
      // previous value of slot 5.
      if (row >= _valueVec.size())
      {
         _valueVec.setSize(row + 1);
      }

      return (String) _valueVec.set(row, v);
   }

   public String getVal(int row)
   {
      return (String) _valueVec.elementAt(row);
   }

   public String getStringVal(int row)
   {
      return Str.quoted(getVal(row));
   }    
   
   /**
    * Only a String equal to the cell matches; a null or non-String value always gives false.
    */
   public boolean equals(int row, Object value)
   {
      boolean retVal = false;
      if (value instanceof String)
      {
         String val = (String)value;
         if (val.equals(getVal(row)))
             retVal = true;
      }
      return retVal;
   }

   /**
    * Null sorts before every value, and a null o1 is reported less even when o2 is also null.
    */
   protected boolean isLess(Object o1, Object o2)
   {
      if (o1 == null)
         return true;
      else if (o2 == null)
         return false;
      else
         return ((String)o1).compareTo((String)o2) < 0;
   }
}
