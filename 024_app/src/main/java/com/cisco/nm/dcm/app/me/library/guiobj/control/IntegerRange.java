/*
 * A text field that accepts only digits and keeps its value within from..to, which defaults to
 * 0..Integer.MAX_VALUE. Its document checks each insertion against the text it would produce. It
 * rejects any non-digit and any result above to. While the result is below from, it paints the
 * field yellow, and it restores the earlier background once the value is back in range. getContent
 * returns the text only when it parses within the bounds, and null otherwise.
 */
package com.cisco.nm.dcm.app.me.library.guiobj.control;

import com.cisco.nm.dcm.cs.platform.util.Converter;

import java.awt.Color;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

public class IntegerRange extends ITextField {
	static final long serialVersionUID = 20050620123451L;
	int from = 0;
	int to = Integer.MAX_VALUE;
	
	protected Document createDefaultModel()
	{	return new IntegerRangeValidator();
	}
	
	class IntegerRangeValidator extends PlainDocument {
		static final long serialVersionUID = 20050620123451L;
		/**
		 * The background in use before the first yellow warning. It is null while no warning is
		 * shown.
		 */
		Color preClr = null;
		
		public void insertString(int offs, String input, AttributeSet attrs) throws BadLocationException {		
			if (input != null && input.length() > 0) {
				char [] chs = input.toCharArray();
				for (int i = 0; i < chs.length; i++) {
					if (chs[i] < '0' || chs[i] > '9')
						return;
				}
				// The candidate value is the current text with the input inserted at offs. For example,
				// "12" plus "5" at the end gives 125, which is checked against the bounds.
				String text = getText(0, offs) + input + getText(offs, getLength() - offs);
				int value = Converter.stringToInt(text, 0);
				// A result above the bound is refused. A result below from is still inserted,
				// because more digits can raise it. For example, with from=10, typing "1" gives 1
				// and turns the field yellow, then "2" gives 12 and restores the colour.
				if (value > to)
					return;
				else if (value < from) {
					// The original colour is saved only once, so repeated low values don't
					// overwrite it with yellow.
					if (preClr == null)
						preClr = getBackground();
					setBackground(Color.yellow);
				}
				else if (preClr != null) {
					setBackground(preClr);
					preClr = null;
				}
					
			}
			super.insertString(offs, input, attrs);
		}
	}
	
	/**
	 * A negative lower bound or an inverted pair leaves the previous range in place.
	 */
	public void setRange(int from, int to) {
		// Not correct, just ignore
		if (to < from || from < 0)
			return;
		this.from = from;
		this.to = to;
	}
	
	public Object getContent() {
		String text = getText();
		if (text != null && text.length() > 0) {
			int value = Converter.stringToInt(text, 0);
			if (value >= from && value <= to)
				return text;
		}

		return null;
	}
	
	//-----------------------------------------------------------------------------
	// Construction
	public IntegerRange()
	{
	}
	public IntegerRange(int from, int to)
	{	super();
		setRange(from, to);
	}
}
