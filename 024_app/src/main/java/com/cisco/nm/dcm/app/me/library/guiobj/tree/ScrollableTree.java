/*
 * A scroll pane holding a Swing tree of NodeData nodes, which turns mouse presses, drags and
 * releases into selection tracking, owner and callback notifications, popup menus and
 * drag-and-drop onto other components or onto type-0 nodes of this tree. The inner mouse handler
 * stores the pressed node in shared fields (selTreeNode, prevSelTreeNode, selNodeData,
 * draggedNodeData), and the drag and release handlers read them later, so a press has to come
 * first. Expansion and collapse are forwarded to the owning ISTContainer once setOwner has
 * registered the listener. Static helpers walk a subtree in preorder without recursion to copy a
 * branch, collect nodes of one type, or find a node by id.
 */
package com.cisco.nm.dcm.app.me.library.guiobj.tree;

import com.cisco.nm.dcm.app.me.library.apd.NodeData;
import com.cisco.nm.dcm.app.me.library.api.IDragDrop;
import com.cisco.nm.dcm.app.me.library.api.IMouseOperation;
import com.cisco.nm.dcm.app.me.library.api.ISTContainer;
import com.cisco.nm.dcm.app.me.library.guiobj.control.OpenMask;
import com.cisco.nm.dcm.app.me.library.guiobj.mouse.MouseActions;
import com.cisco.nm.dcm.app.me.util.NodeDataComparator;
import com.cisco.nm.dcm.app.me.util.Util;
import com.cisco.nm.dcm.app.me.util.VUtil;
import com.cisco.nm.dcm.cs.platform.util.StringUtil;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.Collections;
import java.util.EventObject;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.ImageIcon;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.ExpandVetoException;
import javax.swing.tree.TreeCellEditor;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

public class ScrollableTree extends JScrollPane implements TreeWillExpandListener {
	static final long serialVersionUID = 20050620123451L;

	public Object objAtWill = null;
	
	/**
	 * Initialization order matters: the model is built on treeRoot and theTree on the model, so
	 * all three share one root instance.
	 */
	protected ITreeCellRender treeRender = new ITreeCellRender();
	protected DefaultMutableTreeNode treeRoot = new DefaultMutableTreeNode();
	protected DefaultTreeModel treeModel = new DefaultTreeModel(treeRoot);
	protected ITree theTree = new ITree(treeModel);
	/**
	 * Set to true by myClone and cloneTreeBranch on the trees they return; otherwise changed only
	 * through setInitialized.
	 */
	protected boolean initialized = false;
	protected boolean rebuildReq = false;
	/**
	 * isDraggable gates mouseDragged entirely; isDroppable turns on hover highlighting while
	 * dragging and drops onto nodes of this tree.
	 */
	protected boolean isDraggable = true;
	protected boolean isDroppable = false;
	protected boolean hasAccess = true;
	/**
	 * True while the vertical scrollbar is pressed; every tree mouse handler returns at once while
	 * it is set.
	 */
	protected boolean isScrolling = false;
	MyMouseActions mouseAction = null;
	ISTContainer myContainer = null;
	IMouseOperation callback = null;
	String myId = "";
	/**
	 * Captured on a left press and cloned at drop time, so the dropped data comes from the pressed
	 * node, not from whatever is hovered at release.
	 */
	NodeData draggedNodeData = null;
	Cursor parCursor = null;
	Cursor newCursor = null;
	/**
	 * Set to this in the constructor; handlers compare it with the event source and use it as the
	 * popup owner.
	 */
	ScrollableTree theScroller = null;
	NodeData selNodeData = null;
	DefaultMutableTreeNode selTreeNode = null;
	/**
	 * Node that was selected before the latest press, or when the last cell edit stopped.
	 */
	DefaultMutableTreeNode prevSelTreeNode = null;
    String treeType = "";  // could be "CPS", "VSS" or empty

    public ITreeCellRender getTreeRenderer() {return treeRender;}
    public DefaultMutableTreeNode getTreeRoot() {return treeRoot;}
    public DefaultTreeModel getTreeModel() {return treeModel;}
    public boolean isInitialized() {return initialized;}
    public void setInitialized(boolean b) {initialized = b;}
    public boolean getUserAccess() {return hasAccess;}
    public void setUserAccess(boolean b) {hasAccess = b;}
    public void setCallback(IMouseOperation cb) {callback = cb;}
    public void setTreeType(String typ) {treeType = typ;}
    public String getTreeType() {return treeType;}
    public void setDraggable(boolean b) {isDraggable = b;}
    public boolean isDraggable() {return isDraggable;}
    public void setDroppable(boolean b) {isDroppable = b;}
    public boolean isDroppable() {return isDroppable;}
    public boolean isRebuildRequested() {return rebuildReq;}
    public void requestRebuild(boolean toRebuild) {rebuildReq = toRebuild;}
    public void setSelectedNodeData(NodeData nd) { selNodeData = nd; }
	/**
	 * Returns the result of myClone, or null when nothing is selected;
	 * getSelectedNodeDataReference returns the stored object itself.
	 */
	public NodeData getSelectedNodeData() { 
		if (selNodeData == null) return null;
		return selNodeData.myClone(); 
	}
	public NodeData getSelectedNodeDataReference() { return selNodeData; }
	public DefaultMutableTreeNode getSelectedNodeReference() { return selTreeNode; }
	public DefaultMutableTreeNode getPrevSelectedNodeReference() { return prevSelTreeNode; }
	protected void setSelectedNode(DefaultMutableTreeNode node) { selTreeNode = node; }
	/**
	 * The will-expand listener is added only while myContainer is still null, so repeated calls
	 * with an owner already set add no more registrations; the first call adds it even when the
	 * argument is null.
	 */
	public void setOwner(ISTContainer own) {
		if (myContainer == null) {
			getHostTree().addTreeWillExpandListener(this);
		}
		myContainer = own;
	}
	public ISTContainer getOwner() {return myContainer;}
	
	/**
	 * Detaches the handler from motion events, which stops drag starts and drop highlighting.
	 */
	public void removeMouseMotionListener() { getHostTree().removeMouseMotionListener(mouseAction); }
	
	/**
	 * Uses the inherited leftBtnState as a small state machine: press sets LBTNPRESSED, the first
	 * accepted drag sets LBTNDRAGGED, release sets LBTNRELEASED.
	 */
	class MyMouseActions extends MouseActions
	{
		public void mouseEntered(MouseEvent e) {
			if (isScrolling) return;
			super.mouseEntered(e);
			if (myContainer != null) {
				myContainer.setWindowFocusHarmonized(true);
			}
		}
		public void mouseExited(MouseEvent e) {
			if (isScrolling) return;
			super.mouseExited(e);
			if (myContainer != null) {
				myContainer.setWindowFocusHarmonized(false);
			}
			// Leaving the tree in mid-drag clears the drop highlight so no row stays marked.
			if (isDroppable && leftBtnState==LBTNDRAGGED) {
				drawDroppingNode(treeRender.getHoverNode(), false);
			}
		}
		
		public void mousePressed(MouseEvent e) {
			if (isScrolling) return;
			DefaultMutableTreeNode tn = null;
			// An edit in progress is ended through the owner before the selection moves to another
			// node.
			if(getHostTree().isEditing()){
				myContainer.onCommand("Editing Ends", null, ScrollableTree.this.getHostTree());
			}
			
			// The old selection is saved before being overwritten, so prevSelTreeNode always
			// trails selTreeNode by one press.
			prevSelTreeNode = selTreeNode;
			tn = getTreeNode(e);
			selTreeNode = tn;
			if (tn != null) {
				selNodeData = tn.getUserObject() == null ? null : (NodeData)tn.getUserObject();
				// A press on the root records the selection but starts no drag.
				if (tn.isRoot()) return;
			}
			else selNodeData = null;
			
			if (myContainer == null || e.getSource().equals(theScroller)) return;

			// Exact equality means a press with a modifier key held (for example Shift) matches
			// neither branch.
			if (e.getModifiers() == InputEvent.BUTTON1_MASK) {
				if (tn == null) return;
				// Double presses don't arm a drag.
				if (e.getClickCount() > 1) return;
				selNodeData = (NodeData)tn.getUserObject();
				leftBtnState = LBTNPRESSED;
				draggedNodeData = (NodeData)tn.getUserObject();
				if (VUtil.getMDIClient()!=null && !VUtil.getMDIClient().isSynchronized()) {
					VUtil.getMDIClient().setSynchronize(theTree, true);
				}
			} else if (e.getModifiers() == InputEvent.BUTTON3_MASK) {
				// A right press selects the row under the pointer so the popup shown on release
				// acts on it.
				ScrollableTree.this.theTree.setSelectionPath(ScrollableTree.this.theTree.getPathForLocation(e.getX(), e.getY()));
			}
		}
		/**
		 * With a callback set, it alone handles the release (single or double left click,
		 * right-button popup) and returns, so focus, synchronization and drop handling below are
		 * skipped.
		 */
		public void mouseReleased(MouseEvent e) {
			if (isScrolling) return;
			if (callback != null) {
				if (selTreeNode != null) 
					selNodeData = (NodeData)selTreeNode.getUserObject();
				if (e.getModifiers() == InputEvent.BUTTON1_MASK) {
					if (e.getClickCount() == 1) {
						callback.onLBtnClicked(ScrollableTree.this, getSelectedNodeData());
					}
					else if (e.getClickCount() == 2) {
						callback.onLBtnDblClicked(selTreeNode, getSelectedNodeData());
					}
				}
				else if (myContainer != null && e.getModifiers() == InputEvent.BUTTON3_MASK && e.isPopupTrigger())
				{
					// Converts from the tree's coordinates to this scroll pane's so the popup
					// appears at the pointer.
					e = SwingUtilities.convertMouseEvent((Component)e.getSource(), e, ScrollableTree.this);
					myContainer.showPopupMenu(e.getX(), e.getY(), getSelectedNodeData(), theScroller);
				}
				return;
			}
			
			// Without an owner only selection was tracked on press; nothing more happens here.
			if (myContainer == null || e.getSource().equals(theScroller)) return;

			myContainer.relinguishFocus();
			myContainer.setWindowFocusHarmonized(true);
			// Ends the synchronization that the press may have turned on.
			if (VUtil.getMDIClient().isSynchronized())
				VUtil.getMDIClient().setSynchronize(null, false);
			
			// The root only offers a popup; clicks and drops on it do nothing more.
			if (selTreeNode != null && selTreeNode.isRoot()) {
				if (e.getModifiers() == InputEvent.BUTTON3_MASK && e.isPopupTrigger())
				{
					e = SwingUtilities.convertMouseEvent((Component)e.getSource(), e, ScrollableTree.this);
					myContainer.showPopupMenu(e.getX(), e.getY(), getSelectedNodeData(), theScroller);
				}
				return;
			}
			
			NodeData nd = null;
			if (e.getModifiers() == InputEvent.BUTTON1_MASK) {
				// A release after a drag completes the drop; a release without a drag just resets
				// the state below.
				if (leftBtnState==LBTNDRAGGED) {
					leftBtnState = LBTNRELEASED;
					ScrollableTree.this.setCursor(Cursor.getDefaultCursor());
					Component comp = VUtil.getMDIClient().getDropTarget(e.getPoint());
					String dockStyle = VUtil.getMDIClient().getDockStyle();
					// unless docked left, convert the mouse point from the main window to the ISTContainer
					Point pt = "Left".equals(dockStyle) ? e.getPoint() : SwingUtilities.convertPoint(Util.getMainWindow(), e.getPoint(), (Component)myContainer);
					// If the point lies inside the owner and there is no other target (or the dock
					// style is Float), the drop goes to the hovered node in this tree.
					if (((Component)myContainer).contains(pt) && (comp==null || "Float".equals(dockStyle)))
					{
						DefaultMutableTreeNode node = treeRender.getHoverNode();
						if (isDroppable() && node != null) {
							drawDroppingNode(node, false);
							// Dropping onto the dragged node's own parent is ignored.
							if (node.equals(selTreeNode.getParent())) return;
							// The nearest IDragDrop ancestor of the tree receives the drop, with
							// the hovered node as target.
							comp = SwingUtilities.getAncestorOfClass(IDragDrop.class, theTree);
							if (comp==null) return; 
							
							if (node.getUserObject() instanceof NodeData) {
								nd = draggedNodeData.myClone();
								// The id is passed through StringUtil.getFirstStrPart with a space
								// before the clone is handed on.
								nd.setId(StringUtil.getFirstStrPart(nd.getId()," "));
								((IDragDrop)comp).onDropTarget(pt, nd, null, node);
							}
						}
					} else if (comp != null && comp instanceof IDragDrop) {
						Util.setWaitCursor(true);
						pt = SwingUtilities.convertPoint(Util.getMainWindow(), e.getPoint(), comp);
						nd = draggedNodeData.myClone();
						nd.setId(StringUtil.getFirstStrPart(nd.getId()," "));
						((IDragDrop)comp).onDropTarget(pt, nd, null, null);
						Util.setWaitCursor(false);
					}
					return;
				}
				leftBtnState = LBTNRELEASED;
			}

			// no selection
			if (selTreeNode == null) {
				// A right-click on empty space still gets a popup, with null node data.
				if (e.getModifiers() == InputEvent.BUTTON3_MASK && e.isPopupTrigger())
				{
					e = SwingUtilities.convertMouseEvent((Component)e.getSource(), e, ScrollableTree.this);
					myContainer.showPopupMenu(e.getX(), e.getY(), getSelectedNodeData(), theScroller);
				}
				return;
			}
				
			// Refreshes selNodeData from the node, since a drag attempt may have left it stale.
			selNodeData = (NodeData)selTreeNode.getUserObject();
			if (e.getModifiers() == InputEvent.BUTTON1_MASK) {
				if (e.getClickCount() == 1) {
					VUtil.getMDIClient().onLeftButtonClick(myId, getSelectedNodeData());
				} else if (e.getClickCount()==2 && selTreeNode.isLeaf() && selNodeData!=null) {
					myContainer.openSelectedNode(ScrollableTree.this, getSelectedNodeData());
				}
			} else if (e.getModifiers()==InputEvent.BUTTON3_MASK && e.isPopupTrigger()) {
				e = SwingUtilities.convertMouseEvent((Component)e.getSource(), e, ScrollableTree.this);
				myContainer.showPopupMenu(e.getX(), e.getY(), getSelectedNodeData(), theScroller);
			}
		}
		/**
		 * The first drag event after a press decides whether a drag starts; later events, when
		 * droppable, track the hovered drop target.
		 */
		public void mouseDragged(MouseEvent e) {
			if (isScrolling) return;
			if (myContainer == null || isDraggable == false) return;
			Point pt = e.getPoint();
			if (leftBtnState == LBTNPRESSED) {
				if (selTreeNode==null || !(selTreeNode.getUserObject() instanceof NodeData)) return;
				
				// Only certain node types can be dragged, depending on the tree type
				byte nodeType = (byte)((NodeData)selTreeNode.getUserObject()).getNodeType();
				// Type 0 never drags; a VSS tree allows only type 17, a CPS tree only 20 or 13,
				// any other tree type any nonzero type. For example, a type-17 node in a CPS tree
				// stays in the pressed state and nothing is dragged.
				if (nodeType==0 ||
						(getTreeType().equals("VSS") && nodeType != 17) ||
						(getTreeType().equals("CPS") && nodeType != 20 && nodeType != 13)) 
					return;

				// The drag cursor is built from the icon, so without one the drag is not started.
				if (draggedNodeData == null || draggedNodeData.getIcon() == null) return;
	
				leftBtnState = LBTNDRAGGED;
				Image img = createCursorImage(draggedNodeData.getIcon());
				newCursor = Toolkit.getDefaultToolkit().createCustomCursor(img, new Point(0,0), "DragCursor");
				// If creation failed, it flushes the toolkit and tries once more under another
				// cursor name.
				if (img==null || newCursor==null) {
					System.out.println("Create dragging cursor fail. Trying to create ...");
					Toolkit.getDefaultToolkit().sync();
					if (img!=null) {
						newCursor = Toolkit.getDefaultToolkit().createCustomCursor(img, new Point(0,0), "DragCursor1");
					}
				}
				ScrollableTree.this.setCursor(newCursor);
			}
			else if (isDroppable && leftBtnState == LBTNDRAGGED) {
				DefaultMutableTreeNode prevNode = treeRender.getHoverNode();
				// The event point is treated as main-window coordinates and mapped into the tree
				// before hit-testing.
				pt = SwingUtilities.convertPoint(Util.getMainWindow(), e.getPoint(), theTree);
				TreePath path = theTree.getPathForLocation(pt.x, pt.y);
				if (path != null) {
					// Scrolls the hovered row into view so dragging near an edge moves the view.
					theTree.scrollPathToVisible(path);
				}
				DefaultMutableTreeNode node = path == null ? null : (DefaultMutableTreeNode)path.getLastPathComponent();
				if (node != null) {
					// Still over the same node, so there is nothing to repaint.
					if (node.equals(prevNode)) return;

					if (!(node.getUserObject() instanceof NodeData)) return; // should not happen

					int nodeType = ((NodeData)node.getUserObject()).getNodeType();
					// Only type-0 nodes are drop targets; any other node clears the highlight
					// instead.
					if (nodeType!=0) node = null;
				}
				// Clears the old highlight first, then draws the new one; a null node only clears.
				drawDroppingNode(prevNode, false);
				drawDroppingNode(node, true);
			}
		}
		
		/**
		 * Sets or clears the renderer's hover node and repaints just that row at once, so the
		 * highlight keeps pace with the drag; a null node does nothing.
		 */
		void drawDroppingNode(DefaultMutableTreeNode nodeToDrop, boolean entering) 
		{
			if (nodeToDrop == null) return;
			
			treeRender.setHoverNode(entering?nodeToDrop:null);
			TreePath treePath = new TreePath(nodeToDrop.getPath());
			Rectangle rect = theTree.getPathBounds(treePath);
			if (rect != null) {
				theTree.paintImmediately(rect);
			}
		}

		/**
		 * Returns the node at the event's point, or null when the point is on no row.
		 */
		DefaultMutableTreeNode getTreeNode(MouseEvent e)
		{
			int x = e.getX();
			int y = e.getY();
			TreePath path = ScrollableTree.this.theTree.getPathForLocation(x, y);
			if (path == null) return null;
			return (DefaultMutableTreeNode)path.getLastPathComponent();
		}
		
		/**
		 * Draws the icon at the origin of a transparent ARGB image sized by the toolkit's best
		 * cursor size for a 64 by 64 request, then overlays the pointer image at (10,12); the
		 * cursor hotspot is (0,0).
		 */
		Image createCursorImage(ImageIcon srcImg)
		{
			Dimension sz = Toolkit.getDefaultToolkit().getBestCursorSize(64,64);
			BufferedImage dst = new BufferedImage(sz.width, sz.height, BufferedImage.TYPE_INT_ARGB);
			Graphics g = dst.getGraphics();
			g.drawImage(srcImg.getImage(), 0, 0, srcImg.getImageObserver());
			
			ImageIcon pointIcon = new ImageIcon(Util.getResourceName("images/cursor", "pointer1.gif"));
			g.drawImage(pointIcon.getImage(), 10, 12, srcImg.getImageObserver());

			return dst;
		}
		
	}
	
	public ITree getHostTree() {return theTree;}

	/**
	 * A null mask gives the default editor; otherwise the editor wraps an OpenMask field. The
	 * owner is read at call time, so call this after setOwner.
	 */
	public void setCellEditor(String mask)
	{
		ITreeCellEditor treeEditor = null;
		if (mask == null) {
			treeEditor = new ITreeCellEditor(getHostTree(), treeRender);
		} else {
			treeEditor = new ITreeCellEditor(getHostTree(), 
					treeRender, createTreeCellEditor(mask));
		}
		treeEditor.setOwner(myContainer);
		getHostTree().setCellEditor(treeEditor);
	}
	
	/**
	 * Editing starts on a single click; stopping always succeeds and tells the owner editing
	 * ended, and selecting the cell moves focus to the field.
	 */
	public TreeCellEditor createTreeCellEditor(String mask)
	{
		OpenMask editCtrl = new OpenMask(mask);
		editCtrl.setBorder(UIManager.getBorder("Tree.editorBorder"));
	
		DefaultCellEditor editor = new DefaultCellEditor(editCtrl) {
			static final long serialVersionUID = 20050620123451L;
			public boolean shouldSelectCell(EventObject event) {
				boolean retValue = super.shouldSelectCell(event);
				getComponent().requestFocus();
				return retValue;
			}
			public boolean stopCellEditing(){
				if (myContainer != null){
					prevSelTreeNode = ScrollableTree.this.selTreeNode;
					myContainer.onCommand("Editing Ends", null, ScrollableTree.this.getHostTree());
				}
				return true;
			}
		};
		
		editor.setClickCountToStart(1);
		
		return editor;
	}

	/**
	 * Casts the root's user object to NodeData; the constructor sets one, so this holds unless the
	 * root object is replaced.
	 */
	public String getRootName()
	{
		return (((NodeData)getHostTreeRoot().getUserObject()).getName());
	}
	
	public DefaultMutableTreeNode getHostTreeRoot()
	{
		return treeRoot;
	}

	/**
	 * Copies the whole tree by iterative preorder: xyNode tracks the copy of the current source
	 * node. Going down, the first child's copy is added under xyNode; at a leaf it climbs until a
	 * next sibling exists, moving xyNode up in step, and adds the sibling's copy to xyNode's
	 * parent. clone() copies a node without parent or children, so NodeData objects are replaced
	 * by myClone copies. Example: R with A(a1) and B: A' under R', a1' under A', climb to A with
	 * B, add B' to R', climb past R and stop.
	 */
	public ScrollableTree myClone()
	{
		ScrollableTree dupTree = new ScrollableTree();
		dupTree.setOwner(myContainer);
		dupTree.setTreeType(getTreeType());
		dupTree.setToolTipText(getToolTipText());
		
		DefaultMutableTreeNode xyNode = dupTree.treeRoot;
		Object obj = treeRoot.getUserObject();
		Object nd = obj instanceof NodeData ? ((NodeData)obj).myClone() : obj;
		xyNode.setUserObject(nd);
		
		DefaultMutableTreeNode me = treeRoot;
		while (me != null)
		{
			DefaultMutableTreeNode mynext = null;
			// scan possible children till a leaf is found
			if (me.getChildCount() >0)
			{
				mynext = (DefaultMutableTreeNode)me.getFirstChild();
				if (mynext  != null)
				{
					DefaultMutableTreeNode newchild = (DefaultMutableTreeNode)mynext.clone(); 
					if (mynext.getUserObject() instanceof NodeData) {
						newchild.setUserObject(((NodeData)mynext.getUserObject()).myClone());
					}
					xyNode.add(newchild);
					xyNode = newchild;
				}
			}
			else   // reach to a leaf.  Add the next node to xyNode as sibling.
			{
				mynext = me.getNextSibling();
				while (mynext  == null && me.getParent() != null)
				{
					mynext = ((DefaultMutableTreeNode)me.getParent()).getNextSibling();
					me = (DefaultMutableTreeNode)me.getParent();
					if (xyNode.getParent() instanceof DefaultMutableTreeNode)
						xyNode = (DefaultMutableTreeNode)xyNode.getParent();
				}
				
				if (mynext  != null)
				{
					DefaultMutableTreeNode newnode = (DefaultMutableTreeNode)mynext.clone();
					if (mynext.getUserObject() instanceof NodeData) {
						newnode.setUserObject(((NodeData)mynext.getUserObject()).myClone());
					}
					((DefaultMutableTreeNode)xyNode.getParent()).add(newnode);
					xyNode = newnode;
				}
			}
			me = mynext;
		}
		
		// Marks the copy as ready so callers skip building it.
		dupTree.initialized = true;

		return dupTree;
	}

	// Clone a tree branch from the given node except nodes that have the given type
	public static ScrollableTree cloneTreeBranch(DefaultMutableTreeNode srcNode, byte excludeType)
	{
		// With excludeType -2 everything is copied; otherwise a node of that type is neither
		// copied nor descended into, though the branch root itself is always copied. Placement
		// uses levels relative to srcNode: a copy whose relative level equals meTgt's becomes its
		// sibling, otherwise its child. Example, excluding 5 from S with X(type 5, x1) and Y: X
		// and x1 are skipped, Y at relative level 1 versus meTgt S' at 0 goes under S', then
		// climbing reaches S and returns.
		ScrollableTree dupTree = new ScrollableTree();
		dupTree.setOwner(null);
		
		DefaultMutableTreeNode meTgt = dupTree.treeRoot;
		Object obj = srcNode.getUserObject();
		Object nd = obj instanceof NodeData ? ((NodeData)obj).myClone() : obj;
		meTgt.setUserObject(nd);
		
		DefaultMutableTreeNode meSrc = srcNode;
		int lSrc0 = meSrc.getLevel();
		while (meSrc != null)
		{
			DefaultMutableTreeNode mynext = null;

			obj = meSrc.getUserObject();
			// scan possible children till a leaf is found
			if (meSrc.getChildCount() > 0 && 
					(excludeType==-2 || !(obj instanceof NodeData) || ((NodeData)obj).getNodeType()!=excludeType))
			{
				mynext = (DefaultMutableTreeNode)meSrc.getFirstChild();
				if (mynext  != null)
				{
					Object userObj = mynext.getUserObject();
					if (excludeType==-2 || !(userObj instanceof NodeData) || ((NodeData)userObj).getNodeType()!=excludeType) {
						DefaultMutableTreeNode newchild = (DefaultMutableTreeNode)mynext.clone(); 
						if (userObj instanceof NodeData) {
							newchild.setUserObject(((NodeData)userObj).myClone());
						}
						meTgt.add(newchild);
						meTgt = newchild;
					}
				}
			}
			else   // reach to a leaf
			{
				// An excluded or childless branch root yields just its own copy.
				if (srcNode.equals(meSrc)) // the branch root has no children to copy
					break;
				mynext = meSrc.getNextSibling();
				while (mynext  == null && meSrc.getParent() != null)
				{
					meSrc = (DefaultMutableTreeNode)meSrc.getParent();
					if (srcNode.equals(meSrc)) // reach the root
						return dupTree;
					mynext = meSrc.getNextSibling();
					// Moves meTgt up only while it sits deeper than the climbed source node,
					// keeping both cursors at the same relative depth.
					if (meSrc.getLevel()-lSrc0 < meTgt.getLevel()) {
						if (meTgt.getParent() instanceof DefaultMutableTreeNode)
							meTgt = (DefaultMutableTreeNode)meTgt.getParent();
						else {
							System.out.println("Unexpectedly hit the end in ScrollableTree.myClone.");
							return dupTree;
						}
					}
				}
				
				if (mynext  != null)
				{
					Object userObj = mynext.getUserObject();
					if (excludeType==-2 || !(userObj instanceof NodeData) || ((NodeData)userObj).getNodeType()!=excludeType) {
						DefaultMutableTreeNode newnode = (DefaultMutableTreeNode)mynext.clone();
						if (userObj instanceof NodeData) {
							newnode.setUserObject(((NodeData)userObj).myClone());
						}
						if (mynext.getLevel()-lSrc0 == meTgt.getLevel())
							((DefaultMutableTreeNode)meTgt.getParent()).add(newnode);
						else
							meTgt.add(newnode);
						meTgt = newnode;
					}
				}
			}
			
			meSrc = mynext;
		}
		
		dupTree.initialized = true;

		return dupTree;
	}
	
	// Handy function to get all objects with given type
	public static Vector getObjectList(DefaultMutableTreeNode srcNode, byte type) {
		if (srcNode==null) return null;

		DefaultMutableTreeNode me = srcNode;
		Vector vecObj = new Vector();
		
		while (me != null)
		{
			DefaultMutableTreeNode mynext = null;

			// scan possible children till a leaf is found
			if (me.getChildCount() >0)
			{
				mynext = (DefaultMutableTreeNode)me.getFirstChild();
			}
			else   // reach to a leaf
			{
				if (srcNode.equals(me)) // reach the root
					return vecObj;
				mynext = me.getNextSibling();
				while (mynext  == null && me.getParent() != null)
				{
					// Stops climbing at srcNode's children so the walk never reaches srcNode's
					// siblings.
					if (me.getParent().equals(srcNode)) {
						mynext = null;
						break;
					}
					mynext = ((DefaultMutableTreeNode)me.getParent()).getNextSibling();
					me = (DefaultMutableTreeNode)me.getParent();
				}
			}
			
			if (mynext  != null)
			{
				Object srcObj = mynext.getUserObject();
				if (srcObj instanceof NodeData && ((NodeData)srcObj).getNodeType()==type)
					vecObj.add(((NodeData)srcObj).myClone());
			}
			
			me = mynext;
		}
		
		if (vecObj.size()>0)
			Collections.sort(vecObj, new NodeDataComparator());
		return vecObj;
	}
	
	// Search the tree for a node object with the given id inside the srcNode's tree
	public static DefaultMutableTreeNode searchNode(DefaultMutableTreeNode srcNode, String nodeId) {
		if (srcNode==null || nodeId==null || nodeId.length()<1) return null;

		if (srcNode.getUserObject() instanceof NodeData && nodeId.equals(((NodeData)srcNode.getUserObject()).getId())) 
			return srcNode;

		DefaultMutableTreeNode me = srcNode;
		while (me != null)
		{
			DefaultMutableTreeNode mynext = null;

			// scan possible children till a leaf is found
			if (me.getChildCount() >0)
			{
				mynext = (DefaultMutableTreeNode)me.getFirstChild();
			}
			else   // reach to a leaf
			{
				if (srcNode.equals(me)) // reach the root
					return null;
				mynext = me.getNextSibling();
				while (mynext  == null && me.getParent() != null)
				{
					// Leaving mynext null here ends the loop once the subtree is used up.
					if (me.getParent().equals(srcNode))
						break;
					mynext = ((DefaultMutableTreeNode)me.getParent()).getNextSibling();
					me = (DefaultMutableTreeNode)me.getParent();
				}
			}
			
			if (mynext  != null)
			{
				Object srcObj = mynext.getUserObject();
				if (srcObj instanceof NodeData && nodeId.equals(((NodeData)srcObj).getId()))
					return mynext;
			}
			
			me = mynext;
		}
		
		return null;
	}
	
	// Search tree for an object with the given Id
	public static NodeData searchObject(DefaultMutableTreeNode srcNode, String nodeId) {
		DefaultMutableTreeNode node = searchNode(srcNode, nodeId);
		if (node!=null) return (NodeData)node.getUserObject();
		else return null;
	}
	
	/**
	 * Puts the tree in the viewport, gives the root a type-0 NodeData (so it counts as a
	 * drop-target type), allows single selection only, and attaches one MyMouseActions for both
	 * click and motion events so they share leftBtnState. Exceptions are printed and leave the
	 * tree partly set up.
	 */
	public ScrollableTree() {
		super();
		
		try {
			jbInit();
			
			theScroller = this;
			NodeData nd = new NodeData("Inkra", null);
			nd.setNodeType(0);
			treeRoot.setUserObject(nd);
			theTree.setCellRenderer(treeRender);
			theTree.setShowsRootHandles(false);
			theTree.getSelectionModel().setSelectionMode
				(TreeSelectionModel.SINGLE_TREE_SELECTION);
			
			mouseAction = new MyMouseActions();
			
			theTree.addMouseListener(mouseAction);
			theTree.addMouseMotionListener(mouseAction);
			
			JScrollBar sb = this.getVerticalScrollBar();
			if (sb != null) {
				// This listener overrides press and release only to toggle isScrolling, which the
				// tree handlers check.
				sb.addMouseListener(new MyMouseActions(){
					public void mousePressed(MouseEvent e) {
						isScrolling = true;
						if (myContainer != null) myContainer.setWindowFocusHarmonized(true);
					}
					public void mouseReleased(MouseEvent e) {
						isScrolling = false;
						if (myContainer != null) myContainer.setWindowFocusHarmonized(false);
					}
				});
			}
			
			setOpaque(false);
		}
		catch(Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Gives the tree a small inset and makes it the viewport's view.
	 */
	private void jbInit() throws Exception {
		theTree.setBorder(BorderFactory.createEmptyBorder(2,2,1,0));
		getViewport().add(theTree, null);
	}

	/**
	 * Passes the node and its NodeData to the owner before expansion; a null owner, path or node
	 * skips the call.
	 */
	public void treeWillExpand(TreeExpansionEvent event) throws ExpandVetoException {
		if (myContainer == null) return;
		
		TreePath path = event.getPath();
	    if(path == null) return;
    	
	    DefaultMutableTreeNode lastNode = 
	    	(DefaultMutableTreeNode)path.getLastPathComponent();
		if (lastNode == null) return;
		
		NodeData lastNodeData = 
			lastNode.getUserObject() == null ? null : (NodeData)lastNode.getUserObject();
		myContainer.onTreeExpanding(this, lastNode, lastNodeData);
	}

	/**
	 * Mirrors treeWillExpand for collapsing, calling the owner's onTreeCallapsing.
	 */
	public void treeWillCollapse(TreeExpansionEvent event) throws ExpandVetoException {
		if (myContainer == null) return;
		
		TreePath path = event.getPath();
	    if(path == null) return;
    	
	    DefaultMutableTreeNode lastNode = 
	    	(DefaultMutableTreeNode)path.getLastPathComponent();
		if (lastNode == null) return;
		
		NodeData lastNodeData = 
			lastNode.getUserObject() == null ? null : (NodeData)lastNode.getUserObject();
		myContainer.onTreeCallapsing(this, lastNode, lastNodeData);		
	}
}
