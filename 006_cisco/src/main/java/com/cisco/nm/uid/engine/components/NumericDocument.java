/*
 * Plain document that accepts an insertion only if the whole resulting text parses as an int, or a
 * long, no greater than the set maximum. Input that is not numeric, and int overflow, throw
 * NumberFormatException, which drops the insertion.
 */
package com.cisco.nm.uid.engine.components;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

class NumericDocument extends PlainDocument
{
  boolean _isLong = false;
  /**
   * Starts at 0, so until setMax is called every positive value is rejected. _min is stored but
   * never checked in insertString.
   */
  long _max;
  long _min;
  boolean _allowNegativeValue = false;

  public NumericDocument(boolean isLong)
  {
    this(isLong,false);
  }

  public NumericDocument(boolean isLong, boolean allowNegativeValue)
  {
    _isLong = isLong;
    _allowNegativeValue = allowNegativeValue;
  }

  void setMin(int min){_min = min;}
  void setMax(int max){_max = max;}
  void setMin(long min){_min = min;}
  void setMax(long max){_max = max;}

  public void insertString(int offs, String str, AttributeSet a)
    throws BadLocationException
  {
    try {
      // this allows negative value to be entered
      if (_allowNegativeValue && str.equals("-") && offs == 0) {
          super.insertString(offs,str,a);
          return;
      }
      // Builds the prospective text: before the offset, then the insertion, then the rest.
      // Inserting "5" at offset 1 into "12" gives "152".
      String strVal = getText(0, offs) + str;
      if (getLength() > 0 && (getLength() - offs) > 0) {
          strVal += getText(offs, getLength()-offs);
      }
      // parseInt and parseLong accept a leading minus, so negatives must be refused explicitly.
      if (!_allowNegativeValue && strVal.startsWith("-")) {
        return;
      }
      if (_isLong) {
        long val = Long.parseLong(strVal);
        if (val > _max) {
          return;
        }
      } else {
        int val = Integer.parseInt(strVal);
        if (val > _max) {
          return;
        }
      }

      super.insertString(offs,str,a);
    } catch (NumberFormatException ex) {
      //ignore. Don't allow non digits
    }
  }
}
