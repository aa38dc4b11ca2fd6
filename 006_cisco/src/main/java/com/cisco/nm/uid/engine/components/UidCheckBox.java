/*
 * A check box whose event handling can be switched off: enableEvent sets the flag and the event
 * mask, and processEvent drops all events while the flag is false.
 */
package com.cisco.nm.uid.engine.components;

import java.awt.AWTEvent;

import javax.swing.JCheckBox;

/**
*
* @exclude
*/

public class UidCheckBox extends JCheckBox
{
	public boolean _isEventsEnabled = true;

	public UidCheckBox()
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
