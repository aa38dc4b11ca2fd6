package com.cisco.nm.dcm.app.me.library.guiobj.control;

import java.awt.event.KeyEvent;
import java.util.Vector;

/**
  * FixedMask is enhanced textfield where patterns of input can be defined.
  * Mask contain mask format string where we can predefine rules that must apply. The rule characters that can 
  * be used in a mask format are - "0" means that at this position only a digit is allowed. Let say 
  * format <i>"0.0.0.0"</i> or also format <i>"+00"</i> means that we can enter only 2 digits after plus sign.
  * "9" means that we can enter digit or space at that position.
  * "L" means that we can enter only letter (from the char range, if one is defined). For example we can use format 
  *  <i>"LLLL"</i> if we whant to enter four letters (case insensitive).
  * "a" means we can enter any letter or digit (letters limited to the char range, if one is defined).
  * "c" means we can enter any character.
  * "<" means that at this position only lower case letters are allowed.
  * ">" means that at this position only upper case letters are allowed.
  *
  * Characters of the mask that are not letters or digits are delimiters and stay in place.
  * After a '+' was typed, any character is accepted.
  *
  */

public class FixedMask extends ITextField
{
	static final long serialVersionUID = 20050620123451L;
	
	protected boolean isPlus = false;
  /**
   * Indexes in format of every delimiter character, kept sorted in ascending order by setMask.
   */
  protected Vector<Integer> delims  = new Vector<Integer>();            // Delimiter position
	/**
	 * Rebuilt on every handled key as the working copy of the field's text, padded to the mask
	 * length.
	 */
	protected StringBuffer text;
	protected StringBuffer delimeters;
  private String format;                              // mask format string
  private char chFrom;                                // start char from range
  private char chTo;                                  // end char from range
  private int intChFrom;                              // start char from range as int value
  private int intChTo;                                // end char from range as int value
  
  /**
	 * Method that get format (mask) of textfield as string of characters.
   *
	 *@return the format value
	 */
  public String getMask()
  {
    return format;
  }

  /**
	 * Method that set format (mask) of textfield to given string of characters.
	 *
	 *@param mask	field format.
	 */
  public void setMask(String mask)
  {
    // Any non letter or digit in the mask is a delimiter, so for "+00" the delimiters are "+" and
    // delims is [0].
    delimeters = new StringBuffer(mask.length());

    for(int i = 0; i < mask.length(); i++)
      if(!Character.isLetterOrDigit( mask.charAt(i)))
        delimeters.append( mask.charAt(i));

    delims.removeAllElements();
    format = mask;

    for( int i = 0; i < format.length(); i++ )
      for( int j = 0; j < delimeters.length(); j++ )
  		  if( format.charAt(i) == delimeters.charAt(j) )
  			  delims.addElement( new Integer(i));
  }
  
  /**
   * Sets range limits for allowed characters in current mask.
   * @param fr
   * @param to
   */
  public void setCharRange(char fr, char to)
  {
    setCharFrom(fr);
    setCharTo(to); 
  }
  
  /**
   * Gets lower limit for character range
   * @return
   */
  public char getCharFrom()
  {
    return chFrom;
  }
  
  /**
   * Sets lower limit for character range
   * @param fr
   */
  public void setCharFrom(char fr)
  {
    chFrom = fr;
    // getNumericValue gives the letters a to z the values 10 to 35 in either case, so ranges
    // compare letters ignoring case, and a char with no value is stored as 0.
    intChFrom = Character.getNumericValue(chFrom) == -1 ? 0 : Character.getNumericValue(chFrom);
  }
  
  /**
   * Gets upper limit for character range
   * @return
   */
  public char getCharTo()
  {
    return chTo;
  }
  
  /**
   * Sets upper limit for character range
   * @param to
   */
  public void setCharTo(char to)
  {
    chTo = to;
    intChTo = Character.getNumericValue(chTo) == -1 ? 0 : Character.getNumericValue(chTo);
  }

  /**
   * Process key events.
   * 
   * @param key
   */
	protected void processKeyEvent(KeyEvent key)
	{
    // Navigation keys, Tab, Enter and Ctrl shortcuts bypass the mask and go to the default
    // handling without being consumed.
    if (key.isActionKey() || 
          key.getKeyCode() == KeyEvent.VK_TAB || 
          key.getKeyChar() == KeyEvent.VK_TAB ||
          key.getKeyCode() == KeyEvent.VK_ENTER ||
          key.getModifiers() == KeyEvent.CTRL_MASK
        )
    {
      super.processKeyEvent(key);
      return;
    }
    
		// The mask must be set before any key reaches here; without it, format is null.
		text = new StringBuffer(format.length());
		char currentChar = ' ';

		int caret = 0;
    
		if (getText().length() != 0) // If there is something in text field just parse it and write to string buffer
		{
			for (int i = 0; i < getText().length(); i++)
			{
				currentChar = getText().charAt(i);
				text.append( currentChar );
				// caret counts non-space characters, but nothing reads it afterwards.
				if( currentChar != ' ' ) caret++;
			}
			if (getText().length() < format.length()) // pad with spaces up to the format length
			{
				for(int i = getText().length(); i < format.length(); i++)
				{
					currentChar = ' ';
					text.append( currentChar );
				}
			}
		}
		else // if there is no content just parse format and if find delimiters put that parts to string buffer
		{
			for(int i = 0; i < format.length(); i++)
			{
				currentChar = ' ';
				for(int j = 0; j < delimeters.length(); j++)
				{
					if( format.charAt(i) == delimeters.charAt(j) )
						currentChar = format.charAt(i);
				}
				text.append( currentChar );
			}
		}

		int caretPos = getCaretPosition();
		boolean isDeleteValid = true;
		boolean isBackValid = true;
		// isDeleteValid is false when the caret is on a delimiter, and isBackValid is false when
		// it is just after one; the loop stops at the first match in delims.
		for(int i = 0; i < delims.size(); i++)
  		if (caretPos == delims.elementAt(i).intValue())
			{
  			isDeleteValid = false;
				break;
			}
			else if(caretPos == delims.elementAt(i).intValue() + 1)
			{
				isBackValid = false;
				break;
			}

		// Only KEY_PRESSED events are handled and consumed, so KEY_TYPED and KEY_RELEASED events
		// never reach the superclass and never insert characters on their own.
		if( key.getID() == KeyEvent.KEY_PRESSED )
		{
			switch (key.getKeyCode())
			{
				case KeyEvent.VK_BACK_SPACE:
					char delChar = '_';
					if (getSelectionStart() == getSelectionEnd()) // If no selection exist replace previous with space
					{
            if (caretPos > 0 && isBackValid)
						{
							// Inserting then deleting keeps the buffer length fixed, so the
							// character before the caret becomes a space; for "12 " with the caret
							// at 2 the result is "1  ".
							text.insert(caretPos, ' ');
							text.deleteCharAt(getCaretPosition() - 1);
							caretPos --;
						}
            // Next to a delimiter, Backspace only moves the caret over it and leaves the delimiter
            // unchanged.
            if (!isBackValid)
              caretPos --; 
					}
					else // If selection exist clear selection try to restore mask format chars
					{
						// Each cleared position gets a space, unless it holds one of the mask's
						// delimiter characters, which is kept.
						for(int i = getSelectionEnd() - 1; i >= getSelectionStart(); i--)
						{
							delChar = ' ';
							for(int j = 0; j < delimeters.length(); j++)
							{
								if( getText().charAt(i) == delimeters.charAt(j) )
									delChar = delimeters.charAt(j);
							}
							text.insert(i + 1, delChar);
							text.deleteCharAt(i);
						}
						caretPos = getSelectionStart();
					}
				break;
				case KeyEvent.VK_DELETE:
					if (getSelectionStart() == getSelectionEnd()) // If no selection exist replace current with space
					{
            if (caretPos <= text.length() - 1 && isDeleteValid)
						{
							text.insert(caretPos, ' ');
							text.deleteCharAt(getCaretPosition() + 1);
							caretPos ++;
						}
            if (!isDeleteValid)
						  caretPos ++;
					}
					else // If selection exist clear selection
					{
						for(int i = getSelectionStart(); i < getSelectionEnd(); i++)
						{
							delChar = ' ';
							for(int j = 0; j < delimeters.length(); j++)
							{
								if( getText().charAt(i) == delimeters.charAt(j) )
									delChar = delimeters.charAt(j);
							}
							text.insert(i, delChar);
							text.deleteCharAt(i + 1);
						}
						caretPos = getSelectionStart();
					}
				break;
				case KeyEvent.VK_LEFT:
          if( caretPos > 0 && isBackValid)
            caretPos --;
          if (!isBackValid)
            caretPos --;
				break;
				case KeyEvent.VK_RIGHT:
          if( caretPos <= text.length() - 1 && isDeleteValid)
            caretPos ++;
          if (!isDeleteValid)
            caretPos ++;
				break;
				default:
					{
						// When the caret is on a delimiter, the rule of the next position is
						// checked instead, so typing steps over the delimiter.
						if(caretPos < format.length() && key.getKeyChar() != KeyEvent.CHAR_UNDEFINED && !Character.isISOControl(key.getKeyChar()))
							// Accept the symbol only if the mask rule at this position is satisfied
							if(
                  isPlus || 
                  (
                      (format.charAt(caretPos) == '0' && Character.isDigit(key.getKeyChar())) ||
                      (!isDeleteValid && format.charAt(caretPos < format.length() - 1 ? caretPos + 1: caretPos) == '0' && Character.isDigit(key.getKeyChar())) ||
                      (format.charAt(caretPos) == '9' && (Character.isDigit(key.getKeyChar()) || Character.isWhitespace(key.getKeyChar()))) ||
                      (!isDeleteValid && format.charAt(caretPos < format.length() - 1 ? caretPos + 1: caretPos) == '9' && (Character.isDigit(key.getKeyChar()) || Character.isWhitespace(key.getKeyChar()))) ||
                      (format.charAt(caretPos) == 'L' && Character.isLetter(key.getKeyChar()) && intChFrom == 0 && intChTo == 0) ||
                      (format.charAt(caretPos) == 'L' && Character.isLetter(key.getKeyChar()) && intChFrom != 0 && intChTo != 0 && (Character.getNumericValue(key.getKeyChar()) >= intChFrom && Character.getNumericValue(key.getKeyChar()) <=  intChTo)) ||
                      (!isDeleteValid && format.charAt(caretPos < format.length() - 1 ? caretPos + 1: caretPos) == 'L' && Character.isLetter(key.getKeyChar()) && intChFrom == 0 && intChTo == 0) ||
                      (!isDeleteValid && format.charAt(caretPos < format.length() - 1 ? caretPos + 1: caretPos) == 'L' && Character.isLetter(key.getKeyChar()) && intChFrom != 0 && intChTo != 0 && (Character.getNumericValue(key.getKeyChar()) >= intChFrom && Character.getNumericValue(key.getKeyChar()) <=  intChTo)) ||
                      (format.charAt(caretPos) == 'a' && Character.isLetterOrDigit(key.getKeyChar()) && intChFrom == 0 && intChTo == 0) ||
                      (!isDeleteValid && format.charAt(caretPos < format.length() - 1 ? caretPos + 1: caretPos) == 'a' && Character.isLetterOrDigit(key.getKeyChar()) && intChFrom == 0 && intChTo == 0) ||
                      (format.charAt(caretPos) == 'a' && Character.isLetterOrDigit(key.getKeyChar()) && intChFrom != 0 && intChTo != 0 && ((Character.getNumericValue(key.getKeyChar()) >= intChFrom && Character.getNumericValue(key.getKeyChar()) <=  intChTo) || (Character.getNumericValue(key.getKeyChar()) >= 0 && Character.getNumericValue(key.getKeyChar()) <=  9))) ||
                      (!isDeleteValid && format.charAt(caretPos < format.length() - 1 ? caretPos + 1: caretPos) == 'a' && intChFrom != 0 && intChTo != 0 && ((Character.getNumericValue(key.getKeyChar()) >= intChFrom && Character.getNumericValue(key.getKeyChar()) <=  intChTo) || (Character.getNumericValue(key.getKeyChar()) >= 0 && Character.getNumericValue(key.getKeyChar()) <=  9))) ||
                      (format.charAt(caretPos) == 'c') ||
                      (!isDeleteValid && format.charAt(caretPos < format.length() - 1 ? caretPos + 1: caretPos) == 'c') ||
                      (format.charAt(caretPos) == '<' && Character.isLowerCase(key.getKeyChar())) ||
                      (!isDeleteValid && format.charAt(caretPos < format.length() - 1 ? caretPos + 1: caretPos) == '<' && Character.isLowerCase(key.getKeyChar())) ||
                      (format.charAt(caretPos) == '>' && Character.isUpperCase(key.getKeyChar())) ||
                      (!isDeleteValid && format.charAt(caretPos < format.length() - 1 ? caretPos + 1: caretPos) == '>' && Character.isUpperCase(key.getKeyChar())) 
                  )
							)
            {
							// On a normal position the key replaces the character at the caret; on
							// a delimiter it writes to the next position and moves the caret one
							// more, skipping the delimiter.
							if (caretPos <= format.length() - 1 && isDeleteValid)
								text.setCharAt(caretPos, key.getKeyChar());
							if(caretPos <= format.length() - 2 && !isDeleteValid)
              {
								text.setCharAt(caretPos+1, key.getKeyChar());
                caretPos++;
              }
              
							if (caretPos <= format.length() - 1)
								caretPos++;
            }
					}
				break;
			}
      key.consume();
			setText(text.toString());
			setCaretPosition(caretPos);
			// Once '+' has been typed, isPlus stays true for the life of the field, so every later
			// key is accepted without checking the mask.
			if (key.getKeyChar() == '+')
				isPlus = true;
		}
	}
  
  public FixedMask()
	{
	}
  /**
	 * Method that self-initialize ITextField and set him format.
	 *
	 *@param mask	textfield field format.
	 */
  public FixedMask(String mask)
	{
    setMask(mask);
	}
}
