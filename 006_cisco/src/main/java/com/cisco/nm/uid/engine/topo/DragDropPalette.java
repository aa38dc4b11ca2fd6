/*
 * Connects a palette view as a drag source and a graph view as a drop target, so a node can be
 * dragged from the palette into the graph. Construction registers a gesture recognizer on the
 * palette and a drop target on the view, both for move actions, and release removes those two
 * listeners. A gesture wraps the palette component under the pointer in an LxTransferable. On
 * drop, the component's NodeBD user data gets a fresh ID from the engine and an image from its
 * drop image location. The node is then added to both the view's graph and the GraphBD model, then
 * centred at the drop point and selected inside an undo edit.
 */
package com.cisco.nm.uid.engine.topo;

import com.cisco.nm.uid.base.topo.GraphBD;
import com.cisco.nm.uid.base.topo.NodeBD;
import com.loox.jloox.LxAbstractView;
import com.loox.jloox.LxComponent;
import com.loox.jloox.LxTransferable;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragGestureRecognizer;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DragSourceEvent;
import java.awt.dnd.DragSourceListener;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.awt.dnd.InvalidDnDOperationException;

//
// Instantiate an object of this class to allow drag and drop from a loox palette
// to a loox view.
//

public class DragDropPalette
{
  //
  // Class/Instance variables
  //
  LxAbstractView _view = null;
  LxAbstractView _palette = null;
  DragSource dragSource;
  DropTarget dropTarget;
  GraphBD _graphData;
  JLGraphEngine _engine;
  DragGestureRecognizer _dragGestureRecognizer;

  /**
   * Constructor.
   *
   */
  public DragDropPalette(LxAbstractView view, LxAbstractView palette, GraphBD graph, JLGraphEngine engine)
  {
    _view = view;
    _palette = palette;
    _graphData = graph;
    _engine = engine;

    dragSource = DragSource.getDefaultDragSource();
    // dgListener and dtListener are field initializers, which run before this constructor body, so
    // they are already set here.
    _dragGestureRecognizer =
      dragSource.createDefaultDragGestureRecognizer(_palette, DnDConstants.ACTION_MOVE, dgListener);
    // The final true makes the drop target active immediately.
    dropTarget = new DropTarget(_view, DnDConstants.ACTION_MOVE, dtListener, true);
  }

  //
  // Listener for DragSource.
  //
  DragSourceListener dsListener = new DragSourceListener()
  {
    // All callbacks are empty; the listener exists only to be passed to startDrag.
    public void dragDropEnd(DragSourceDropEvent e)
    {
    }

    public void dragEnter(DragSourceDragEvent e)
    {
    }

    public void dragOver(DragSourceDragEvent e)
    {
    }

    public void dragExit(DragSourceEvent e)
    {
    }

    public void dropActionChanged(DragSourceDragEvent e)
    {
    }
  };

  //
  // Listener for DragGesture.
  //
  DragGestureListener dgListener = new DragGestureListener()
  {
    public void dragGestureRecognized(DragGestureEvent e)
    {
      // The drag origin is used directly in palette coordinates, with no zoom division.
      LxComponent comp = _palette.getLxComponentAt((int) e.getDragOrigin().getX(),
        (int)e.getDragOrigin().getY());
      if (comp != null)
      {
        LxComponent[] comps = new LxComponent[1];
        comps[0] = comp;
        Transferable transferable =
          new LxTransferable(comps);
        try
        {
          // A null cursor lets the drag system pick its default cursor.
          e.startDrag(null, transferable, dsListener);
        }
        catch(InvalidDnDOperationException idoe)
        {
          // On failure the drag simply does not start.
          System.err.println("Exception " + idoe);
        }
      }
    }
  };

  //
  // Listener for DropTarget
  //
  DropTargetListener dtListener = new DropTargetListener()
  {
    public void dragEnter( DropTargetDragEvent e )
    {
    }

    public void dropActionChanged( DropTargetDragEvent e )
    {
    }

    public void dragExit( DropTargetEvent e )
    {
    }

    public void dragOver( DropTargetDragEvent e )
    {
      // Any drop action is accepted while hovering.
      e.acceptDrag(e.getDropAction());
    }

    public void drop( DropTargetDropEvent e )
    {
      DataFlavor chosen = LxTransferable.jlooxFlavor;
      Object data = null;
      try
      {
        // The drop is accepted before reading the data; a null result is turned into an exception
        // so the catch below reports failure.
        e.acceptDrop(DnDConstants.ACTION_MOVE);
        Transferable trans = e.getTransferable();
        data = trans.getTransferData( chosen );
        if ( data == null )
          throw new NullPointerException();
      }
      catch (Exception t)
      {
        t.printStackTrace();
        System.out.println("drop e is " + t);
        e.dropComplete(false);
        return;
      }

      // Success is reported only for LxComponent[] data, and any other data is ignored.
      e.dropComplete(data instanceof LxComponent[]);

      if ( data instanceof LxComponent[] )
      {
        LxComponent[] comps = (LxComponent[]) data;
        // Only the first component is used, which matches the single-element array built by the
        // gesture listener.
        LxComponent node =  comps[0];

        // The dropped component must be a GraphNode whose user data is a NodeBD, or these casts
        // throw.
        GraphNode node1 = (GraphNode)node;
        NodeBD abstractNode = (NodeBD)node1.getUserData();
        abstractNode.setID(_engine.generateNodeID());
        node1.setImage(GraphUtil.loadImageFromFile(abstractNode._dropImageLoc));

        // Add the new component to the view.
        _view.getGraph().add(node);

        // Also add it to the structural model (BackendData)
        _graphData.addNode(abstractNode);

        // Start an undo group for the drop.
        if (_view != null && _view.getGraph() != null)
          _view.getGraph().startUndoEdit("Drop new object");

        // Only this centring and the selection change fall between startUndoEdit and
        // finishUndoEdit; the adds above happen before the edit starts. The drop point is divided
        // by zoom to get graph coordinates.
        node.setCenter(e.getLocation().getX()/_view.getZoomFactor(), e.getLocation().getY()/_view.getZoomFactor());
        if (_view != null && _view.getGraph() != null)
          _view.getGraph().unselectAll();

        node.setSelected(true);

        if (_view != null && _view.getGraph() != null)
          _view.getGraph().finishUndoEdit();
      }
    }
  };

  /**
   * Remove the drag-n-drop listeners.
   */
  public void release()
  {
    // Both checks let release run safely even if construction did not finish.
    if (_dragGestureRecognizer != null)
      _dragGestureRecognizer.removeDragGestureListener(dgListener);

    if (dropTarget != null && dtListener != null)
      dropTarget.removeDropTargetListener(dtListener);
  }
}
