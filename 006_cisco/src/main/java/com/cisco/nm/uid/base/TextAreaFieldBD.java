/*
 * Text-area field holding a String value plus a scroll flag and a caret position. setVal calls
 * notifyChange only when Helper.areEqual reports that the old and new values differ. appendVal
 * sends the text to the engine interface first and then extends the local value.
 */
package com.cisco.nm.uid.base;

import com.cisco.nm.util.Helper;

public class TextAreaFieldBD extends FieldBD
{
   public String  _value;
   public boolean _scrollOn = false;
   public int     _pos = 0;
   
   public String setVal(String v)
   {
      String ov = _value;
      _value = v;

      if (! Helper.areEqual(v, ov))
         notifyChange();

      // The previous value is returned so a caller can restore it; create uses setVal, so setting
      // the initial value goes through the same change check.
      return ov;
   }

   public String getVal()
   {
      return _value;
   }

   public String getStringVal()
   {
      return _value;
   }
   /**
    * Sets scroll on Text area
    */
   public void setScrollOn(boolean b)
   {
      _scrollOn = b;
   }
   /**
    * Sets text cursor position
    */
   public void setCaretPosition(int pos)
   {
      _pos = pos;
   }
   /**
    * Scroll to index specified
    */
   public void scrollTo(int index)
   {
      getEngineIf().scrollTo(this, index);
   }
   /**
    * Append string to Text area
    */
   public void appendVal(String v)
   {
      getEngineIf().appendVal(this, v);
      // The local copy is updated by plain concatenation after the engine call, and no
      // notifyChange is sent here.
      _value = _value + v;
   }

   public static TextAreaFieldBD create(String alias, String value)
   {
      TextAreaFieldBD f = new TextAreaFieldBD();

      f.setAlias(alias);
      f.setVal(value);

      return f;
   }
}
