package com.cisco.nm.dcm.app.me.library.guiobj.control;

import com.cisco.nm.dcm.cs.platform.util.Converter;
import com.cisco.nm.dcm.cs.platform.util.StringUtil;

import java.awt.event.KeyEvent;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

public class IpAddressRange extends UnitEditBase {
	static final long serialVersionUID = 20050620123451L;
	
	protected Document createDefaultModel()
	{	return new IpAddressValidator();
	}
	
	/**
	 * A non-static inner class, because it reads the instance's rangeSep at each insertion. The
	 * document admits digits, dots and that separator.
	 */
	class IpAddressValidator extends PlainDocument
	{	static final long serialVersionUID = 20050620123451L;

		public void insertString(int offs, String input, AttributeSet attrs) 
		throws BadLocationException {
			if (input != null && input.length() > 0) {
				char [] chs = input.toCharArray();
				for (int i = 0; i < chs.length; i++) {
					if (chs[i] != '.' && (chs[i] < '0' || chs[i] > '9') && chs[i] != rangeSep)
						return;
				}
			}
			super.insertString(offs, input, attrs);
		}
	}

	private int intFrom = 0, intTo = 32;
	private char rangeSep = ',';
	
	public int getAddressFrom() { return intFrom; }
	public int getAddressTo() { return intTo; }
	public char getRangeSeparator() { return rangeSep; }
	public void setRangeSeparator(char ch) { rangeSep = ch; }
	public void setAddressRange(int fr, int to) {
		setAddressFrom(fr);
		setAddressTo(to);
	}
	public void setAddressFrom(int fr) { intFrom = fr; }
	public void setAddressTo(int to) { intTo = to; }

	protected String getEditText() { return getText().replace(rangeSep, '.'); }
	
	protected void processKeyEvent(KeyEvent e) {
		char ch = e.getKeyChar();
		// A fourth '.' is refused, because only three dots are allowed in the address. The range
		// value follows rangeSep instead.
		if (ch == '.' && StringUtil.getNoSubStrings(getText(), ".") > 2)
			return;
		
		if (ch == rangeSep) {
			int totalUnits = getTotalUnits(getEditText());
			
			// The range-separator key is passed to the base class only while fewer than five units
			// exist and getUnitNo() is 4. When all five units are present and getUnitNo() equals
			// one less than the maximum, the key only moves the caret by getMoveCaret, and only on
			// KEY_RELEASED.
			if (totalUnits < getMaximumUnits() && getUnitNo() == 4)
				super.processKeyEvent(e);
			else if (totalUnits == getMaximumUnits() 
				&& getUnitNo() == getMaximumUnits() - 1) {
				int moveCaret = getMoveCaret(getCaretPosition());
				if (e.getID() == KeyEvent.KEY_RELEASED)
					setCaretPosition(getCaretPosition() + moveCaret);
			}
		}
		else
			handleKeyEvent(e);
	}

	protected boolean isUnitValid(int unitNo, String unitText) {
		// Units 4 and up may still contain the range separator. Unit 4 is checked on the part
		// before it, and later units on the part after it.
		if (unitNo == 4)
			unitText = StringUtil.getFirstStrPart(unitText, String.valueOf(rangeSep));
		else if (unitNo > 4)
			unitText = StringUtil.getLastStrPart(unitText, String.valueOf(rangeSep));
			
		int unitValue = 99999;
		try {
			unitValue = unitText.length() > 0? Converter.stringToInt(unitText, 0) : 0;
		}
		catch (Exception ex) {
			System.out.println("Exception in IPAddressRange.isUnitValid: unitNo="+String.valueOf(unitNo)+", unitText="+unitText);
			return false;
		}
		
		// For example, "24" passes with the default bounds of 0..32, while "33" fails.
		return (unitNo < 5?	(unitValue >= 0 && unitValue <= 255)
						:   (unitValue >= intFrom && unitValue <= intTo) );
	}

	public void setText(String text) {
		if (text.lastIndexOf(rangeSep) < 0 
			&& StringUtil.getNoSubStrings(text, ".") > 3) {
			int pos = text.lastIndexOf(".");
			String str = text.substring(0, pos) + rangeSep;
			if (pos < text.length() - 1)
				str += text.substring(pos + 1);
			super.setText(str);
		}
		else
			super.setText(text);
	}
	
	//-----------------------------------------------------------------------------
	// Construction
	public IpAddressRange() {
		this(',');
	}
	
	public IpAddressRange(char rangeSep) {
		super();
		this.rangeSep = rangeSep;
		
		setSeparator('.');
		setMaximumUnits(5);
		setMaximumUnitLength(3);
	}
}
