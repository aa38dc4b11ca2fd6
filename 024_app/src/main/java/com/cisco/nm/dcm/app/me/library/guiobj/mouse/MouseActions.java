/*
 * A mouse listener base that also takes motion events, with no-op motion handlers so subclasses
 * override only what they need. It holds a left-button state that starts as released; nothing here
 * changes it.
 */
package com.cisco.nm.dcm.app.me.library.guiobj.mouse;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

public
class MouseActions extends MouseAdapter implements MouseMotionListener
{
    public static byte LBTNPRESSED = 0;
    public static byte LBTNDRAGGED = 1;
    public static byte LBTNRELEASED = 2;

    protected byte leftBtnState = LBTNRELEASED;
    
    public MouseActions()
    {
    }

    public byte getLeftBtnState()
    {
	return leftBtnState;
    }

    public void mouseDragged(MouseEvent e)
    {
    }

    public void mouseMoved(MouseEvent e)
    {
    }
}
