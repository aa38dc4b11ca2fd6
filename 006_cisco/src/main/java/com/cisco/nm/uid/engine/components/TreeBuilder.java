/*
 * Builds a Swing JTree from a TreeBD description, wraps it in a scroll pane inside a panel, and
 * runs a selectable node's i$action when the user selects it. createComponent must run first. It
 * creates _tree, _treeModel and the _treePos table that maps each built TreeNodeBD to its Node,
 * and later selection, expansion, enabling and refresh calls all look nodes up through that table.
 * Selection events go through nodeSelected, which undoes choices of non-selectable nodes, while
 * treeWillExpand and treeWillCollapse veto changes on disabled nodes. refresh and refreshNode
 * rebuild all or part of the model on the event dispatch thread, and destruct detaches the
 * listeners and drops the references.
 */
package com.cisco.nm.uid.engine.components;

import com.cisco.nm.uid.Env;
import com.cisco.nm.uid.base.TreeBD;
import com.cisco.nm.uid.base.TreeNodeBD;
import com.cisco.nm.uid.engine.Engine;
import com.cisco.nm.uid.engine.GBC;
import com.cisco.nm.uid.engine.util.CommonUtil;
import com.cisco.nm.util.Log;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.GridBagLayout;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.ExpandVetoException;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
*
* @exclude
*/	 

public class TreeBuilder extends ComponentBuilder implements TreeWillExpandListener
{
    /**
     * Node of the previous lead selection, captured in nodeSelected so that a click on a
     * non-selectable node can be undone and getLastSelectedNode can report it; destruct clears it.
     */
    Node _lastSelNode = null;
    
    public JTree		 _tree;
	public JPanel		 _treePanel;
    
    DlgTreeSelectionModel	 _selectionModel;
    DlgTreeCellRenderer		 _cellRenderer;
    DefaultTreeModel		 _treeModel;
    TreeBD					 _treeBD;
    int				 selectedIndex	= -1; 
    int				 catPos			= 0;
    /**
     * Maps each TreeNodeBD that got a Node to that Node; createComponent, createNodes and
     * threadSaferefresh fill it, and the methods taking a TreeNodeBD read it. Nodes that
     * createNodes skips have no entry, so lookups for them give null.
     */
    Hashtable	 _treePos			= new Hashtable();
    JScrollPane	 _spane;
    

    public TreeBuilder()
	{
		this(null);
    }

    public TreeBuilder(TreeBD treeBD)
	{
		_treeBD = treeBD;
	}

    /**
     * createComponent() returns null when there is no TreeBD or root, and that result is what gets
     * added here under the TreeBD's layout constraints.
     */
    public Component createComponent(JPanel panel) 
	{
        panel.add(createComponent(), _treeBD._layoutConstraints);
        return panel;
    }
    
    public Component createComponent()
    {    
		TreeNodeBD rootNode;
		
		// Without a description or a root nothing is built, and _tree stays null.
		if (_treeBD == null || _treeBD._root == null)
			return (Component)null;
		
		rootNode = _treeBD._root;
		int treeIndex = 0;
		
		_treePanel = new JPanel();
		
		// Create a root node and tree object
		Node root = new Node(rootNode, _treeBD);
		
		_treePos.put(rootNode, root);
		
		_treeModel = new DefaultTreeModel(root);
		_tree = new JTree(_treeModel);
		Engine.setBackground(_tree, Engine.whiteBG);
		int nodePos = 0;
		
		// Add all the childern to the root Node
		if (rootNode._children != null)
		{
			// First-level children are inserted through the model, while deeper levels are
			// attached directly by createNodes before their parent is inserted, so each subtree
			// arrives with one insert. Unlike createNodes, this loop keeps children whose text is
			// empty.
			for (int i=0; i < rootNode._children.length; i++)
			{
				if (rootNode._children[i] != null)
				{
					// Add children to the root
					Node node1 = new Node(rootNode._children[i], _treeBD);
		
					_treePos.put(rootNode._children[i], node1);
						
					if (rootNode._children[i]._children != null)
						createNodes(node1, rootNode._children[i]._children);
			
					_treeModel.insertNodeInto(node1, root, nodePos++);
				}
			}
		}
			
		_selectionModel	= new DlgTreeSelectionModel();
		_cellRenderer	= new DlgTreeCellRenderer();
		
		_tree.setSelectionModel(_selectionModel);
		_tree.setCellRenderer(_cellRenderer);
		// Row 0 is the root at this point, so the first level becomes visible; once the root is
		// hidden, setSelectionRow(0) picks the first child instead.
		_tree.expandRow(0);
		
		// These first selections happen before the selection listener is added, so they do not run
		// any node's action.
		if (_treeBD._showRoot)
		{
			if (_treeBD._root._selectable)
				_tree.setSelectionRow(0);
		}
		else
		{
			_tree.setRootVisible(false);
			
			if (_treeBD._root._children != null && 
				_treeBD._root._children.length > 0 &&
				_treeBD._root._children[0]._selectable)
				_tree.setSelectionRow(0);
		}
		
		_tree.setShowsRootHandles(true);
		Dimension treeSize = _tree.getPreferredSize();
	
		if (_treeBD._sampleString != null)
		{
			FontMetrics fontMetrics	= _tree.getFontMetrics(_tree.getFont());
			// Width comes from the sample text plus 55 pixels; e.g. a 120-pixel sample gives the
			// tree a minimum width of 175 and the scroll pane a preferred width of 180.
			treeSize.width			= fontMetrics.stringWidth(_treeBD._sampleString) + 55;
			
			_tree.setMinimumSize(treeSize);
		}
	
		// Change the style of the lines between the nodes
		_tree.putClientProperty("JTree.lineStyle", "Angled");
		
		// Obtain URL's
		URL openIcon	= this.getClass().getResource("/com/cisco/nm/uid/engine/images/folderopened.gif");
		URL closedIcon	= this.getClass().getResource("/com/cisco/nm/uid/engine/images/folderclosed.gif");
		URL leafIcon	= this.getClass().getResource("/com/cisco/nm/uid/engine/images/leafIcon.gif");
		
		// These go into the global UIManager defaults, not onto this tree alone.
		UIManager.put("Tree.openIcon", new ImageIcon(openIcon));
		UIManager.put("Tree.closedIcon", new ImageIcon(closedIcon));
		UIManager.put("Tree.leafIcon", new ImageIcon(leafIcon));
		_selectionModel.setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
	
		_spane = new JScrollPane(_tree,
			JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
			JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		
		_spane.setPreferredSize(new Dimension(treeSize.width + 5, 20));
		_treePanel.setLayout(new GridBagLayout());
		
		Engine.setBackground(_spane, Engine.whiteBG);
		_treePanel.add(_spane, new GBC("x=0,y=0,wx=1,wy=1,f=b"));

		_tree.addTreeWillExpandListener(this);
		
		_tree.addTreeSelectionListener(new TreeSelectionListener()
		{
			public void valueChanged(TreeSelectionEvent e)
			{
				// Any open menu is closed before the node's action runs.
				MenuSelectionManager.defaultManager().clearSelectedPath();
				nodeSelected(e);
			}
		});
		
		// From here on the listener is live, so setSelectedNode runs the chosen node's action
		// through nodeSelected. The last branch makes no selection call, so it runs the first
		// child's action itself. Exceptions are printed and building continues.
		try 
		{
			if (_treeBD._currentNode != null)
			{
				setSelectedNode(_treeBD._currentNode);
			}
			else if (_treeBD._defaultNode != null)
			{
				if (_treeBD._defaultNode._selectable)
				{
					setSelectedNode(_treeBD._defaultNode);
					_treeBD._currentNode = _treeBD._defaultNode;
				}
			}
			else if (rootNode._children != null && 
					 rootNode._children.length > 0 &&
					 rootNode._children[0] != null && 
					 rootNode._children[0]._selectable)
			{
				rootNode._children[0].i$action();
				_treeBD._currentNode = rootNode._children[0];
			}
			
			if (_treeBD._expandNode != null)
				expandNode(_treeBD._expandNode);
			
			if (_treeBD._expandAll)
				expandAll();
		}	
		catch (Exception ex) 
		{
			ex.printStackTrace();
		}
		
		// Syncs _currentNode with what is actually selected, which may be null if nothing
		// selectable was chosen; getSelectedNode also expands that path.
		_treeBD._currentNode = getSelectedNode();
		
		setMinimumSize();
		
		return _treePanel;
    }
    
	public void expandAll()
	{
		int row = 0;

		// getRowCount is read again on each pass, so rows revealed by an expansion are visited
		// too. For example, expanding row 1 with two children shifts them into rows 2 and 3, which
		// the loop expands next, so the whole tree opens.
		while (row < _tree.getRowCount())
		{
			_tree.expandRow(row++);
		}
	}
	
	/**
	* Is invoked when a tree node will expand
	*
	* @param tee A TreeExpansionEvent is passed.
	*/
	public void treeWillExpand(TreeExpansionEvent tee) throws ExpandVetoException
	{
		Node node = (Node)tee.getPath().getLastPathComponent();
		
		if (!node.isEnabled())
			throw new ExpandVetoException (tee);
	}

	/**
	* Is invoked when a Tree node will collapse
	*
	* @param tee A TreeExpansionEvent is passed.
	*/
	public void treeWillCollapse(TreeExpansionEvent tee) throws ExpandVetoException
	{
		Node node = (Node)tee.getPath().getLastPathComponent();
		
		if (!node.isEnabled())
			throw new ExpandVetoException (tee);
	
		// A non-selectable node may not collapse while the selection is on it or below it, which
		// keeps the selection visible. With no selection, isDescendant(null) is false and the
		// collapse goes ahead.
		if (!node.isSelectable())
		{
			TreePath path1 = _tree.getSelectionPath();
			
			if (tee.getPath().isDescendant(path1))
				throw new ExpandVetoException (tee);
		}
	}

    public Dimension getMinimumSize()
    {
        Dimension size = _treePanel.getPreferredSize();
        size.height = Integer.MIN_VALUE;
        return size;
    }
    
    public void setMinimumSize()
    {
        Dimension minSize = _treePanel.getMinimumSize();
        Dimension prefSize = _treePanel.getPreferredSize();
        // Lets the panel shrink 60 pixels below its preferred width, e.g. a preferred width of 300
        // gives a minimum of 240, and leaves the minimum height as the panel computed it.
        minSize.width = prefSize.width - 60;
        _treePanel.setMinimumSize(minSize);
    }

    private void createNodes(Node top, TreeNodeBD []nodes) 
    {
		if (nodes == null)
			return;
			
		for (int i = 0; i < nodes.length; i++)
		{
			// Null entries and nodes whose toString is empty get no Node and no _treePos entry.
			if (nodes[i] == null || nodes[i].toString().length() == 0)
				continue;

			Node node = new Node(nodes[i], _treeBD);

			_treePos.put(nodes[i], node);

			if (nodes[i]._children != null)
				createNodes(node, nodes[i]._children);

			// Children are built depth-first and added straight onto the parent Node without model
			// events; callers insert the finished subtree through the model.
			top.add(node);
		}
   }

    public void nodeSelected(TreeSelectionEvent e)
    {
    	 // The old lead path is the one just left, and it is kept even when the new choice is
    	 // rejected below.
    	 if (e.getOldLeadSelectionPath() != null)
    	 	_lastSelNode = (Node)e.getOldLeadSelectionPath().getLastPathComponent();
    	 	
         Node selNode = (Node)e.getPath().getLastPathComponent();
        
         if (selNode._treeNode._selectable)
        {
			selNode._tree._currentNode = selNode._treeNode;

			try 
			{
				// The busy cursor goes on the enclosing dialog if the tree sits in one, otherwise
				// through the node's engine. The finally block turns it off whether or not the
				// action throws.
				JDialog dialog = (JDialog)SwingUtilities.getAncestorOfClass(jDialogClass == null ? (jDialogClass = classForName("javax.swing.JDialog")) : jDialogClass, _tree);			
				
				if (dialog != null)
					CommonUtil.setBusyCursor(dialog, true);
				else
					selNode._treeNode.getEngineIf().setBusyCursor(true);
					
				try
				{
					selNode._treeNode.i$action();
				}
				finally
				{
					if (dialog != null)
						CommonUtil.setBusyCursor(dialog, false);
					else
						selNode._treeNode.getEngineIf().setBusyCursor(false);
				}
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
			}
        }
        else
        {
        	// Selecting a non-selectable node is undone: the previous selection comes back if it
        	// was selectable, otherwise nothing stays selected. Restoring the old path fires a new
        	// selection event that enters this method again for that node.
        	if (_lastSelNode != null && _lastSelNode._treeNode._selectable)
        	{
        		_tree.setSelectionPath(e.getOldLeadSelectionPath());
        	}
        	else
        	{
				 _tree.clearSelection();
        	}
        }
    }

    public int selectedIndex()
    {
		return selectedIndex;
    }
    
    public int getCatPos(int catId)
    {
    	return -1;
    }

	public void expandNode(TreeNodeBD nodeBD)
	{
		// Data nodes without a Node in _treePos are ignored.
		Node node = (Node)_treePos.get(nodeBD);

	    if (Env.verbose) 
	        Log.println("node = " + node);

		if (node != null)
			_tree.expandPath(new TreePath(node.getPath()));
	}
	
	public void setSelectedNode(TreeNodeBD nodeBD)
	{
		Node node = (Node)_treePos.get(nodeBD);
		
		if (node != null)
		{
			TreePath path = new TreePath(node.getPath());
	
			_tree.setSelectionPath(path);
			// Make sure we can see the selected Node
			_tree.scrollPathToVisible(path);
	
			// scrollPathToVisible may scroll sideways to reach a deep node; resetting the
			// horizontal bar brings the left edge back into view.
			if (_spane != null)
				_spane.getHorizontalScrollBar().setValue(0);
	    }
	}
	
	public TreeNodeBD getSelectedNode()
    {
		TreePath path	= _tree.getSelectionPath();
	
		if (path == null)
			return (TreeNodeBD)null;
	
		Node node		= (Node)path.getLastPathComponent();
	
		// Reading the selection also expands the selected node.
		_tree.expandPath(path);

		return node._treeNode;
    }

	public TreeNodeBD getLastSelectedNode()
    {
	
		if (this._lastSelNode == null)
			return (TreeNodeBD)null;

		return this._lastSelNode._treeNode;
    }

    public Component getComponent()
    {
        return _tree;
    }
	
    public void setSelectable(TreeNodeBD nodeBD, boolean b)
    {
        // This only flips the Node's enabled flag, which the will-expand and will-collapse checks
        // read; nodeSelected judges selectability by the TreeNodeBD's _selectable instead.
        Node node = (Node)_treePos.get(nodeBD);

        if (node != null)
            node.setEnabled(b);
    }
    
    private void launchSwingSafeAction(Runnable aRunnable)
    {
    	try
    	{
			// Tree changes belong on the event dispatch thread. On that thread the work runs at
			// once; from any other thread it is queued, and this call returns before the work is
			// done.
			if (SwingUtilities.isEventDispatchThread())
				aRunnable.run();
			else
				SwingUtilities.invokeLater(aRunnable);
		}
		catch (Exception ex)
		{
				ex.printStackTrace();
		}
	}
	
	public void refreshNode(TreeNodeBD nodeBD)
	{
		Runnable aRunnable = new Runnable()
		{
			public void run()
			{
				threadSaferefreshNode(nodeBD);
			}
		};

		launchSwingSafeAction(aRunnable);
	}

	private void storeExpandedState(Hashtable expandedTable, TreeNodeBD nodeBD)
	{
		// Recurses through the data tree and records, for each child that has a Node, whether its
		// path is expanded. Entries are keyed by TreeNodeBD so the record outlives the Node
		// objects that the rebuild replaces.
		if (nodeBD == null || nodeBD._children == null)
			return;
	
		for (int i=0; i < nodeBD._children.length; i++)
        {
        	Node treeNode = (Node)_treePos.get(nodeBD._children[i]);
        	if (treeNode != null)
        	{
	        	// Store the expand state of this nade
	        	boolean isExpanded = _tree.isExpanded(new TreePath(treeNode.getPath()));
	        	expandedTable.put(nodeBD._children[i], new Boolean(isExpanded));
	        	// Work thru the children
	        	if (nodeBD._children[i]._children != null)
	            	storeExpandedState(expandedTable, nodeBD._children[i]);
			}
		}
	}
	
	private void restoreExpandedState(Hashtable expandedTable)
	{
		if (expandedTable == null)
			return;
		
        // Each key is looked up again in _treePos, which by now holds the rebuilt Nodes, and only
        // entries recorded as expanded are expanded.
        Enumeration e = expandedTable.keys();
        while (e.hasMoreElements())
        {
        	TreeNodeBD nodeBD = (TreeNodeBD)e.nextElement();
        	Boolean b = (Boolean)expandedTable.get(nodeBD);
        	if (b != null && b.booleanValue() == true)
    	        expandNode(nodeBD);
        }
	}
	
	public void threadSaferefreshNode(TreeNodeBD nodeBD)
	{
		TreeNodeBD rootNodeBD = _treeBD._root;
		
		Hashtable expandedTable = new Hashtable();

		// Nothing is rebuilt when the root has no children; nodeBD must already have a Node in
		// _treePos.
		if (rootNodeBD._children != null)
		{
			// Refresh the children of this node
			Node rootNode = (Node)_treePos.get(rootNodeBD);
			Node childNode = (Node)_treePos.get(nodeBD);
			Node parentNode = (Node)childNode.getParent();

			// Only store states for the child nodes if the node to be refreshed is expanded
			boolean isExpanded = _tree.isExpanded(new TreePath(childNode.getPath()));
			// Descendant states are saved only when the node is expanded, since a collapsed node
			// hides them anyway.
			if (isExpanded)
			{
	        	expandedTable.put(nodeBD, new Boolean(isExpanded));
		       	storeExpandedState(expandedTable, nodeBD);
		    }
		    
			int	  level = childNode.getLevel();
			// Remove the children that we are repopulating
			childNode.removeAllChildren();

			// The index must be read while the node still has its parent; e.g. a node third among
			// its siblings gets 2 and is reinserted at 2. Removing and reinserting through the
			// model makes it fire events for the rebuilt subtree.
			int nodePos = parentNode.getIndex(childNode);
			// Remove the previous node
			_treeModel.removeNodeFromParent(childNode);

			// Add the new items
			createNodes(childNode, nodeBD._children);

			// Put the node back at its previous position
			_treeModel.insertNodeInto(childNode, parentNode, nodePos++);
			
			// restore states if node was expanded
			if (isExpanded)
				restoreExpandedState(expandedTable);
		}
	}
	
	public void refresh()
	{
		Runnable aRunnable = new Runnable()
		{
			public void run()
			{
				threadSaferefresh();
			}
		};
		
		launchSwingSafeAction(aRunnable);
    }

    /**
     * Rebuilds the whole model from _treeBD and swaps it into the existing JTree, so listeners
     * added to _tree stay attached. If the root has no children, only root visibility is updated
     * and the old model stays.
     */
    public void threadSaferefresh()
    {
		TreeNodeBD rootNode;

		if (_treeBD == null || _treeBD._root == null)
			return;

		rootNode = _treeBD._root;

		_tree.setRootVisible(_treeBD._showRoot);
	    // Delete everything and then redo the construction
	    if (rootNode._children == null) {
		return;
	    }
	    _treeModel = null;
	    // Old Nodes are dropped from the table so that later lookups find only the new model.
	    _treePos.clear();

	    int treeIndex = 0;

	    // Create a root node and tree object
	    Node root = new Node(rootNode, _treeBD);

	    _treePos.put(rootNode, root);

	    _treeModel = new DefaultTreeModel(root);
	    _tree.setModel(_treeModel);

	    int nodePos = 0;

	    for (int i = 0; i < rootNode._children.length; i++) {

		if (rootNode._children[i] != null) {

		    // Add children to the root
		    Node node1 = new Node(rootNode._children[i], _treeBD);

		    _treePos.put(rootNode._children[i], node1);

		    if (rootNode._children[i]._children != null)
			createNodes(node1, rootNode._children[i]._children);

		    _treeModel.insertNodeInto(node1, root, nodePos++);
		}
	    }

	    _selectionModel	= new DlgTreeSelectionModel();
	    _cellRenderer	= new DlgTreeCellRenderer();

	    _tree.setSelectionModel(_selectionModel);
	    _tree.setCellRenderer(_cellRenderer);
	    _tree.expandRow(0);

	    // Unlike createComponent, row 0 is selected whatever its _selectable flag. The selection
	    // listener is live now, so this selection goes through nodeSelected.
	    if (!_treeBD._showRoot) { 
		_tree.setRootVisible(false);
		_tree.setSelectionRow(0);
	    }   
	    else {
		_tree.setSelectionRow(0);
	    }
	    _tree.setShowsRootHandles(true);

	    Dimension treeSize = _tree.getPreferredSize();

	    _tree.putClientProperty("JTree.lineStyle", "Angled");

	    _selectionModel.setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);

	    _treeModel.reload();

	    try {
		// Should we use a currentNode or defaultNode method also ?
		if (_treeBD._defaultNode != null) {
		    setSelectedNode(_treeBD._defaultNode);
		} else {
		    if ((rootNode._children.length > 0) &&
			(rootNode._children[0] != null)) {
			rootNode._children[0].i$action();
		    }
		}

		// if a node to expand
		if (_treeBD._expandNode != null)
		    expandNode(_treeBD._expandNode);
	    }
	    catch (Exception ex) {
		ex.printStackTrace();
	    }

	    // Refresh the widget
	    try {
				
                // Runs after the rebuild; its exceptions are printed and not passed on.
                _treeBD.g$onDisplay();
            }
            catch (Exception ex) {
		ex.printStackTrace();
	    }	
    }
    
	public void destruct()
	{
		super.destruct();
		
		_treeBD._engine = null;

        _lastSelNode = null;
			
		   // The anonymous selection listener has no stored reference, so all listeners of each
		   // type are fetched from the tree and removed, this builder included. After this _tree
		   // is null, so methods that use it must not be called.
		   TreeSelectionListener tls[] = (TreeSelectionListener[])_tree.getListeners(treeSelectionListenerClass == null ? (treeSelectionListenerClass = classForName("javax.swing.event.TreeSelectionListener")) : treeSelectionListenerClass);

        for (int i=0; i < tls.length; i++)
			_tree.removeTreeSelectionListener(tls[i]);
 
       TreeWillExpandListener twls[] = (TreeWillExpandListener[])_tree.getListeners(treeWillExpandListenerClass == null ? (treeWillExpandListenerClass = classForName("javax.swing.event.TreeWillExpandListener")) : treeWillExpandListenerClass);

        for (int i=0; i < twls.length; i++)
			_tree.removeTreeWillExpandListener(twls[i]);

        _tree 			 		= null;
        _treePanel				= null; 
        _treePos				= null;
	}
	
    /**
     * Class objects cached lazily by classForName the first time nodeSelected and destruct need
     * them.
     */
    static Class jDialogClass;
    static Class treeSelectionListenerClass;
    static Class treeWillExpandListenerClass;

    static Class classForName(String className)
    {
		try
		{
			try
			{
				return Class.forName(className);
			}
			catch(ClassNotFoundException e)
			{
				// A missing class becomes a NoClassDefFoundError. initCause returns a plain
				// Throwable, hence the outer catch and rethrow.
				throw new NoClassDefFoundError().initCause(e);
			}
		}
		catch(Throwable x)
		{
			throw rethrow(x);
	    }
    }

    // Rethrows any throwable without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
		// The cast to T is erased, so the throwable leaves unchanged without a throws declaration;
		// the RuntimeException return type only lets callers write throw rethrow(x).
		throw (T) thrown;
    }
}
