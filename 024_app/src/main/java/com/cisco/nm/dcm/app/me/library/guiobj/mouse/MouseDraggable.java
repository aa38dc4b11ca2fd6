package com.cisco.nm.dcm.app.me.library.guiobj.mouse;

import com.cisco.nm.dcm.app.me.util.Util;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/**
 * Make any swing component draggable and resizable by the mouse dragging.
 */
public class MouseDraggable extends MouseActions {
	// Flag to indicate if this component is draggable.
	protected boolean draggable = true;
	protected JComponent ownerComp = null;
	protected Container canvasComp = Util.getMainWindow();
	protected Component rulerHorz = null;
	protected Component rulerVert = null;
	protected Point rulerLocHorz = null;
	protected Point rulerLocVert = null;
	protected Color xorMode = Color.white;
	protected Graphics2D g2D = null;
	protected Rectangle prevDragRect = null;
	protected Point prevDragCenter = new Point(0, 0);
	protected Rectangle curDragRect = new Rectangle();
	protected Rectangle dragOrigRect = null;
	protected Point dragStartPt = new Point();
	protected int borderSize = 4;
	protected boolean isSwingVictom = false;


	public MouseDraggable() {
	}

	public MouseDraggable(JComponent ownerComp) {
		this.ownerComp = ownerComp;
	}

	/**
	 * Set the dragging status.
	 * @param d Flag to indicate whether this component is draggable.
	 */
	public void setDraggable(boolean d) {
		this.draggable = d;
	}

	/**
	 * Get the dragging status.
	 * @return True if this component is draggable.
	 */
	public boolean isDraggable() {
		return draggable;
	}

	/**
	 * Set the owner of the MouseDraggable.
	 */
	public void setOwner(JComponent ownerComp) {
		this.ownerComp = ownerComp;
	}

	/**
	 * Get the owner of the MouseDraggable.
	 */
	public JComponent getOwner() {
		return this.ownerComp;
	}

	/**
	 * Set the drawing canvas of the MouseDraggable.
	 */
	public void setCanvas(Container canvas) {
		this.canvasComp = canvas;
	}

	/**
	 * Get the drawing canvas of the MouseDraggable.
	 */
	public Container getCanvas() {
		return this.canvasComp;
	}

	/**
	 * Set the color for the XOR mode dragging feedback.
	 */
	public void setXorModeColor(Color clr) {
		xorMode = clr;
	}

	/**
	 * Set the dragging rectangle. This method can be used to override the
	 * current dragging rectangle. Remember that the dragging rectangle must
	 * be in the coordinates of the canvasComp.
	 */
	public void setDragRect(Rectangle rect) {
		curDragRect = rect;
	}

	/**
	 * Return the current dragging rectangle.
	 * 
	 * @return The dragging rectangle.
	 */
	public Rectangle getDragRect() {
		return curDragRect;
	}

	/**
	 * Set the borderSize of the dragging rectangle.
	 */
	public void setBorderSize(int size) {
		borderSize = size;
	}

	/**
	 * Return the border area for resizing.
	 * 
	 * @return The border area for resizing.
	 */
	public int getBorderSize() {
		return borderSize;
	}

	/**
	 * Set the ruler components used to draw the dragging cross.
	 * 
	 * @param rulerHorizontal
	 *            The horizontal ruler bar component.
	 * @param rulerVertical
	 *            The vertical ruler bar component.
	 */
	public void setRulers(Component rulerHorizontal, Component rulerVertical) {
		rulerHorz = rulerHorizontal;
		rulerVert = rulerVertical;
	}

	/**
	 * Override this method to handle the mouse dragging start event.
	 * 
	 * @return The original dragging rectangle in the owner coordinates.
	 */
	public Rectangle onDragStart(Point pt) {
		return new Rectangle(0, 0, ownerComp.getWidth(), ownerComp.getHeight());
	}

	/**
	 * Called while mouse dragging moving event triggered.
	 * 
	 * @param location
	 *            The cursor type of the owner component, which tells the
	 *            dragging direction (move or the resized border).
	 * @param pt
	 *            The new dragging location (Top-left corner).
	 * @param size
	 *            The new dragging size (width and height).
	 * @return True to apply changes, false to cancel the changes.
	 */
	public boolean onDragMoving(int location, Point pt, Dimension size) {
		return true;
	}

	/**
	 * Override this method to handle the mouse dragging end event.
	 * 
	 * @param pt
	 *            The End point.
	 */
	public void onDragEnd(Point pt, Rectangle rect) {
		ownerComp.scrollRectToVisible(curDragRect);
	}

	/**
	 * Override this method to handle the mouse left button clicking event.
	 * 
	 * @return The new dragging rectangle, or null.
	 */
	public Rectangle onLeftClicked(Point pt) {
		return ownerComp.getBounds();
	}

	/**
	 * Override this method to handle the mouse left button double clicking
	 * event.
	 * 
	 * @param pt
	 *            The clicking point.
	 */
	public void onLDoubleClicked(Point pt) {
	}

	/**
	 * Override this method to handle right click mouse event.
	 */
	public void onRightClicked(Point pt) {
	}

	/**
	 * Get the pointer location in the owner component.
	 *
	 * @param pt
	 *            The mouse cursor location.
	 * @return The location of the mouse in the owner component.
	 */
	protected int getCursorLocation(Point pt) {
		// With no current drag rectangle the pointer counts as outside, code 11.
		if (curDragRect == null) {
			return 11;
		}

		int left = curDragRect.x;
		int top = curDragRect.y;
		// curDragRect is in canvas coordinates; when the owner is not the canvas, shifting by the
		// owner position turns it into owner coordinates to compare with the event point.
		if (!ownerComp.equals(canvasComp)) {
			left -= ownerComp.getX();
			top -= ownerComp.getY();
		}
		int right = left + curDragRect.width;
		int bottom = top + curDragRect.height;
		return getPointLocation(pt, left, top, right, bottom);
	}

	/**
	 * Get the pointer location in the specified rectangle area.
	 * Codes: 0 inside, 1 top, 2 top-right, 3 right, 4 bottom-right,
	 * 5 bottom, 6 bottom-left, 7 left, 8 top-left, 11 outside.
	 * 
	 * @param pt
	 *            The mouse cursor location.
	 * @param left
	 *            The rectangle parameter.
	 * @param top
	 * @param right
	 * @param bottom
	 * @return The location of the mouse in the rectangle.
	 */
	public int getPointLocation(Point pt, int left, int top, int right,
			int bottom) {
		// Return if the pt not inside the rectangle area.
		if ((left > pt.x) || (right < pt.x) || (top > pt.y) || (bottom < pt.y)) {
			return 11;
		}

		// Find out the location of the mouse in the dragging rectangle area.
		int lines = getBorderSize();
		// Corners are checked inside the side tests, so a point within borderSize of two edges
		// gets the corner code. With borderSize 4 and left 10, x values 10 to 13 are on the left
		// edge.
		if (pt.x - left < lines) { // Left side
			if (pt.y - top < lines) {
				return 8;
			} else if (bottom - pt.y < lines) {
				return 6;
			}
			return 7;
		} else if (right - pt.x < lines) { // Right side
			if (pt.y - top < lines) {
				return 2;
			} else if (bottom - pt.y < lines) {
				return 4;
			}
			return 3;
		}
		if (pt.y - top < lines) {
			return 1;
		} else if (bottom - pt.y < lines) {
			return 5;
		}

		return 0;
	}

	/**
	 * Draw the dragging rectangle on canvasComp.
	 * 
	 * @param toDraw
	 *            True to draw the rectangle, false to erase it.
	 */
	protected void drawDraggingRect(boolean toDraw, Point pt) {
		if (g2D == null) {
			// The stroke width equals borderSize, so the outline is as thick as the resize hit
			// zone.
			g2D = (Graphics2D) canvasComp.getGraphics();
			g2D.setStroke(new BasicStroke(borderSize));
			g2D.setColor(Color.gray);
			g2D.setXORMode(xorMode);
		}

		// Erasing redraws the last rectangle and cross in XOR mode, which restores the canvas
		// pixels, so prevDragRect and prevDragCenter must still hold exactly what was last drawn.
		if (!toDraw) {
			if (prevDragRect != null) {
				drawRect(g2D, prevDragRect);
				drawCross(g2D, prevDragCenter);
				prevDragRect = null;
				// The graphics context is released only after erasing; the next draw creates a
				// fresh one from canvasComp with the current stroke and XOR color.
				g2D.dispose();
				g2D = null;
				System.gc();
			}
		} else {
			if (prevDragRect == null) {
				prevDragRect = new Rectangle();
			} else if (prevDragRect.equals(curDragRect)) {
				return;
			} else {
				// The old outline is XOR-drawn again to wipe it before the new one is drawn, so at
				// most one outline is on screen at a time.
				drawRect(g2D, prevDragRect);
				drawCross(g2D, prevDragCenter);
			}

			// prevDragRect is a separate object from curDragRect; copying the bounds keeps the
			// erase step working after curDragRect is later changed in place.
			prevDragRect.setBounds(curDragRect);
			prevDragCenter.setLocation(pt);
			drawRect(g2D, prevDragRect);
			drawCross(g2D, prevDragCenter);
		}
	}

	private void drawRect(Graphics2D g, Rectangle rect) {
		if (!isSwingVictom) {
			g.drawRect(rect.x, rect.y, rect.width, rect.height);
		} else {
			// The four lines meet but stop short by borderSize at three corners, so under a thick
			// XOR stroke those corner areas are not painted twice and cancelled.
			g.drawLine(rect.x, rect.y, rect.x, rect.y + rect.height);
			g.drawLine(rect.x + borderSize, rect.y + rect.height,
					rect.x + rect.width, rect.y + rect.height);
			g.drawLine(rect.x + rect.width, rect.y + rect.height - borderSize,
					rect.x + rect.width, rect.y);
			g.drawLine(rect.x + rect.width - borderSize, rect.y, rect.x
					+ borderSize, rect.y);
		}
	}

	private void drawCross(Graphics2D g, Point pt) {
		// The cross is drawn only after both ruler locations have a positive stored length, which
		// holds only when both rulers were set before the drag started.
		if (!(rulerLocHorz == null || rulerLocHorz.x <= 0 || rulerLocVert == null || rulerLocVert.y <= 0)) {
			// Here rulerLocHorz.y is the top of the horizontal ruler and rulerLocHorz.x is reused
			// as its length, the ruler height plus 3.
			g.drawLine(pt.x, rulerLocHorz.y, pt.x, rulerLocHorz.y + rulerLocHorz.x);
			g.drawLine(rulerLocVert.x, pt.y, rulerLocVert.x + rulerLocVert.y, pt.y);
		}
	}

	/**
	 * Overridden to handle the dragging event.
	 */
	@Override
	public void mousePressed(MouseEvent e) {
		// The modifiers must equal BUTTON1_MASK exactly, so a press with Shift, Ctrl or another
		// button held does not start a drag.
		if (e.getModifiers() == InputEvent.BUTTON1_MASK) {
			leftBtnState = LBTNPRESSED;
		}
	}

	/**
	 * Overridden to handle the dragging event.
	 */
	@Override
	public void mouseReleased(MouseEvent e) {
		if (e.getModifiers() == InputEvent.BUTTON1_MASK) {
			// A double click ends any pending press without finishing a drag or calling
			// onLeftClicked.
			if (e.getClickCount() == 2) {
				leftBtnState = LBTNRELEASED;
				onLDoubleClicked(e.getPoint());
				return;
			}

			if (leftBtnState == LBTNDRAGGED) {
				drawDraggingRect(false, e.getPoint());
				// The rectangle goes back to owner coordinates before onDragEnd, so overrides
				// receive it in the owner space.
				curDragRect = SwingUtilities.convertRectangle(canvasComp,
						curDragRect, ownerComp);
				onDragEnd(e.getPoint(), curDragRect);
				ownerComp.setCursor(Cursor.getDefaultCursor());
			}

			// After every left release the drag rectangle is replaced by what onLeftClicked
			// returns, and a copy is kept so later in-place edits do not change the caller's
			// object.
			curDragRect = onLeftClicked(e.getPoint());
			if (curDragRect != null) {
				curDragRect = new Rectangle(curDragRect);
			}
			leftBtnState = LBTNRELEASED;
		} else if (e.getModifiers() == InputEvent.BUTTON3_MASK) {
			onRightClicked(e.getPoint());
		}
	}

	/**
	 * Move or resize the current dragging rectangle.
	 */
	@Override
	public void mouseDragged(MouseEvent e) {
		if (!isDraggable()) {
			return;
		}

		Dimension size;
		Point pt;
		if (leftBtnState == LBTNPRESSED) {
			leftBtnState = LBTNDRAGGED;
			// A press away from any border leaves the default cursor, which becomes the move
			// cursor; a border hover has already set a resize cursor, which picks the resize mode
			// below.
			if (ownerComp.getCursor().getType() == Cursor.getDefaultCursor()
					.getType()) {
				ownerComp.setCursor(Cursor
						.getPredefinedCursor(Cursor.MOVE_CURSOR));
			}

			// The first drag event only records the start state; nothing moves until the next
			// event.
			dragStartPt.setLocation(e.getX(), e.getY());
			pt = new Point(e.getPoint());
			dragOrigRect = onDragStart(pt);
			// If onDragStart returns null, dragOrigRect stays null and the next drag events throw
			// in the switch below.
			if (dragOrigRect != null) {
				dragOrigRect = new Rectangle(dragOrigRect);
				curDragRect = SwingUtilities.convertRectangle(ownerComp,
						dragOrigRect, canvasComp);
			}

			rulerLocHorz = new Point(0, 0);
			rulerLocVert = new Point(0, 0);
			if (rulerHorz != null && rulerVert != null) {
				rulerLocHorz = SwingUtilities.convertPoint(rulerHorz,
						rulerLocHorz, canvasComp);
				// The x field is reused to store the cross length, not a coordinate.
				rulerLocHorz.x = rulerHorz.getHeight() + 3;
				rulerLocVert = SwingUtilities.convertPoint(rulerVert,
						rulerLocVert, canvasComp);
				// The y field is reused to store the cross length, not a coordinate.
				rulerLocVert.y = rulerVert.getWidth() + 3;
			}
		} else if (leftBtnState == LBTNDRAGGED) {
			int x, y, w, h;

			// The fixed edges come from dragOrigRect and the moving edges from the pointer, all in
			// owner coordinates. With an original x 10 and width 50, pulling the west edge to x 20
			// gives x 20 and width 40.
			switch (ownerComp.getCursor().getType()) {
			case Cursor.SW_RESIZE_CURSOR:
				x = e.getX();
				y = dragOrigRect.y;
				w = dragOrigRect.width + dragOrigRect.x - x;
				h = e.getY() - y;
				break;
			case Cursor.SE_RESIZE_CURSOR:
				x = dragOrigRect.x;
				y = dragOrigRect.y;
				w = e.getX() - dragOrigRect.x;
				h = e.getY() - y;
				break;
			case Cursor.NW_RESIZE_CURSOR:
				x = e.getX();
				y = e.getY();
				w = dragOrigRect.width + dragOrigRect.x - x;
				h = dragOrigRect.height + dragOrigRect.y - y;
				break;
			case Cursor.NE_RESIZE_CURSOR:
				x = dragOrigRect.x;
				y = e.getY();
				w = e.getX() - dragOrigRect.x;
				h = dragOrigRect.height + dragOrigRect.y - y;
				break;
			case Cursor.N_RESIZE_CURSOR:
				x = dragOrigRect.x;
				y = e.getY();
				w = dragOrigRect.width;
				h = dragOrigRect.height + dragOrigRect.y - y;
				break;
			case Cursor.S_RESIZE_CURSOR:
				x = dragOrigRect.x;
				y = dragOrigRect.y;
				w = dragOrigRect.width;
				h = e.getY() - y;
				break;
			case Cursor.W_RESIZE_CURSOR:
				x = e.getX();
				y = dragOrigRect.y;
				w = dragOrigRect.width + dragOrigRect.x - x;
				h = dragOrigRect.height;
				break;
			case Cursor.E_RESIZE_CURSOR:
				x = dragOrigRect.x;
				y = dragOrigRect.y;
				w = e.getX() - dragOrigRect.x;
				h = dragOrigRect.height;
				break;
			case Cursor.MOVE_CURSOR:
				// A move keeps the size and shifts the origin by the pointer offset since the drag
				// began: start at 5 and pointer moved from 100 to 130 gives x 35.
				x = dragOrigRect.x + e.getX() - dragStartPt.x;
				y = dragOrigRect.y + e.getY() - dragStartPt.y;
				w = dragOrigRect.width;
				h = dragOrigRect.height;
				break;
			default:
				return;
			}

			pt = new Point(x, y);
			size = new Dimension(w, h);
			// A subclass can reject or adjust the new point and size; only accepted values reach
			// curDragRect and the feedback outline.
			if (onDragMoving(ownerComp.getCursor().getType(), pt, size)) {
				// Convert the dragging rect to the coordinates of the canvasComp.
				pt = SwingUtilities.convertPoint(ownerComp, pt, canvasComp);
				curDragRect.setBounds(pt.x, pt.y, size.width, size.height);
				pt = SwingUtilities.convertPoint(ownerComp, e.getPoint(),
						canvasComp);
				drawDraggingRect(true, pt);
			}
		}
	}

	/**
	 * Update the cursor icon according to the location of the pointer.
	 */
	@Override
	public void mouseMoved(MouseEvent e) {
		if (!isDraggable()) {
			return;
		}

		// If the edge of the current dragging rectangle was selected,
		// change the cursor icon according to the location of the mouse.
		// Otherwise, revert the cursor icon to the default one.
		if (leftBtnState != LBTNDRAGGED && leftBtnState != LBTNPRESSED) {
			int loc = getCursorLocation(e.getPoint());
			// Location codes from getPointLocation map to cursors clockwise from north; the inside
			// and outside codes fall back to the default cursor.
			if (loc == 2) {
				ownerComp.setCursor(Cursor
						.getPredefinedCursor(Cursor.NE_RESIZE_CURSOR));
			} else if (loc == 7) {
				ownerComp.setCursor(Cursor
						.getPredefinedCursor(Cursor.W_RESIZE_CURSOR));
			} else if (loc == 4) {
				ownerComp.setCursor(Cursor
						.getPredefinedCursor(Cursor.SE_RESIZE_CURSOR));
			} else if (loc == 5) {
				ownerComp.setCursor(Cursor
						.getPredefinedCursor(Cursor.S_RESIZE_CURSOR));
			} else if (loc == 6) {
				ownerComp.setCursor(Cursor
						.getPredefinedCursor(Cursor.SW_RESIZE_CURSOR));
			} else if (loc == 3) {
				ownerComp.setCursor(Cursor
						.getPredefinedCursor(Cursor.E_RESIZE_CURSOR));
			} else if (loc == 8) {
				ownerComp.setCursor(Cursor
						.getPredefinedCursor(Cursor.NW_RESIZE_CURSOR));
			} else if (loc == 1) {
				ownerComp.setCursor(Cursor
						.getPredefinedCursor(Cursor.N_RESIZE_CURSOR));
			} else {
				ownerComp.setCursor(Cursor.getDefaultCursor());
			}
		}
	}
}
