/*
 * Edits a time as colon-separated units in one text field, either in a 24-hour form or in a
 * 12-hour form with an AM/PM suffix, as chosen by setTimeType. In the 12-hour form the stored text
 * has a space before the suffix. getText turns that space into ':' so the base class's unit logic,
 * which splits on the separator, treats AM/PM as a fourth unit, and setText turns the third ':'
 * back into a space. processKeyEvent handles space, the suffix, Delete and Backspace itself and
 * sends every other key to the base class's handleKeyEvent, which calls isUnitValid to check each
 * unit's range. setTimeType must run before editing, because until then the base class allows only
 * one unit and unitHour is 0.
 */
package com.cisco.nm.dcm.app.me.library.guiobj.control;

import com.cisco.nm.dcm.cs.platform.util.Converter;

import java.awt.event.KeyEvent;

/**
 * This is a single field (text box) time editor form which makes data entry
 * easier. It is derived from the ITextField class.
 * The time format can be a 24-hour format, or a AM/PM format.
 */
public class TimeEdit extends UnitEditBase {
    static final long serialVersionUID = 20050620123451L;
    private String timeType;
    /**
     * Upper bound for the hour unit: 23 in the 24-hour form and 12 in the AM/PM form; until
     * setTimeType sets one of these, it is 0, so only hour 0 passes isUnitValid.
     */
    private int unitHour = 0;
	/**
	 * Set once the AM/PM form is chosen; it turns on the space/colon mapping in getText and
	 * setText and the suffix key handling.
	 */
	private boolean standardTime = false;

    public String getTimeType() {
        return timeType;
    }
    
    public void setTimeType(String t) {
    	timeType = t;
    	// Any other string changes only timeType; the unit count, hour bound and standardTime keep
    	// their earlier values.
    	if ("hh:mm:ss".equals(timeType)) {
            unitHour = 23;
            super.setMaximumUnits(3);
        } else if ("hh:mm:ss tt".equals(timeType)) {
            unitHour = 12;
            super.setMaximumUnits(4);
            standardTime = true;
        }
    }
    
    /**
     * Process key event.
     * 
     * @param e
     *            A key event.
     */
    protected void processKeyEvent(KeyEvent e) {
        String text = getText();

        // In the AM/PM form a space is acted on only in the seconds unit. Before the suffix
        // exists, it goes to the base class to be typed. Once all four units exist, it instead
        // moves the caret past the next separator on key release. Every space returns here.
        if (e.getKeyChar() == ' ' && standardTime) {
        	if (getTotalUnits(text) < getMaximumUnits() && getUnitNo() == getMaximumUnits() - 1) {
        		super.processKeyEvent(e);
        	} else if (getTotalUnits(text) == getMaximumUnits() && getUnitNo() == getMaximumUnits() - 1) {
        		int moveCaret = getMoveCaret(getCaretPosition());
        		if(e.getID() == KeyEvent.KEY_RELEASED) {
        			setCaretPosition(getCaretPosition() + moveCaret);
        		}
        	}
        	
        	return;
        }
        
        // Caret in the suffix unit: digits are ignored. On key release, Up or Down toggles AM and
        // PM, and 'a' or 'p' sets it, each by replacing the last two characters. Other key events
        // fall through to the code below.
        if (getUnitNo() == 4) {
        	if (Character.isDigit(e.getKeyChar())) {
        		return;
        	} else if (e.getID() == KeyEvent.KEY_RELEASED) {
        		if(e.getKeyCode() == KeyEvent.VK_UP || e.getKeyCode() == KeyEvent.VK_DOWN) {
        			if (getUnitValue(text, getUnitNo()).charAt(0) == 'A') {
        				setText(text.substring(0, text.length() - 2) + "PM");
        			} else {
        				setText(text.substring(0, text.length() - 2) + "AM");
        			}
        		}
        		
        		if (e.getKeyChar() == 'a' || e.getKeyChar() == 'A') {
        			setText(text.substring(0, text.length() - 2) + "AM");
        		}
        		
        		if (e.getKeyChar() == 'p' || e.getKeyChar() == 'P') {
        			setText(text.substring(0, text.length() - 2) + "PM");
        		}
        		
        		return;
        	}
        }

        if (e.getKeyCode() == KeyEvent.VK_DELETE) {
            if (getSelectionStart() == getSelectionEnd()) {
            	if (getSelectionStart() >= text.length()) {
            		return;
            	}
            	
            	// With no selection, Delete steps over fixed characters instead of removing them:
            	// 2 over 'A' or 'P', 1 over 'M', and 3 over a ':' in the seconds unit (the
            	// converted space plus the suffix) or 1 elsewhere. Only other characters reach the
            	// base class to be deleted.
            	if (text.charAt(getSelectionStart()) == 'A' || text.charAt(getSelectionStart()) == 'P') {
                    setCaretPosition(getCaretPosition() + 2);
                } else if (text.charAt(getSelectionStart()) == 'M') {
                    setCaretPosition(getCaretPosition() + 1);
                } else if (text.charAt(getSelectionStart()) == ':') {
                    if (getUnitNo() == 3) {
                        setCaretPosition(getCaretPosition() + 3);
                    } else {
                        setCaretPosition(getCaretPosition() + 1);
                    }
                } else {
                	super.processKeyEvent(e);
                }

                return;
            }
            
            // like super.processKeyEvent(e), but disable caret move
            StringBuffer strBuffer = new StringBuffer(text.length());
            for (int i = 0; i < text.length(); i++) {
                strBuffer.append(text.charAt(i));
            }
            int caret = getSelectionStart();
            // Each selected digit becomes a space, while A, P, M, space and ':' are written back
            // unchanged. All spaces are then dropped, so only the selected digits go. Example:
            // selecting "25" in "10:25:30" gives "10:  :30" and then "10::30", with the caret at
            // the selection start.
            for (int i = getSelectionStart(); i < getSelectionEnd(); i++) {
                if (strBuffer.charAt(i) == 'A') {
                    strBuffer.insert(i, 'A');
                } else if (strBuffer.charAt(i) == 'P') {
                    strBuffer.insert(i, 'P');
                } else if (strBuffer.charAt(i) == 'M') {
                    strBuffer.insert(i, 'M');
                } else if (strBuffer.charAt(i) == ' ') {
                    strBuffer.insert(i, ' ');
                } else if (strBuffer.charAt(i) == ':') {
                    strBuffer.insert(i, ':');
                } else {
                    strBuffer.insert(i, ' ');
                }
                strBuffer.deleteCharAt(i + 1);
            }
            
            StringBuffer strDelBuffer = new StringBuffer(strBuffer.length());

            for (int i = 0; i < strBuffer.length(); i++) {
                if (strBuffer.charAt(i) != ' ') {
                    strDelBuffer.append(strBuffer.charAt(i));
                }
            }

            setText(strDelBuffer.toString());
            setCaretPosition(caret);
            
        } else if (e.getKeyCode() == KeyEvent.VK_BACK_SPACE || e.getKeyChar() == '\b') {
            // Moves the caret left past the separator and suffix characters right before it, so
            // the base class's Backspace removes the nearest digit; for "10:25:30:AM" with the
            // caret at the end, the caret moves back 3 to just after "30".
            int adjustNumber = adjustCaretPo(getCaretPosition());

            if (adjustNumber > 0) {
                setCaretPosition(getCaretPosition() - adjustNumber);
            }

            super.processKeyEvent(e);
        } else {
            if (handleKeyEvent(e)) {
                return;
            }
        }
    }

    /**
     * Counts the unbroken run of separator or AM/PM characters directly before the caret, so the
     * caret also clears the 'A' or 'P' and the separator before them.
     */
    int adjustCaretPo(int caretPosition) {
        String text = getText().substring(0, caretPosition);
        int count = 0;

        for (int pos = text.length() - 1; pos >= 0; pos--) {
            if (text.charAt(pos) == separator
                    || text.charAt(pos) == 'A'
                    || text.charAt(pos) == 'P'
                    || text.charAt(pos) == 'M'
                    || text.charAt(pos) == ' '
                    || text.charAt(pos) == ':') {
                count++;
            }

            // count matches the number of characters scanned only while every one has matched, so
            // the first other character ends the loop and the length of the trailing run is
            // returned.
            if (count == text.length() - pos) {
                continue;
            }

            if (text.charAt(pos) == 'M') {
                return count + 1;
            }

            return count;
        }

        return count;
    }

    /**
     * Required to implement parent's abstract method.
     * 
     * @param unitNo
     *            Unit No.
     * @param unitText
     *            Unit text.
     * @return True if unit text is valid.
     */
    protected boolean isUnitValid(int unitNo, String unitText) {
        int unitValue = 0;
        // Empty text counts as 0 and so passes. Unit 1 is the hour, checked against unitHour;
        // later units are checked against 59. In the AM/PM form, "13" fails as an hour but passes
        // as a minute.
        if (unitText.length() > 0) {
            unitValue = Converter.stringToInt(unitText, 0);
        }
        if (unitNo == 1) {
            return (unitValue <= unitHour &&
                unitText.length() <= getMaximumUnitLength());
        } else {
            return (unitValue <= 59 &&
                unitText.length() <= getMaximumUnitLength());
        }
    }

    /**
     * Get text in hh:mm:ss format.
     * 
     * @return A text.
     */
    public String getText() {
        String text = super.getText();
        if(standardTime) {
        	// For example, "10:25:30 AM" is returned as "10:25:30:AM".
        	return text.replace(' ', ':');
        } else {
        	return text;
        }
    }

    /**
     * Set the time string in hh:mm:ss format.
     * 
     * @param text
     *            A time string in hh:mm:ss format.
     */
    public void setText(String text) {
    	// Text that already holds a space is stored as given. Otherwise, in the AM/PM form,
    	// "10:25:30:AM" is stored as "10:25:30 AM".
    	if (!standardTime || text.lastIndexOf(' ') >= 0) {
    		super.setText(text);
    	} else {
    		int count;
        	int pos;
            count = 0;
            pos = 0;
            String str = text;
            while ((pos = str.indexOf(':', pos)) >= 0) {
                // The third ':' becomes a space even when it is the last character. A first or
                // second ':' at the very end stops the search, leaving the text unchanged.
                if (count == 2) {
                    str = text.substring(0, pos) + ' ';
                    if (pos < text.length() - 1) {
                        str += text.substring(pos + 1);
                    }
                    break;
                }
                if (pos >= text.length() - 1) {
                    break;
                }
                pos++;
                count++;
            }
            super.setText(str);
    	}
    }

    /**
     * Construct a time field.
     */
    public TimeEdit() {
        super();
        // Units are separated by ':' and hold at most two digits each; the unit count and hour
        // bound come from setTimeType.
        setSeparator(':');
        setMaximumUnitLength(2);
        setBasicUnits(2);
    }
}
