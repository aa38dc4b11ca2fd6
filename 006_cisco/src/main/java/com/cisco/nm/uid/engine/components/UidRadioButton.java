/*
 * A radio button whose event handling can be switched off: enableEvent sets the flag and the event
 * mask, and processEvent drops all events while the flag is false.
 */
package com.cisco.nm.uid.engine.components;

import java.awt.AWTEvent;

import javax.swing.JRadioButton;

/**
*
* @exclude
*/

public class UidRadioButton extends JRadioButton
{
	public boolean _isEventsEnabled = true;

	public UidRadioButton()
	{
	}

	public void enableEvent(long event, boolean b)
	{
		_isEventsEnabled = b;

		if (b == true)
			super.enableEvents(event);
		else
			super.disableEvents(event);

		return;
	}

	protected void processEvent(AWTEvent e)
	{
		if (_isEventsEnabled)
			super.processEvent(e);
	}
}
