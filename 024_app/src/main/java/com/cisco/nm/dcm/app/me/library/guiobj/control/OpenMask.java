/*
 * A text field that limits typed characters to a set parsed from a mask string, and limits the
 * length. An optional "/n" suffix sets the maximum length, which otherwise defaults to 12. "--"
 * and "//" stand for a literal '-' or '/'. "x-y" within lowercase letters, uppercase letters or
 * digits adds the whole range, and other characters are added as they are. A '*' anywhere allows
 * any character, up to 120. processKeyEvent drops keys that fall outside the set or exceed the
 * length. Control keys are exempt, and so is typing over a selection of the whole text.
 */
package com.cisco.nm.dcm.app.me.library.guiobj.control;

import java.awt.event.KeyEvent;

public class OpenMask extends ITextField {
	static final long serialVersionUID = 20050620123451L;

	public static String WILDCHAR = "*";
	
	String theMask = "", charSet = "";
	int theLen = 12;
	
	public int getLengthLimit()	{	return theLen;	}
	public void setLengthLimit(int len)	{	theLen = len;	}
	
	public String getCharSet()	{	return charSet;	}
	public void setCharSet(String aSet)	{	charSet = aSet;	}
	
	public String getMask()	{	return theMask;	}
	public boolean setMask(String theMask) {
		if (!parseMask(theMask)) {
			System.out.println("Incorrect mask: " + theMask);
			return false;
		}
		
		return true;
	}

	public boolean parseMask(String maskStr) {
		String mask = maskStr;
		// charSet and theLen are reset first, so a failed parse leaves the defaults. theMask keeps
		// its previous value until the parse gets to the point where it is assigned.
		charSet = "";
		theLen = 12;
		if (mask == null || mask.length() < 1)
			return false;
		
		// A last '/' that isn't doubled starts the length suffix. For example, "a-z/8" sets the
		// length to 8 and leaves "a-z". A '/' at the very start, an empty suffix or a negative
		// suffix fails.
		int pos = mask.lastIndexOf('/');
		if (pos == 0)
			return false;
		
		if (pos > 0) {
			if (mask.charAt(pos-1) != '/') {
				if (mask.length() <= pos + 1 )
					return false;
					
				String lenStr = mask.substring(pos + 1).trim();
				if (lenStr.charAt(0) == '-')
					return false;
				try {
					theLen = Integer.parseInt(lenStr);
				}
				catch (java.lang.NumberFormatException e) {
					return false;
				}
				mask = mask.substring(0, pos);
			}
		}

		// Each "--" or "//" pair is cut out and its character added once. For example, "0-9--"
		// adds '-' and leaves "0-9".
		do {
			if ((pos = mask.indexOf("--")) >= 0
				|| (pos = mask.indexOf("//")) >= 0) {
				String maskOld = mask;
				char ch = mask.charAt(pos);
				if (charSet.indexOf(ch) < 0)
					charSet += ch;

				mask = (pos > 0? maskOld.substring(0, pos) : "")
					+ (maskOld.length() > pos + 2? maskOld.substring(pos + 2) : "");
			}
			else
				break;

		} while (true);

		theMask = maskStr;
		if (mask.length() < 1)
			return true;
		
		// Only one stray '-' or '/' is removed, from the start if there is one there, and
		// otherwise from the end.
		if (mask.startsWith("-") || mask.startsWith("/"))
			mask = mask.substring(1);
		else if (mask.endsWith("-") || mask.endsWith("/"))
			mask = mask.substring(0, mask.length() - 1);

		// A three-character window slides over the mask, and getNextChar's 0 past the end stops
		// the loop. For "f-a", 'f' is added, then the ends are ordered and 'a' through 'f' are
		// added, and the window jumps three. If the ends are in different classes, only the first
		// character is added, yet the window still skips all three.
		char fst = getNextChar(mask, 0),
			 snd = getNextChar(mask, 1),
			 thd = getNextChar(mask, 2);
		int nextAt = 3;
		while (fst != 0) {
			if (charSet.indexOf(fst) < 0)
				charSet += fst;
			if (snd == '-') {
				if ((fst >= 'a' && fst <= 'z' && thd >= 'a' && thd <= 'z')
					||
					(fst >= 'A' && fst <= 'Z' && thd >= 'A' && thd <= 'Z')
					||
					(fst >= '0' && fst <= '9' && thd >= '0' && thd <= '9')) {
						
					char fr = fst > thd? thd : fst,
						 to = fst > thd? fst : thd,
						 ch;
					for (ch = fr; ch <= to; ch++) {
						if (charSet.indexOf(ch) < 0)
							charSet += ch;
					}
				}
				
				fst = getNextChar(mask, nextAt);
				snd = getNextChar(mask, nextAt+1);
				thd = getNextChar(mask, nextAt+2);
				nextAt += 3;
			}
			else {
				fst = snd;
				snd = thd;
				thd = getNextChar(mask, nextAt++);
			}
		}
		
		// Any '*' in the set turns it into the wildcard and raises the length limit to 120.
		if (charSet.indexOf(WILDCHAR) >= 0) {
			charSet = WILDCHAR;
			theLen = 120;
		}
		
		return true;
	}
	
	protected void processKeyEvent(KeyEvent e) {
		// The exempt keys are action keys, Tab, Backspace, codes 127 and 10 (VK_DELETE and
		// VK_ENTER), and the Ctrl-only modifier mask 2. Any other key returns unprocessed if it is
		// outside the set, or if the text is at the limit and the selection doesn't cover all of
		// it.
		if ((!e.isActionKey()
				&& e.getKeyCode() != KeyEvent.VK_TAB
				&& e.getKeyChar() != '\t'
				&& e.getKeyCode() != KeyEvent.VK_BACK_SPACE && e.getKeyChar() != '\b'
				&& e.getKeyCode() != 127
				&& e.getKeyCode() != 10
				&& e.getModifiers() != 2 )
			&&
			(!WILDCHAR.equals(charSet)
				&& charSet.indexOf(e.getKeyChar()) < 0
			||
			getText().length() >= theLen && getSelectionEnd()-getSelectionStart() < getText().length()) )
			return;

		super.processKeyEvent(e);
	}
	
	/**
	 * Returns 0 past the end of the mask. parseMask uses that value as its stop marker.
	 */
	protected char getNextChar(String mask, int pos) {
		if (mask.length() > pos)
			return mask.charAt(pos);
		return 0;
	}
	
	//-----------------------------------------------------------------------------
	// Construction
	public OpenMask()	{}
	/**
	 * An invalid mask only prints a message. The field then keeps an empty set and the default
	 * length.
	 */
	public OpenMask(String theMask)	{	setMask(theMask);	}
}
