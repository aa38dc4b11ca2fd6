/*
 * Lets the user draw a link between two graph nodes by pressing on one node, dragging, and
 * releasing on another. startInteractiveCreation attaches a mouse listener and a motion listener
 * to the view, and stopInteractiveCreation detaches them and clears the pending start handle. The
 * press records the first node's handle and centre. Each drag replaces a temporary line from that
 * centre to the pointer and scrolls near the viewport edges. The release removes that line and, if
 * it ends on a node after a drag, adds a real LxLink and fires the view's interactive-creation
 * event. Mouse coordinates are divided by the zoom factor to get graph coordinates.
 */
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

//
// Utility class that allows interactive link creation by dragging.
//

public class CustomDragAction
{
  //
  // Constants.
  //
  public static Color DRAG_LINK_COLOR = Color.magenta;
  public static int DRAG_LINK_THICKNESS = 2;
  public static int PADDING_FOR_SCROLL = 20;

  //
  // Instance variables.
  //
  boolean linkCreation = false;
  /**
   * _interactive guards against adding the listeners twice; linkCreation above becomes true only
   * once a drag event follows a valid press.
   */
  boolean _interactive = false;
  /**
   * handle1 is the start node's handle while a gesture is pending; handle2 is set only during a
   * successful release, so both are null between gestures.
   */
  LxHandle handle1 = null;
  LxHandle handle2 = null;
  /**
   * Centre of the start node in graph coordinates, where the temporary line begins.
   */
  double handleX, handleY;
  /**
   * Temporary drag line, removed and recreated on every drag event.
   */
  LxLine line = null;
  LxAbstractView view = null;
  private JCheckBox _checkLinkMode;

  public CustomDragAction(LxAbstractView graphView, JCheckBox checkLinkMode)
  {
    view = graphView;
    _checkLinkMode = checkLinkMode;
  }

  //
  // Listener for drag and link creation.
  //
  MouseListener linkCreationListener = new MouseAdapter()
  {
    public void mousePressed(MouseEvent e)
    {
      // A new gesture starts only when none is pending.
      if (handle1 == null && handle2 == null)
      {
        LxComponent comp = view.getGraph().getComponentAt(e.getX() / view.getZoomFactor(), e.getY() / view.getZoomFactor());
        // Pressing on a link or on empty space leaves handle1 null, so the following drag and
        // release do nothing.
        if (comp instanceof LxAbstractLink)
        {
          handle1 = null;
          handle2 = null;
          return;
        }

        if (comp == null)
        {
          handle1 = null;
          handle2 = null;
          return;
        }
        handle1 = comp.getHandle(0);
        handleX = comp.getCenterX();
        handleY = comp.getCenterY();
      }
    }

    public void mouseReleased(MouseEvent e)
    {
      if (handle1 != null && handle2 == null)
      {
        // The temporary line is removed first, whether or not a link results.
        if (line != null && view.getGraph().getComponentIndex(line) != -1)
          view.getGraph().remove(line);

        LxComponent comp = view.getGraph().getComponentAt(e.getX() / view.getZoomFactor(), e.getY() / view.getZoomFactor());
        // Releasing on a link cancels the gesture.
        if (comp instanceof LxAbstractLink)
        {
          handle1 = null;
          handle2 = null;
          linkCreation = false;
          return;
        }

        // linkCreation is true only after at least one drag event, so a click without movement
        // creates no link.
        if (comp != null && linkCreation)
        {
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

      // Reset even when no press was pending, so a stale flag cannot carry into the next gesture.
      linkCreation = false;
    }
  };

  //
  // Listener for link creation.
  //
  MouseMotionListener linkCreationMoveListener = new MouseMotionAdapter()
  {
    public void mouseMoved(MouseEvent e)
    {
      // The crosshair is shown only while the link-mode checkbox is selected.
      if (_checkLinkMode.isSelected())
      {
        view.setCursor(Cursor.getPredefinedCursor(Cursor.CROSSHAIR_CURSOR));
      }
    }

    public void mouseDragged(MouseEvent e)
    {
      if (handle1 != null)
      {
        linkCreation = true;
        if (line != null && view.getGraph().getComponentIndex(line) != -1)
          view.getGraph().remove(line);

        double x = (e.getX()/ view.getZoomFactor());
        double y = (e.getY()/ view.getZoomFactor());
        line = new LxLine( new Point2D.Double(handleX, handleY), new Point2D.Double(x, y));
        line.setLineThickness(DRAG_LINK_THICKNESS);
        line.setLineColor(DRAG_LINK_COLOR);
        view.getGraph().add(line);
        if(view.getParent() instanceof JViewport)
        {
          final JViewport vp = (JViewport)view.getParent();
          // Scroll tests use raw view pixels, not graph coordinates, because the viewport
          // rectangle is in pixels.
          x = e.getX();
          y = e.getY();
          Rectangle viewPort =vp.getViewRect();
          // Within PADDING_FOR_SCROLL pixels of an edge, reveal a one-pixel rect just beyond it,
          // e.g. view x=0, width 500 and pointer x=490 reveals x=511.
          if(x > viewPort.x + viewPort.width -PADDING_FOR_SCROLL)
          {
            Rectangle rect= new Rectangle((int) x + PADDING_FOR_SCROLL + 1 , (int) y, 1,1);
            view.scrollRectToVisible(rect);
          }
          if(y > viewPort.y + viewPort.height -(PADDING_FOR_SCROLL+1))
          {
            Rectangle rect= new Rectangle((int)x , (int)y + (PADDING_FOR_SCROLL+1), 1,1);
            view.scrollRectToVisible(rect);
          }
          // The left and top checks measure from the viewport's current view position.
          if(x < vp.getViewPosition().x + PADDING_FOR_SCROLL)
          {
            Rectangle rect= new Rectangle(vp.getViewPosition().x - (PADDING_FOR_SCROLL+1) , vp.getViewPosition().y, 1,1);
            view.scrollRectToVisible(rect);
          }
          if(y < vp.getViewPosition().y + PADDING_FOR_SCROLL )
          {
            Rectangle rect= new Rectangle(vp.getViewPosition().x, vp.getViewPosition().y - (PADDING_FOR_SCROLL+1), 1,1);
            view.scrollRectToVisible(rect);
          }
        }
      }
    }
  };

  /**
   * Adds the link creation listeners to view.
   *
   */
  public void startInteractiveCreation()
  {
    if (_interactive)
      return;

    // Returns early when already active, so the listeners are registered at most once.
    view.setEditMode(1);
    view.setCursor(Cursor.getPredefinedCursor(Cursor.CROSSHAIR_CURSOR));
    view.addMouseListener(linkCreationListener);
    view.addMouseMotionListener(linkCreationMoveListener);
    _interactive = true;
  }

  /**
   * Removes the link creation listeners from view.
   *
   */
  public void stopInteractiveCreation()
  {
    // Removing listeners that were never added is a no-op in AWT, so calling this while inactive
    // is harmless.
    view.removeMouseListener(linkCreationListener);
    view.removeMouseMotionListener(linkCreationMoveListener);
    handle1 = null;
    handle2 = null;
    view.setCursor(Cursor.getDefaultCursor());
    _interactive = false;
  }
}
