/*
 * A text document that accepts an insert only if every character is a digit or appears in
 * _validChars, and only if the document's total length stays within _length. A rejected insert is
 * dropped without an error.
 */
package com.cisco.nm.uid.engine.components;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

class DigitDocument extends PlainDocument
{
        /**
         * Defaults to no limit; the limit counts the whole document, not one insert.
         */
        int _length = Integer.MAX_VALUE;
        /**
         * By default a minus sign is allowed next to digits; setting this to null allows digits
         * only.
         */
        String _validChars   = "-";

         DigitDocument()
        {
        }

         DigitDocument(int length)
        {
                _length = length;
        }

         DigitDocument(String validChars)
        {
                _validChars = validChars;
        }

         DigitDocument(int length, String validChars)
        {
                _length = length;
                _validChars = validChars;
        }

        // Called whenever text is changed. Reject if it contains an invalid char
        public void insertString(int offset, String str, AttributeSet a) throws BadLocationException
        {
               if (isValidString(str, offset))
                    super.insertString(offset, str, a);
        }

        private boolean isValidString(String string, int offset)
        {
                  if ( string == null )
                        return true;

                 // Make sure that there is room for the new string
                  if ( string.length() + getLength() > _length )
                                return false;
                  for (int i=0; i<string.length(); ++i)
                        if ( ! Character.isDigit(string.charAt(i)) ) {
                                if ( ( _validChars != null) && (_validChars.indexOf(string.charAt(i)) != -1) ) {
                                        continue;
                                }
                                return false;
                        }
                  return true;
        }
}
