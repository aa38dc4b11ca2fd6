/*
 * A dotted-quad address editor built on UnitEditBase. It is configured for four '.'-separated
 * units of at most three characters. Its document admits only digits and dots, and isUnitValid
 * accepts a unit only when its value is 0 to 255. All key events go to handleKeyEvent.
 */
package com.cisco.nm.dcm.app.me.library.guiobj.control;

import java.awt.event.KeyEvent;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

public class IpAddress extends UnitEditBase {
	static final long serialVersionUID = 20050620123451L;

	protected Document createDefaultModel()
	{	return new IpAddressValidator();
	}
	
	static class IpAddressValidator extends PlainDocument
	{	static final long serialVersionUID = 20050620123451L;

		public void insertString(int offs, String input, AttributeSet attrs) 
		throws BadLocationException {
			if (input != null && input.length() > 0) {
				char [] chs = input.toCharArray();
				for (int i = 0; i < chs.length; i++) {
					if (chs[i] != '.' && (chs[i] < '0' || chs[i] > '9'))
						return;
				}
			}
			super.insertString(offs, input, attrs);
		}
	}
	
	protected void processKeyEvent(KeyEvent e) {
		// Both outcomes of handleKeyEvent end here, so the default Swing key processing never runs
		// for this field.
		if (handleKeyEvent(e))
			return;
	}

	protected boolean isUnitValid(int unitNo, String unitText) {
		try {
			// An empty unit counts as 0 and passes. "256" fails the range check, and unparsable
			// text returns false from the catch.
			int unitValue = unitText.length() > 0? Integer.parseInt(unitText) : 0;
			return unitValue >= 0 && unitValue <= 255;
		}
		catch (Exception ex) {
			return false;
		}
	}
	
	//-----------------------------------------------------------------------------
	// Construction
	public IpAddress() {
		super();
		setSeparator('.');
		setMaximumUnits(4);
		setMaximumUnitLength(3);
	}
}
