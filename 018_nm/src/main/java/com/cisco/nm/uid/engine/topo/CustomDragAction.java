package com.cisco.nm.uid.engine.topo;

import com.loox.jloox.LxAbstractLink;
import com.loox.jloox.LxAbstractView;
import com.loox.jloox.LxComponent;
import com.loox.jloox.LxHandle;
import com.loox.jloox.LxLine;
import com.loox.jloox.LxLink;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.MouseMotionListener;
import java.awt.geom.Point2D;

import javax.swing.JCheckBox;
import javax.swing.JViewport;

/**	Allows a user to draw lines on the graph.
 *	This component adds a global MouseListener on the graph view,
 *	that will define a custom interactive action.
 *	To start, call startInteractiveCreation(), to turn it off
 *	call stopInteractiveCreation().
 *
 */
public class CustomDragAction {
	/**	The default color of drag line. */
	public static Color DRAG_LINK_COLOR = Color.magenta;
	
	/**	The default thickness of drag line. */
	public static int DRAG_LINK_THICKNESS = 2;
	
	/**	The padding on 4 sides of the view where auto-scroll happens. */
    public static int PADDING_FOR_SCROLL = 20;
	    
	/**
	 * Set only by a drag that follows a press on a node. A press and release without a drag
	 * creates no link.
	 */
	boolean linkCreation = false;
	boolean _interactive = false;
	/**
	 * handle1 is non-null while a press on a node is pending. handle2 is set only while the link
	 * is built and is cleared right after.
	 */
	LxHandle handle1=null;
	LxHandle handle2=null;
	double handleX;
	double handleY;
	LxLine line = null;
	LxAbstractView view = null;
         JCheckBox _checkLinkMode;
	
	/** Registers event handling for the graph view.
	 * 	@param graphView The graph view.
         * @param checkLinkMode CheckBox component.
	 */
        public CustomDragAction(LxAbstractView graphView, JCheckBox checkLinkMode) {
        view = graphView;
        _checkLinkMode = checkLinkMode;
         }
	
	MouseListener linkCreationListener = new MouseAdapter() {
		public void mousePressed(MouseEvent e) {
			// A new gesture starts only when no handle is pending.
			if (handle1 == null && handle2 == null) {
				// Mouse coordinates are view pixels; dividing by the zoom factor gives graph
				// coordinates. E.g. x 300 at zoom 2.0 hits graph x 150.
				LxComponent comp = view.getGraph().getComponentAt(e.getX()/view.getZoomFactor(), e.getY()/view.getZoomFactor());
                                                // A press on a link or on empty space leaves no
                                                // start handle, so the following drag draws nothing.
                                                if (comp instanceof LxAbstractLink) {
					handle1 = null;
					handle2 = null;
					return;           
				}
				
				if(comp == null){
					handle1 = null;
					handle2 = null;
					return;
				}
				else {
					handle1 = comp.getHandle(0);
					handleX = comp.getCenterX();
					handleY = comp.getCenterY();
				}
			}
		}
		
		public void mouseReleased(MouseEvent e) {
			if (handle1 != null && handle2 == null) {
				// The preview line ends under the cursor, so it is removed before the hit test
				// below.
				if (line != null && view.getGraph().getComponentIndex(line) != -1) {
					view.getGraph().remove(line);
				}
				
				LxComponent comp = view.getGraph().getComponentAt(e.getX()/view.getZoomFactor(), e.getY()/view.getZoomFactor());
				if (comp instanceof LxAbstractLink) {
					handle1 = null;
					handle2 = null;
					linkCreation = false;
					return;
				}
				
				if (comp != null && linkCreation) {
					
					handle2 = comp.getHandle(0);
					LxLink link = new LxLink(handle1, handle2);
					link.setStartOnBorder(true);
				link.setLineThickness(DRAG_LINK_THICKNESS);
				link.setLineColor(DRAG_LINK_COLOR);
					view.getGraph().add(link);
					
					view.fireInteractiveCreation(link);
				}	
				
				handle1 = null;
				handle2 = null;
			}
			// Reset on every release, even when no gesture was in progress.
			linkCreation = false;
		}
	};
	
	MouseMotionListener linkCreationMoveListener = new MouseMotionAdapter() {
		public void mouseMoved(MouseEvent e) {
                      if(_checkLinkMode.isSelected())
                        view.setCursor(Cursor.getPredefinedCursor(Cursor.CROSSHAIR_CURSOR));
		}
		
		public void mouseDragged(MouseEvent e) {
			if (handle1 != null) {
				linkCreation = true;
				
				// Clean up temporary line
				if (line != null && view.getGraph().getComponentIndex(line) != -1) {
					view.getGraph().remove(line);
				}
				
				// Create a temporary line
				double x = e.getX() / view.getZoomFactor();
				double y = e.getY() / view.getZoomFactor();
				
				line = new LxLine(new Point2D.Double(handleX, handleY), new Point2D.Double(x, y));
				line.setLineThickness(DRAG_LINK_THICKNESS);
				line.setLineColor(DRAG_LINK_COLOR);
				view.getGraph().add(line);
				
				if (view.getParent() instanceof JViewport) {
					JViewport vp = (JViewport) view.getParent();
					// Auto-scroll compares raw pixel positions, not zoom-divided ones, with the
					// viewport rectangle.
					x = e.getX();
					y = e.getY();
					
					Rectangle viewPort = vp.getViewRect();
					// E.g. with the visible rectangle at x 0 and 500 wide, dragging past x 480
					// asks to show a point 21 pixels beyond the cursor.
					if (x > viewPort.x + viewPort.width - PADDING_FOR_SCROLL) {

						Rectangle rect = new Rectangle((int) x + (PADDING_FOR_SCROLL+1), (int) y, 1, 1);
						view.scrollRectToVisible(rect);
					}
					if (y > viewPort.y + viewPort.height - (PADDING_FOR_SCROLL+1)) {

						Rectangle rect = new Rectangle((int) x, (int) y + (PADDING_FOR_SCROLL+1), 1, 1);
						view.scrollRectToVisible(rect);
					}
					if (x < vp.getViewPosition().x + PADDING_FOR_SCROLL) {

						Rectangle rect = new Rectangle(vp.getViewPosition().x - (PADDING_FOR_SCROLL+1), vp.getViewPosition().y, 1, 1);
						view.scrollRectToVisible(rect);
					}
					if (y < vp.getViewPosition().y + PADDING_FOR_SCROLL) {

						Rectangle rect = new Rectangle(vp.getViewPosition().x, vp.getViewPosition().y - (PADDING_FOR_SCROLL+1), 1, 1);
						view.scrollRectToVisible(rect);
					}
				}
			}
		}
	};
	
	/** Activates this component. 
	 *	This method sets the edit mode of the view.
	 *	A MouseEvent listener is added to perform the custom actions.
	 */
	public void startInteractiveCreation () {
		// Guards against registering the listeners twice.
		if (_interactive)
			return;

		view.setEditMode(1);
		view.setCursor(Cursor.getPredefinedCursor(Cursor.CROSSHAIR_CURSOR));
		view.addMouseListener(linkCreationListener);
		view.addMouseMotionListener(linkCreationMoveListener);
		_interactive = true;
	}
	
	/** Deactivates this component.
	 *	Cleans up the settings to the defaults.
	 */
	public void stopInteractiveCreation() {
		// A preview line still on the graph is not removed here.
		view.removeMouseListener(linkCreationListener);
		view.removeMouseMotionListener(linkCreationMoveListener);
		handle1 = null;
		handle2 = null;
		view.setCursor(Cursor.getDefaultCursor());
		_interactive = false;
	}
}
