/*
 * Shows a resize icon with a north-west resize cursor, and turns a mouse press on it into a press
 * near the container's bottom-right corner. On press, it works out how far the pointer is from a
 * point 2 pixels inside that corner. It then uses a Robot to release the button, move the pointer
 * by that offset on screen and press again, so a drag continues from the corner.
 */
package com.cisco.nm.dcm.app.me.library.guiobj.frame;

import com.cisco.nm.dcm.app.me.library.guiobj.mouse.MouseActions;
import com.cisco.nm.dcm.app.me.util.Util;

import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Robot;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

public
class CornerResizer extends JLabel
{
    static final long serialVersionUID = 20050620123451L;

    Container frame = null;
    Robot robot = null;

    static ImageIcon iconSize = new ImageIcon(Util.getResourceName("images/icon/toolbar", 
								   "resizer.gif"));

    public CornerResizer(Container cont)
    {
	frame = cont;

	setCursor(Cursor.getPredefinedCursor(Cursor.NW_RESIZE_CURSOR));
	setIcon(iconSize);
	setHorizontalAlignment(SwingConstants.RIGHT);
        setVerticalAlignment(SwingConstants.BOTTOM);

	try {
	    // Creating a Robot can throw; if it does, the trace is printed and no listener is added,
	    // so the label still shows but pressing it does nothing.
	    robot = new Robot();
	    MouseActions ma = new MouseActions() {
		    public void mousePressed(MouseEvent e) {
			// move the pressed mouse to the frame's corner so the drag resizes from there
			Dimension size = frame.getSize();
			Point pt = e.getPoint();
			Point pt1 = SwingUtilities.convertPoint(CornerResizer.this, pt, frame);
			// Example: in a 400x300 container, a press at container point (390,295) gives offset
			// (8,3), which lands the pointer at (398,298).
			Point offset = new Point(size.width - pt1.x - 2, size.height - pt1.y - 2);
			// This converts pt to screen coordinates in place, so pt1 must be computed from the
			// component-relative value before this line.
			SwingUtilities.convertPointToScreen(pt, CornerResizer.this);
			robot.mouseRelease(InputEvent.BUTTON1_MASK);
			robot.mouseMove(pt.x + offset.x, pt.y + offset.y);
			robot.mousePress(InputEvent.BUTTON1_MASK);
		    }
		};
	    addMouseListener(ma);
	} catch (Exception e) {
	    e.printStackTrace();
	}
    }
}
