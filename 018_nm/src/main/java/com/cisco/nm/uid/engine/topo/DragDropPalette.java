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

/** Adds drag'n'drop functionality between a
 *	graph editor and a palette for creating nodes.
 *
 */
public class DragDropPalette
{

	LxAbstractView _view =null;
	LxAbstractView _palette = null;
	DragSource dragSource;
	DropTarget dropTarget;
	GraphBD _graphData;
	JLGraphEngine _engine;
	
	 /**
	  *  Drag GestureRecognizer, default gesture recognizer for the given component and action
	  */
	DragGestureRecognizer _dragGestureRecognizer;
	
	/** Creates the drag and drop functionality between a graph and the palette.
	 * 	@param view The view of the graph (accepts drop on this).
	 * 	@param palette The view of the palette (allows drag from this).
	 * 	@param graph The instance of the GraphData
	 * 	@param engine The instance of the engine
	 * 
	 */
	public DragDropPalette(LxAbstractView view, LxAbstractView palette, GraphBD graph, JLGraphEngine engine) {
		_view = view;
		_palette = palette;
		_graphData = graph;
		_engine = engine;
		dragSource = DragSource.getDefaultDragSource();
		
		// Drags start only from the palette and only as moves.
		_dragGestureRecognizer = dragSource.createDefaultDragGestureRecognizer( 
																_palette,
																DnDConstants.ACTION_MOVE,
																dgListener);
		// Passing the view registers this drop target on it, and true makes it active at once.
		dropTarget = new DropTarget(_view, DnDConstants.ACTION_MOVE, dtListener, true);
	}

	/**
	 * Does nothing, but startDrag() still requires a listener.
	 */
	DragSourceListener dsListener = new DragSourceListener() {
		public void dragDropEnd(DragSourceDropEvent e) {}
		public void dragEnter(DragSourceDragEvent e) {}
		public void dragOver(DragSourceDragEvent e) {}
		public void dragExit(DragSourceEvent e) {}
		public void dropActionChanged(DragSourceDragEvent e) {}
	};

	DragGestureListener dgListener = new DragGestureListener() {
		public void dragGestureRecognized(DragGestureEvent e) {
			// if we didn't find something, then bail...
			LxComponent comp = _palette.getLxComponentAt((int) e.getDragOrigin().getX(), (int) e.getDragOrigin().getY());
			if (comp == null)
				return;
			
			// if we got this far, then we were able to find a node.  Now to transfer it.
			// get the component
			LxComponent comps[] = new LxComponent[1];
			comps[0] = comp;
			
			// create a new Transferable
			Transferable transferable = new LxTransferable(comps);
			// start the Drag and Drop
			try {   
				// A null cursor lets the drag source pick its default drag cursor.
				e.startDrag(null, 
							transferable,
							dsListener);
			} catch (InvalidDnDOperationException idoe) {  
				System.err.println("Exception " + idoe);
			}
		}
	};

	
	DropTargetListener dtListener = new DropTargetListener() {
		public void dragEnter(DropTargetDragEvent e) {}
		public void dropActionChanged(DropTargetDragEvent e) {}
		public void dragExit(DropTargetEvent e) {}
		public void dragOver(DropTargetDragEvent e) {
			// Accepts whatever action the user has chosen.
			e.acceptDrag(e.getDropAction());
		}
		
		/** Implements DropTargetListener.drop().  Is responsible for receiving
		 * 	a transferable and putting the component it holds on the graph.
		 * 	@param e The DropTargetDropEvent holding the transferable.
		 */
		public void drop(DropTargetDropEvent e) {
			// get the DATA FLAVOR associated with this transferable.
			// use loox's custom made flavors
			DataFlavor chosen = LxTransferable.jlooxFlavor;
	        Object data = null;
	        Transferable trans;
	        try {
	        	e.acceptDrop(DnDConstants.ACTION_MOVE);
	        	// get the Transferable
	            trans = e.getTransferable();
	            // get the data associated with the specified flavor
	            data = trans.getTransferData(chosen);
	            // Null data is turned into an exception, so the catch below handles it like a
	            // failed transfer.
	            if (data == null) {
	                throw new NullPointerException();
	            }   
	        } catch (Exception t) {
	        	// Any failure while reading the transfer adds nothing to the graph.
	        	t.printStackTrace();
	            System.out.println("drop e is " + t);
	            e.dropComplete(false);
	            return;
	        }  

	        e.dropComplete(data instanceof LxComponent[]);
	        // was it a jloox Component array?  If so, then that is the
	        // format we should have
			if (data instanceof LxComponent[]) {
				// Index 0 must hold a GraphNode whose user data is a NodeBD. Other content throws
				// ClassCastException, and an empty array throws ArrayIndexOutOfBoundsException.
				LxComponent[] comps = (LxComponent[])data;
					
				// add the component to the graph
				// the transferred component is a GraphNode.
					LxComponent node = (LxComponent) comps[0];
			    GraphNode node1 = (GraphNode) node;
			    NodeBD abstractNode = (NodeBD)node1.getUserData();
				// The ID comes from the engine, not from the palette item.
				abstractNode.setID(_engine.generateNodeID());
				// setImage() rebuilds the node's graphics around the drop image.
				node1.setImage(GraphUtil.loadImageFromFile(abstractNode._dropImageLoc));
				// The node goes into both the view's graph and the graph data.
				_view.getGraph().add(node); 
				_graphData.addNode(abstractNode);	
							
				// The undo edit starts after the node was added, so it covers only placement and
				// selection.
				if(_view != null && _view.getGraph() != null)		
										_view.getGraph().startUndoEdit("Drop new object");
				// The drop point is in view pixels. E.g. (200, 120) at zoom 2.0 centres the node
				// at (100, 60).
				node.setCenter(e.getLocation().getX()/_view.getZoomFactor(), e.getLocation().getY()/_view.getZoomFactor());							
				if(_view != null && _view.getGraph() != null)		
														_view.getGraph().unselectAll();
				node.setSelected(true);
				if(_view != null && _view.getGraph() != null)		
										_view.getGraph().finishUndoEdit();
					
			}
		}
	};
    
    /**
     * Removes the drag and drop functionality for all components.
     * Should only be called by the component that is currently using DragDropPalette.
     */
    public void release() {
        // Afterwards, palette gestures and drops on the view no longer reach this class's
        // listeners.
        if(_dragGestureRecognizer != null)
            _dragGestureRecognizer.removeDragGestureListener(dgListener);
        
        if(dropTarget != null && dtListener != null)
            dropTarget.removeDropTargetListener(dtListener);
    }
}
