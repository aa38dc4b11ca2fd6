/*
 * Read-only text viewer: paste does nothing, and keys reach the text area only as action keys or
 * Ctrl with A, C, F or G.
 */
package com.cisco.nm.dcm.app.me.explorer.browser;

import java.awt.event.KeyEvent;

public class TextViewerReadonly extends TextViewer
{
	//------------abort these commands
	public void paste()
	{}

	protected void processKeyEvent(KeyEvent e)
	{
		// Only Ctrl alone matches; with Shift or Alt added, the event falls to the rule below.
		if (e.getModifiers()==KeyEvent.CTRL_MASK)
		{
			if (e.getKeyCode()==KeyEvent.VK_A || e.getKeyCode()==KeyEvent.VK_C||
                e.getKeyCode()==KeyEvent.VK_F || e.getKeyCode()==KeyEvent.VK_G)
            {
				super.processKeyEvent(e);
            }
            else
            {
            	e.consume();
            }
			return;
		}

		if (!e.isActionKey()) e.consume(); else super.processKeyEvent(e);
	}
}
