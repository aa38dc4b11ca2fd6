package com.cisco.nm.uid.base;

import com.cisco.nm.util.Str;

/**
 * Holds list of String (valued of a text area) and provide an
 * API for accessing them by <code>getVal()</code>,
 * <code>setVal()</code>, <code>addVal()</code>,
 * or <code>appVal() </code>.
 */
public class TextAreaColumnBD extends ColumnBD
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

   /**
    * Writing beyond the end pads with null rows. For example, setVal(4, "x") on 1 row gives 5
    * rows. The previous value is returned.
    */
   public String setVal(int row, String v)
   {
      if (row >= _valueVec.size())
      {
         _valueVec.setSize(row + 1);
      }

      return (String) _valueVec.set(row, v);
   }

   public String getVal(int row)
   {
      // Throws ArrayIndexOutOfBoundsException for a row at or past the current size.
      return (String) _valueVec.elementAt(row);
   }

   public String getStringVal(int row)
   {
      return Str.quoted(getVal(row));
   }
}
