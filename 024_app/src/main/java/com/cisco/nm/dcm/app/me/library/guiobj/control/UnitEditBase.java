package com.cisco.nm.dcm.app.me.library.guiobj.control;

import com.cisco.nm.dcm.app.me.util.Util;

import java.awt.event.KeyEvent;

/**
 * To create other editor forms (such as the date/time editor forms), the user
 * can define their own format that is represented using an ITextField and
 * specify a separator and the maximum number of allowed values, and some other
 * formatting rules. The text typed into the control is compared against these
 * rules as the text is typed.
 */

public abstract class UnitEditBase extends ITextField {
	/**
	 * In subclasses, the setter calls in the constructor set up the separator and unit limits
	 * before any key handling runs.
	 */
	protected char separator = ' ';
	protected int maximumUnits = 1;
	protected int maxUnitLength = 3;
	protected int basicUnits = 1;
	protected boolean locked = false;

	/**
	 * Set a separator.
	 * 
	 * @param ch
	 *            The character used to separate units of the text, such as the
	 *            ":" used in time field.
	 */
	public void setSeparator(char ch) {
		separator = ch;
	}

	/**
	 * Get the separator.
	 * 
	 * @return The character used to separate units of the text.
	 */
	public char getSeparator() {
		return separator;
	}

	/**
	 * Set the maximum number of units
	 * 
	 * @param maxUnits
	 *            The maximum number of units that can be entered into the
	 *            control. For example, the button for IPv4 IP address shall be
	 *            set to 4 whereas the time field shall be set to 3.
	 */
	public void setMaximumUnits(int maxUnits) {
		maximumUnits = maxUnits;
	}

	/**
	 * Get the maximum number of units
	 * 
	 * @return The maximum number of units that can be entered into the control.
	 */
	public int getMaximumUnits() {
		return maximumUnits;
	}

	/**
	 * Set the maximum length of each unit.
	 * 
	 * @param maxUnitLen
	 *            The maximum length of each unit that can be entered into the
	 *            control. For example, the IPv4 IP address shall be set to 3
	 *            characters (0-255) per unit.
	 */
	public void setMaximumUnitLength(int maxUnitLen) {
		maxUnitLength = maxUnitLen;
	}

	/**
	 * Get the maximum number length.
	 * 
	 * @return The maximum length that can be entered into the control.
	 */
	public int getMaximumUnitLength() {
		return maxUnitLength;
	}

	/**
	 * Set the basic units.
	 * 
	 * @param bU
	 *            The basic units within which the value of each unit must be.
	 */
	public void setBasicUnits(int bU) {
		basicUnits = bU;
	}

	/**
	 * Get the basic units.
	 * 
	 * @return The basic units.
	 */
	public int getBasicUnits() {
		return basicUnits;
	}

	protected abstract boolean isUnitValid(int unitNo, String unitText);

	protected String getEditText() {
		return getText();
	}

	protected boolean isUnitValid(String unitText) {
		return isUnitValid(getUnitNo(), unitText);
	}

	protected boolean isTotalTextValid(String text) {
		for (int u = getTotalUnits(text) - 1; u >= 0; u--) {
			if (!isUnitValid(u + 1, getUnitValue(text, u + 1))) {
				return false;
			}
		}

		return true;
	}

	protected boolean handleKeyEvent(KeyEvent e) {
		int keyCode = e.getKeyCode();
		char keyChar = e.getKeyChar();
		int keyID = e.getID();

		// After a selection replacement or a caret jump, locked swallows every event until the
		// matching KEY_RELEASED, so the typed or pressed event of the same keystroke is not
		// applied a second time.
		if (locked) {
			if (Util.isDebug) {
				System.out
						.println("locked, key="
								+ (e.getID() == KeyEvent.KEY_PRESSED ? "KEY_PRESSED"
										: e.getID() == KeyEvent.KEY_RELEASED ? "KEY_RELEASED"
												: e.getID() == KeyEvent.KEY_TYPED ? "KEY_TYPED"
														: String.valueOf(e
																.getID())));
			}
			if (keyID != KeyEvent.KEY_RELEASED) {
				e.consume();
				return true;
			}

			if (Util.isDebug) {
				System.out.println("unlocking");
			}
			locked = false;
		}

		// Keys with modifiers, action keys and Tab pass straight through without unit checks.
		if (e.getModifiers() != 0 || keyCode == KeyEvent.VK_SHIFT
				|| keyCode == KeyEvent.VK_ALT || keyCode == KeyEvent.VK_CONTROL
				|| e.isActionKey() || keyCode == KeyEvent.VK_TAB) {
			super.processKeyEvent(e);
			return true;
		}

		if (getSelectedText() != null && getSelectedText().length() > 0) {
			locked = true;

			// deal with selected area
			String text = getEditText();
			int start = getSelectionStart();
			int end = getSelectionEnd();
			String first = text.substring(0, start);
			String last = text.substring(end, text.length()); // must be before
																// text modified
			String selText = getSelectedText();

			// With a selection, any key other than a digit or the separator just deletes the
			// selection. Separators inside the selection are kept as a single one, so units never
			// merge.
			if (!Character.isDigit(keyChar) && keyChar != separator) {
				e.consume();
				setText(first + last);
				setCaretPosition(first.length());

				return true;
			}

			if (selText.indexOf(separator) >= 0) {
				selText = String.valueOf(separator);
			} else {
				selText = "";
			}

			if (!Character.isDigit(keyChar)) {
				text = first + selText + last;
			} else {
				// We should cancel selected text at first, then check

				if (selText.length() < 1) {
					// Try to insert <keyChar> in place of the selected text
					text = first + String.valueOf(keyChar) + last;
					if (isTotalTextValid(text)) {
						start += 1;
					} else {
						// Otherwise just remove the selected text
						text = first + last;
					}
				} else {
					// Try to insert <keyChar> before the selected text first
					// (selText.length() == 1)
					text = first + String.valueOf(keyChar) + selText + last;
					if (isTotalTextValid(text)) {
						start += 1;
					} else {
						text = first + selText + String.valueOf(keyChar) + last;
						// Then try to insert the <keyChar> after the selected
						// text
						if (isTotalTextValid(text)) {
							start += 2;
						} else {
							// Cancel the selected text but do nothing
							text = first + selText + last;
						}
					}
				}
			}

			setText(text);
			setCaretPosition(start);

			return true;
		}

		if (Character.isDigit(keyChar)) {
			if (canInsert(e)) {
				super.processKeyEvent(e);
				return true;
			}
			e.consume();
			return false;
		} else if (keyChar == separator) { // If the key is the separator
			if (getUnitNo() < maximumUnits) {
				int caretPos = getCaretPosition();
				String text = getEditText();
				int pos = text.substring(caretPos).indexOf(separator);
				// A separator key does nothing on empty text, or when it would create an empty
				// unit next to a separator that is already there. When a separator lies ahead, the
				// caret jumps past it on release; otherwise a new unit is appended if the limit
				// allows it.
				if (text.length() <= 0
						|| (caretPos == 0 && pos == 0)
						|| (caretPos > 0 && pos == 0 && text
								.charAt(caretPos - 1) == separator)
						|| (caretPos > 0 && pos < 0 && text
								.charAt(caretPos - 1) == separator)) {
					e.consume();
				} else {
					if (pos >= 0) {
						if (keyID == KeyEvent.KEY_RELEASED) {
							setCaretPosition(caretPos + pos + 1);
							e.consume();
						}
					} else if (getTotalUnits(text) < maximumUnits) {
						setCaretPosition(text.length());
						super.processKeyEvent(e);
					}
				}
			}

			return true;
		} else if (keyCode == KeyEvent.VK_DELETE
				|| e.paramString().indexOf("Backspace") >= 0) {
			int caretPos = getCaretPosition();
			String text = getEditText();

			// For very short text, or with the caret between two separators, the deletion goes to
			// the parent unchanged.
			if (text.length() <= 2
					|| (caretPos > 0
							&& text.length() > caretPos
							&& text.charAt(caretPos - 1) == separator && text
							.charAt(caretPos) == separator)) {
				super.processKeyEvent(e);
				return true;
			}

			// Only KEY_PRESSED Delete gets here, so the adjustCaretPos branch and the subtraction
			// branch never run.
			if (keyID == KeyEvent.KEY_PRESSED
					&& keyCode == KeyEvent.VK_DELETE) {
				// delete separator, adjust caret position
				int adjustDelNum = keyCode == KeyEvent.VK_DELETE ? adjustDelete(caretPos)
						: adjustCaretPos(caretPos);

				if (adjustDelNum > 0) {
					if (keyCode == KeyEvent.VK_DELETE) {
						setCaretPosition(getCaretPosition() + adjustDelNum);
					} else {
						setCaretPosition(getCaretPosition() - adjustDelNum);
					}
					locked = true;
					e.consume();

					return true;
				}
			}
		}

		super.processKeyEvent(e);

		return true;
	}

	/**
	 * The caret argument is not used; the current caret is read instead. The last character is
	 * left out of the search. The return is the distance past the next separator, or 1 when there
	 * is none.
	 */
	protected int getMoveCaret(int caretPosition) {
		String text = getEditText();
		text = text.substring(getCaretPosition(), text.length() - 1);

		int num = text.indexOf(separator);
		num = (num < 0) ? 1: (num += 1);
		
		return num;
	}
	
	protected int adjustDelete(int caretPosition) {
		String text = getEditText().substring(caretPosition);
		int count = 0;

		for (int pos = 0; pos < text.length(); pos++) {

			if (text.charAt(pos) == separator) {
				count++;
			}

			// This returns at the first position, so the result is 1 only when a separator is
			// directly under the caret, and 0 otherwise.
			if (count <= pos) {
				return count;
			}
		}

		return count;
	}

	protected int adjustCaretPos(int caretPosition) {
		String text = getEditText().substring(0, caretPosition);
		int count = 0;

		for (int pos = text.length() - 1; pos >= 0; pos--) {

			if (text.charAt(pos) == separator) {
				count++;
			}

			if (count <= text.length() - pos) {
				return count;
			}
		}

		return count;
	}

	/**
	 * Units are numbered from 1 and counted from the separators before the caret. With "12:3|4"
	 * the result is 2.
	 */
	protected int getUnitNo() {
		String text = getEditText().substring(0, getCaretPosition());
		int counter = 1;
		int pos;

		while ((pos = text.indexOf(separator)) >= 0) {
			counter++;
			text = text.substring(pos + 1);
		}

		return counter;
	}

	protected boolean canInsert(KeyEvent e) {
		// Get the text
		String text = getEditText();
		int totalUnits = getTotalUnits(text);
		int caretPos = getCaretPosition();
		if (totalUnits > getMaximumUnits()) {
			return false;
		}
        
		int unitNo = getUnitNo();
		// This builds the current unit as it would look with the typed digit inserted at the
		// caret, for example "3" typed into "1|" giving "13".
		String unitText = getEditingUnitValue(e).trim();
		if (isUnitValid(unitNo, unitText)
				&& unitText.length() <= getMaximumUnitLength()) {
			return true;
		}

		// When the digit does not fit the current unit, the caret moves into the next unit, which
		// is created if needed, and the digit is tried there instead. Note that this moves the
		// caret or changes the text even when the function returns false.
		if (unitNo < getMaximumUnits()) {
			if (caretPos < text.length() && unitNo < totalUnits) {
				int pos;
				if ((pos = text.substring(caretPos).indexOf(
						getSeparator())) < 0) {
					return false;
				}
				caretPos = caretPos + pos + 1;
				setCaretPosition(caretPos);
			} else if (totalUnits < getMaximumUnits()) {
				setText(text + getSeparator());
			}

			String nextUnitText = String.valueOf(e.getKeyChar());
			nextUnitText = nextUnitText + getNextUnitValue();
			if (isUnitValid(unitNo + 1, nextUnitText)
					&& nextUnitText.length() <= getMaximumUnitLength()) {
				locked = false;
				return true;
			}

			locked = true;
			return false;
		}
		return false;
	}

	protected int getTotalUnits(String text) {
		int counter = 1;
		int pos;
		while ((pos = text.indexOf(separator)) >= 0) {
			counter++;
			text = text.substring(pos + 1);
		}

		return counter;
	}

	protected String getEditingUnitValue(KeyEvent e) {

		String text = getEditText();
		int pos1 = text.lastIndexOf(getSeparator(), getCaretPosition()) + 1;
		int pos2 = text.indexOf(getSeparator(), getCaretPosition());

		if (pos2 == -1) {
			pos2 = text.length();
		}

		if (pos1 > getCaretPosition()) {
			String subTextBefore1 = text.substring(0, getCaretPosition());
			pos1 = subTextBefore1.lastIndexOf(getSeparator(), getCaretPosition()) + 1;
		}

		String subTextBefore = text.substring(pos1, getCaretPosition());
		String subTextAfter = text.substring(getCaretPosition(), pos2);
		
		String subText = (e.getKeyChar() == getSeparator()) ? subTextAfter
				: (subTextBefore + e.getKeyChar() + subTextAfter);
		return subText;
	}

	/**
	 * unitNo counts from 1. A unit number past the last separator returns the final unit. Text
	 * ending in a separator yields "".
	 */
	protected String getUnitValue(String text, int unitNo) {
		if (text.length() < 1) {
			return "";
		}

		int counter = 1;
		int pos;
		while ((pos = text.indexOf(separator)) >= 0) {
			if (counter == unitNo) {
				return text.substring(0, pos);
			}
			counter++;
			if (pos >= text.length() - 1) {
				return "";
			}
			text = text.substring(pos + 1);
		}

		// The loop exits with pos set to -1, so this returns the remaining text in full.
		return text.substring(pos + 1, text.length());
	}

	protected String getNextUnitValue() {
		String text = getEditText();
		if (text.length() < 1) {
			return "";
		}

		int pos;
		if ((pos = text.lastIndexOf(getSeparator(), getCaretPosition())) < 0) {
			return "";
		}

		text = text.substring(pos + 1);
		if ((pos = text.indexOf(getSeparator())) < 0) {
			return text;
		}

		return text.substring(0, pos);
	}

}
