package com.cisco.nm.uid.base.topo;

import java.util.Vector;

/**
 * Base Descriptor of a Graph.
 * 
 */
public class GraphBD {
	
	/**
	 * Graph Base Descriptor object is associated with its presentation engine.
	 */
	public EngineIf _engine;
	
	/**
	 * Collection of nodes in the graph.
	 */
	private Vector _nodes = new Vector();
	
	/**
	 * Collection of links in the graph.
	 */
	private Vector _links = new Vector();
	
	/**
	 * Collection of drag & drop nodes.
	 */
	private Vector _dragNDropNodes = new Vector();
	
	/**
	 * Specifies whether silent mode is on or off.
	 */
	private boolean _silent;
	
	/**
	 * Collection of drag & drop listeners.
	 */
	private Vector _dragNDropListeners = new Vector();

	/**
	 * Collection of link creation listeners.
	 */
	private Vector _creationListeners = new Vector();
	
	/**
	 * Specifies whether graph is moveable or not.
	 */
	private boolean _movable;
	
	/**
	 * Specifies whether graph is resizable or not.
	 */
	private boolean _resizable;
	
	/**
	 * Specifies graph layout type.
	 */
	private int _layoutType;

	/**
	 * Specifies graph tool types.
	 */
	private int[] _toolTypes = null;
	
	/**
	 * Graph Width.
	 */
	private int _width;

	/**
	 * Graph height.
	 */
	private int _height;
	
	/**
	 * Tooltip for interactive tool button
	 */
	private String _interactiveToolTip;
	
	/**
	 * Tooltip for movement tool button
	 */
	private String _movementToolTip;
	
	/**
	 * Tooltip for toggle movement tool button
	 */
	private String _toggleToolTip;

	/**
	 * Specifies whether the selection of link is allowed or not.
	 */
	private boolean _linkSelFlag = true;
	
	/**
	 * Default node descriptor.
	 */
	private NodeBD _defaultNode = null;
	
	/**
	 * Array of nodes included in tabular layout.
	 */
	private NodeBD[] _tableData;
	
	/**
	 * Array of parent nodes of the children nodes in tabular layout.
	 */
	private NodeBD[] _parentNodes;

	/**
	 * Tooltip of the links that need to be selected when SHOW Links action is invoked.
	 */
	public String _selLinkToolTip;
	
	/**
	 * Selected Link Descriptor object that indicates templates for which the 
	 * selection is carried out.
	 */
	public LinkBD _selLink;
	
	/**
	 * Specifies whether the tool bar is shown.
	 */
	public boolean _toolBarShown = true;

	/**
	 * Array of upper nodes included in mixed tabular layout.
	 */
	public NodeBD[] _upperNodes;
	
	/**
	 * Array of lower nodes included in mixed tabular layout.
	 */
	public NodeBD[] _lowerNodes;
	
	/**
	 * Number of nodes in a row.
	 */
	public int _nodesInRow = 0;
	
	/**
	 * Layout type for tabular nodes in mixed tabular layout.
	 * It can be either compact or loose.
	 */
	public int _tabLayoutType = 0;
	
	/**
	 * Compact layout.
	 */
	public final static int COMPACT = 1;
	
	/**
	 * Loose layout.
	 */
	public final static int LOOSE = 2;
	
	/**
	 * Horizontal layout.
	 */
	public final static int HORIZONTAL = 1;
	
	/**
	 * Vertical layout.
	 */
	public final static int VERTICAL = 2;
	
	/**
	 * Layout type for upper nodes in mixed tabular layout.
	 * It can be either horizontal or vertical.
	 */
	public int _upperNodesLayout = VERTICAL;
	
	
	/**
	 * Layout type for lower nodes in mixed tabular layout.
	 * It can be either horizontal or vertical.
	 */
	public int _lowerNodesLayout = VERTICAL;
	
	/**
	 * Default number of nodes in a row when that number is not specified.
	 */
	public static final int DEFAULT_NODES_IN_ROW = 10;

	/**
	 * Circular layout flag.
	 */
	public static final int LAYOUT_CIRCULAR = 1;
	
	/**
	 * Routing layout flag.
	 */
	public static final int LAYOUT_ROUTING = 2;

	/**
	 * Tabular Hierarchical layout flag.
	 */
	public static final int LAYOUT_TABULAR_HIERARCHICAL = 3;
	
	/**
	 * Spring layout flag.
	 */
	public static final int LAYOUT_SPRING = 4;
	
	/**
	 * Movement tool flag.
	 */
	public static final int MOVEMENT_TOOL = 1;
	
	/**
	 * Interaction tool flag.
	 */
	public static final int INTERACTIVE_TOOL = 2;
	
	/**
	 * Zoom out tool flag.
	 */
	public static final int ZOOM_OUT_TOOL = 3;
	
	/**
	 * Zoom in tool flag.
	 */
	public static final int ZOOM_IN_TOOL = 4;
	
	/**
	 * Print tool flag.
	 */
	public static final int PRINT_TOOL = 5;
	
	/**
	 * Layout tool flag.
	 */
	public static final int LAYOUT_TOOL = 6;
	
	/**
	 * Associates graph interface with its engine. 
	 */
	public void setEngine(EngineIf eif) 
	{
		_engine = eif;
	}
	
	/**
	 * Sets default node descriptor.
	 */
	public void setDefault(NodeBD defaultNode)
	{
		_defaultNode = defaultNode;
	}
	
	/**
	 * Returns default node descriptor.
	 */
	public NodeBD getDefault()
	{
		return _defaultNode;
	}
	
	/**
	 * Sets the tooltip for the interactive tool button.
	 */
	public void setInteractiveToolTip(String toolTip)
	{
		_interactiveToolTip = toolTip;
	}
	
	/**
	 * Returns interactive toolTip.
	 */
	public String getInteractiveToolTip()
	{
		return _interactiveToolTip;
	}

	/**
	 * Sets the tooltip for the movement tool button.
	 */
	public void setMovementToolTip(String toolTip)
	{
		_movementToolTip = toolTip;
	}
	
	/**
	 * Returns movement toolTip.
	 */
	public String getMovementToolTip()
	{
		return _movementToolTip;
	}

	/**
	 * Sets the tooltip for the toggle movement tool button.
	 */
	public void setToogleMovementToolTip(String toolTip)
	{
		_toggleToolTip = toolTip;
	}
	
	/**
	 * Returns toggle movement tooltip.
	 */
	public String getToggleMovementToolTip()
	{
		return _toggleToolTip;
	}

	/**
	 * Returns link selection flag value. 
	 */
	public boolean isLinkSelectionAllowed() 
	{
		return _linkSelFlag;
	}

	/**
	 * Sets link selection flag value. By default it should be true.
	 */
	public void setLinkSelection(boolean flag) 
	{
		_linkSelFlag = flag;
	}
	
	/**
	 * Adds node descriptor to the graph.
	 */
	public void add(NodeBD node) 
	{
		// With or without an engine, the node ends up in _nodes and bound to this graph.
		if(_engine == null)         
		{
			_nodes.addElement(node);
			node.setGraph(this);
		}
		else 
		{
			// The engine is told first, so if it throws, the node is not stored and keeps its old
			// graph.
			_engine.addNode(node);
			_nodes.addElement(node);
			node.setGraph(this);
		}
	}
	
	/**
	 * Adds node descriptor to the graph and notifies the drag & drop listeners.
	 */
	public void addNode(NodeBD node) 
	{
		// Unlike add, this never calls the engine. It stores the node and then notifies every drag
		// & drop listener.
		_nodes.addElement(node);
		node.setGraph(this);
		// Listeners are called on a snapshot array, so a listener added during a callback is not
		// called for this node.
		DragNDropListener[] listeners = getDragNDropListeners();
		for (int i = 0; i < listeners.length; i++)
		{
			listeners[i].nodeDropped(node);
		}
	}

	/**
	 * Adds drag & drop node.
	 */
	public void addDragNDropNode(NodeBD node) 
	{
		_dragNDropNodes.addElement(node);
	}
	
	/**
	 * Removes drag & drop node.
	 */
	public void removeDragNDropNode(NodeBD node) 
	{
		_dragNDropNodes.removeElement(node);
	}	
	
	/**
	 * Removes node descriptor from the graph.
	 */
	public void removeNode(NodeBD node) 
	{
		if(_engine == null)
			_nodes.removeElement(node);
		else 
		{
			// Engine first, then the descriptor list. A node not in _nodes is ignored by
			// removeElement.
			_engine.removeNode(node);
			_nodes.removeElement(node);
		}
	}
	
	/**
	 * Adds link descriptor to the graph.
	 */
	public void addLink(LinkBD link) 
	{
		if(_engine == null)
			_links.addElement(link);
		else 
		{
			_engine.addLink(link);
			_links.addElement(link);
		}
	}

	/**
	 * Removes all links from the graph.
	 */
	public void removeAllLinks() 
	{
		if(_engine == null)
		{
			if (_links != null)
				_links.removeAllElements();
		}
		else 
		{
			if (_links != null)
			{
				// Each link is handed to the engine before the vector is cleared, so the engine
				// sees every descriptor it had.
				int size = _links.size();
				for(int i = 0; i < size; i++) 
					_engine.removeLink((LinkBD)_links.elementAt(i));
				_links.removeAllElements();
			}
		}
	}
	
	/**
	 * Removes link descriptor from the graph.
	 */
	public void removeLink(LinkBD link) 
	{
		if(_engine == null)
			_links.removeElement(link);
		else 
		{
			_engine.removeLink(link);
			_links.removeElement(link);
		}
	}
	
	/**
	 * Sets silent mode for the graph.
	 */
	public void setSilent(boolean value) 
	{
		// The flag is always stored so isSilent reflects it even before an engine is attached.
		if(_engine == null)
			_silent = value;
		else 
		{
			_silent = value;
			_engine.setSilent(value);
		}
	}
	
	/**
	 * Returns value as true if graph is in silent mode.
	 */
	public boolean isSilent() 
	{
		return _silent;
	}
	
	/**
	 * Returns array of node descriptor objects present in graph.
	 */
	public NodeBD[] getNodes() 
	{
		// _nodes is only null after destruct; before that an empty graph yields an empty array,
		// not null.
		if (_nodes == null)
			return null;
		// Returns a copy. Changes to the array do not touch the graph's node list.
		NodeBD[] retVal = new NodeBD[_nodes.size()];
		_nodes.copyInto(retVal);
		return retVal;
	}

	/**
	 * Returns array of drag & drop node descriptor objects.
	 */
	public NodeBD[] getDragNDropNodes() 
	{
		if (_dragNDropNodes == null)
			return null;
		NodeBD[] retVal = new NodeBD[_dragNDropNodes.size()];
		_dragNDropNodes.copyInto(retVal);
		return retVal;
	}

	/**
	 * Returns true if a node having the same label as the specified node is present.
	 */
	public boolean isNodePresent(NodeBD node) 
	{
		// Presence is by label (see getNode), not by object identity.
		String label = node.getLabel();
		
		if(getNode(label)!= null)
			return true;
		return false;
	}

	/**
	 * Returns true if a link between the same nodes with the same tooltip is present.
	 */
	public boolean isLinkPresent(LinkBD link)
	{
		NodeBD firstNode = link.getFirstNode();
		NodeBD secondNode = link.getSecondNode();
		
		// getLinks already matches links in both directions between the two nodes, and returns
		// null only for a null endpoint.
		LinkBD[] links = getLinks(firstNode,secondNode);
		
		if(links == null) return false;

		LinkBD linkInfo = null;
		for(int i = 0; i<links.length; i++)
		{
			linkInfo = links[i];
			if(linkInfo != null)
				if(areToolTipsSame(link.getToolTip(), linkInfo.getToolTip()) == true)
					return true;
		}

		links = getLinks(secondNode,firstNode);
		for(int i = 0; i<links.length; i++)
		{
			linkInfo = links[i];
			if(linkInfo != null)
				if(areToolTipsSame(link.getToolTip(), linkInfo.getToolTip()) == true)
					return true;			
		}
		return false;
	}

	/**
	 * Returns a value indicating whether both link descriptor tooltips are equal or not.
	 */
	public boolean areToolTipsSame(String toolTip1, String toolTip2)
	{
		// Null-tolerant equality: null equals only null, e.g. (null, null) is true, (null, "a") is
		// false.
		if((toolTip1 == null) && (toolTip2 != null))
			return false;
		if((toolTip1 != null) && (toolTip2 == null))
			return false;
		if((toolTip1 == null) && (toolTip2 == null))
			return true;
		if(toolTip1.equals(toolTip2))
			return true;
		return false;
	}

	/**
	 * Returns array of link descriptor objects positioned between input first and second 
	 * node object arguments i.e. the same link that exist between two nodes.
	 */
	public LinkBD[] getLinks(NodeBD node1, NodeBD node2) 
	{
		// Null, rather than an empty array, signals a missing endpoint.
		if (node1 == null || node2 == null)
			return null;

		Vector commonLinks = new Vector();
		LinkBD[] links = getLinks();

		if (links == null)
			return null;
		for (int i = 0; i < links.length; i++)
		{				
			NodeBD firstNode = links[i].getFirstNode();
			NodeBD secondNode = links[i].getSecondNode();
		
			// Direction is ignored. A link A->B and a link B->A both count for (A, B) and for (B,
			// A).
			if (node1.equals(firstNode) && node2.equals(secondNode) ||
			    node2.equals(firstNode) && node1.equals(secondNode))
			{    				
				commonLinks.addElement(links[i]);
			}
		}
			
		// An empty array means the nodes exist but share no link.
		LinkBD[] retVal = new LinkBD[commonLinks.size()];
		commonLinks.copyInto(retVal);
	
		return retVal;		
	}
	
	/**
	 * Returns array of link descriptor objects connected to the input node object argument.
	 */	
	public LinkBD[] getNeighborLinks(NodeBD node) 
	{
		Vector neighborLinks = new Vector();
		LinkBD[] links = getLinks();
		
		LinkBD linkBD = null;
		NodeBD firstNode = null;
		NodeBD secondNode = null;
		for (int i = 0; i < links.length; i++)
		{				
			
			firstNode = links[i].getFirstNode();
			secondNode = links[i].getSecondNode();
		
			// A link counts if the node is at either end. A link from the node to itself is added
			// once.
			if (node.equals(firstNode) || node.equals(secondNode))
			{
				neighborLinks.addElement(links[i]);
			}
		}
			
		LinkBD[] retVal = new LinkBD[neighborLinks.size()];
		neighborLinks.copyInto(retVal);
		return retVal;		
	}
	
	/**
	 * Returns array of node descriptor objects connected to the input node object argument.
	 */	
	public NodeBD[] getNeighborNodes(NodeBD node) 
	{
		Vector neighborList = new Vector();
		LinkBD[] links = getLinks();
		
		LinkBD linkBD = null;
		NodeBD firstNode = null;
		NodeBD secondNode = null;
		for (int i = 0; i < links.length; i++)
		{				
			
			firstNode = links[i].getFirstNode();
			secondNode = links[i].getSecondNode();
		
			// Both checks run, so a link from the node to itself adds the node twice. A node
			// joined by several links appears once per link.
			if (node.equals(firstNode))
			{
				neighborList.addElement(secondNode);
			}

			if (node.equals(secondNode))
			{
				neighborList.addElement(firstNode);
			}
		}
			
		NodeBD[] retVal = new NodeBD[neighborList.size()];
		neighborList.copyInto(retVal);		
		
		return retVal;		
	}	
	
	/**
	 * Returns array of link creation listener objects.
	 */
	public LinkCreationListener[] getLinkCreationListeners() 
	{
		// Snapshot copy, so callers can iterate while listeners are added.
		LinkCreationListener[] retVal = new LinkCreationListener[_creationListeners.size()];
		_creationListeners.copyInto(retVal);
		return retVal;
	}
	
	/**
	 * Returns array of drag & drop listener objects.
	 */
	public DragNDropListener[] getDragNDropListeners() 
	{
		DragNDropListener[] retVal = new DragNDropListener[_dragNDropListeners.size()];
		_dragNDropListeners.copyInto(retVal);
		return retVal;
	}	
	
	/**
	 * Adds link creation listener to the graph.
	 */
	public void addLinkCreationListener(LinkCreationListener linkListener) 
	{
		_creationListeners.addElement(linkListener);
	}
	
	/**
	 * Adds drag & drop listener to the graph.
	 */
	public void addDragNDropListener(DragNDropListener dragNDropListener) 
	{
		_dragNDropListeners.addElement(dragNDropListener);
	}
	
	/**
	 * Returns array of link descriptor objects present in graph.
	 */
	public LinkBD[] getLinks() 
	{
		if (_links == null)
			return null;
		LinkBD[] retVal = new LinkBD[_links.size()];
		_links.copyInto(retVal);
		return retVal;
	}
	
	/**
	 * Sets graph's movability. TRUE means graph is moveable, by default it is false.
	 */
	public void setMovable(boolean flag) 
	{
		_movable = flag;
	}
	
	/**
	 * Returns graph's movability i.e. whether it is moveable or not.
	 */
	public boolean isMovable() 
	{
		return _movable;
	}
	
	/**
	 * Sets graph's resizability.
	 */
	public void setResizable(boolean flag) 
	{
		_resizable = flag;
	}
	
	/**
	 * Returns graph's resizability.
	 */
	public boolean isResizable() 
	{
		return _resizable;
	}
	
	/**
	 * Sets graph's layout type.
	 */
	public void setLayoutType(int i) 
	{
		// With an engine attached the type goes only to the engine, and getLayoutType keeps
		// returning the last value set without one.
		if(_engine == null)
			_layoutType = i;
		else 
			_engine.setLayoutType(i);
	}

	/**
	 * Returns graph's layout type.
	 */
	public int getLayoutType() 
	{
		return _layoutType;
	}

	/**
	 * Returns a node descriptor corresponding to the input label.
	 */
	public NodeBD getNode(String label) 
	{
		NodeBD[] nodes = getNodes();
		// Every node must have a non-null label. Only the stored label is trimmed: " R1 " matches
		// "R1", but "R1" does not match " R1". The first match wins.
		for(int i=0;i<nodes.length;i++)
		{
			if(nodes[i].getLabel().trim().equals(label))
				return nodes[i];
		}
		return null;
	}

	/**
	 * Returns a link descriptor corresponding to the input label.
	 */
	public LinkBD getLink(String label) 
	{
		LinkBD[] links = getLinks();
		for(int i=0;i<links.length;i++)
		{
			// Links without a label are skipped. Matching follows the same trimming rule as
			// getNode.
			if( (links[i].getLabel()!= null) && links[i].getLabel().trim().equals(label))
				return links[i];
		}
		return null;
	}

	/**
	 * Sets graph's display area.
	 */
	public void setSize(int width, int height) 
	{
		_width = width;
		_height = height;
	}

	
	/**
	 * Returns graph width.
	 */
	public int getWidth() 
	{
		return _width;
	}

	/**
	 * Returns graph height.
	 */
	public int getHeight() 
	{
		return _height;
	}

	/**
	 * Sets graph height.
	 */
	public void setHeight(int height) 
	{
		_height = height;
	}
	
	/**
	 * Sets the graph tool.
	 */
	public void setGraphTools(int[] graphTools) 
	{
		_toolTypes = graphTools;
	}

	/**
	 * Returns graph tool.
	 */
	public int[] getGraphTools() 
	{
		return _toolTypes;
	}

	/**
	 * Selects or shows links with specified toolTip.
	 */
	public void selectLinks(String toolTip) 
	{
		// The tooltip is recorded even when no engine is attached.
		_selLinkToolTip = toolTip;
		
		if(_engine != null)
			_engine.selectLinks(toolTip);
	}

	/**
	 * Returns value as true if any link satisfies the comparison with the pattern.
	 */
	private boolean isLinkPresentBasedOnComparison(LinkBD linkPattern)
	{
		boolean flag = false;
		LinkBD[] links = getLinks();
		for(int i =0; i<links.length;i++)
		{
			// The first matching link ends the search. A graph with no links gives false.
			if( links[i].satisfiesComparison(linkPattern) == true)
			{
				return true;
			}
		}
		return flag;
	}	
	
	/**
	 * Selects or shows the link owning to the input linkPattern.
	 */
	public boolean selectLinkByComparison(LinkBD linkPattern) 
	{
		// The pattern is stored even when it is null or matches nothing.
		_selLink = linkPattern;

		if(linkPattern != null)
		{
			// No engine call is made unless at least one stored link matches.
			if(isLinkPresentBasedOnComparison(linkPattern)== false)
				return false;
		
			if(_engine != null)
				return _engine.selectLink(linkPattern);	
			else
				return true;
		}
		return false;
	}
	
	/**
	 * Selects or shows the link owning to the input linkPattern.
	 */
	public boolean selectLink(LinkBD linkPattern) 
	{
		_selLink = linkPattern;

		if(linkPattern != null)
		{
			// Presence here means same end nodes in either direction and an equal tooltip, as
			// isLinkPresent checks.
			if(isLinkPresent(linkPattern)== false)
				return false;
		
			if(_engine != null)
				return _engine.selectLink(linkPattern);	
			else
				return true;
		}
		return false;
	}	
	
	/**
	 * Highlights specified nodes.
	 */
	public void highlightNodes(NodeBD[] nodes) 
	{		
		if(_engine != null)
			_engine.highlightNodes(nodes);	
	}	
	
	/**
	 * Hides tool bar.
	 */
	public void hideToolBar() 
	{
		_toolBarShown = false;
		if(_engine != null)
			_engine.hideToolBar();	
	}
	
	/**
	 * Shows tool bar.
	 */
	public void showToolBar() 
	{
		_toolBarShown = true;
		if(_engine != null)
			_engine.showToolBar();		
	}

	/**
	 * Updates tool bar.
	 */
	public void updateToolBar() 
	{
		if(_engine != null)
			_engine.updateToolBar();		
	}
	
	/**
	 * Returns array of node descriptor objects included in tabular layout. 
	 */
	public NodeBD[] getTableData()
	{
		return _tableData;
	}

	/**
	 * Adds nodes in tabular form from which the relationships of links are derived.
	 */
	public void performTableWithHierarchical(NodeBD[] tableData,NodeBD parent, NodeBD[] upperNodes, NodeBD[] lowerNodes)
	{
		_tableData = tableData;
		// A single parent is wrapped in a one-element array so getParentNodes always returns an
		// array after this call.
		_parentNodes = new NodeBD[1];
		_parentNodes[0] = parent;
		_upperNodes = upperNodes;
		_lowerNodes = lowerNodes;
		// Defaults: 10 nodes per row (DEFAULT_NODES_IN_ROW) and COMPACT tabular layout. Upper and
		// lower layouts keep their current values.
		_nodesInRow = DEFAULT_NODES_IN_ROW;
		_tabLayoutType = COMPACT;
	}
	
	/**
	 * Adds nodes in tabular form from which the relationships of links are derived.
	 */
	public void performTableWithHierarchical(NodeBD[] tableData,NodeBD parent, NodeBD[] upperNodes, NodeBD[] lowerNodes, int tabLayoutType)
	{
		_tableData = tableData;
		_parentNodes = new NodeBD[1];
		_parentNodes[0] = parent;
		_upperNodes = upperNodes;
		_lowerNodes = lowerNodes;
		// Same as the four-argument form, but the tabular layout type comes from the caller
		// (COMPACT or LOOSE).
		_nodesInRow = DEFAULT_NODES_IN_ROW;
		_tabLayoutType = tabLayoutType;
	}
	
	/**
	 * Adds nodes in tabular form from which the relationships of links are derived.
	 */
	public void performTableWithHierarchical(TabLayoutProps props)
	{
		if(props._parentNodes == null || props._parentNodes.length == 0)
			throw new IllegalArgumentException("Zero nodes are specified for the parent node array");

		_tableData = props._tableData;
		_parentNodes =  new NodeBD[props._parentNodes.length];
		
		// Parents are copied into a new array, so later edits to the props array do not change
		// this graph. The other arrays are shared by reference.
		for(int i=0;i<props._parentNodes.length;i++) 
			_parentNodes[i] = props._parentNodes[i];

		_upperNodes = props._upperNodes;
		_upperNodesLayout = props._upperNodesLayout;
		_lowerNodes = props._lowerNodes;
		_lowerNodesLayout = props._lowerNodesLayout;
		_nodesInRow = props._nodesInRow;
		_tabLayoutType = props._tabLayoutType;
	}
	
	/**
	 * Adds nodes in tabular form from which the relationships of links are derived.
	 */
	public void performTableWithHierarchical(NodeBD[] tableData,NodeBD parent, int nodesInRow)
	{
		_tableData = tableData;
		_parentNodes = new NodeBD[1];
		_parentNodes[0] = parent;
		// Upper and lower nodes are cleared, so any earlier mixed tabular setting is dropped.
		_upperNodes = null;
		_lowerNodes = null;
		_nodesInRow = nodesInRow;
		_tabLayoutType = COMPACT;
	}

	/**
	 * Adds nodes in tabular form from which the relationships of links are derived.
	 */
	public void performTableWithHierarchical(NodeBD[] tableData,NodeBD[] parentNodes, int nodesInRow)
	{
		_tableData = tableData;
		_parentNodes = (parentNodes == null) ? null : new NodeBD[parentNodes.length];
		
		if(parentNodes != null)
			for(int i=0;i<parentNodes.length;i++) _parentNodes[i] = parentNodes[i];
		_upperNodes = null;
		_lowerNodes = null;
		// Unlike the single-parent form, this leaves _tabLayoutType at its previous value.
		_nodesInRow = nodesInRow;
	}

	/**
	 * Returns array of parent node objects present in the tabular layout.
	 */
	public NodeBD[] getParentNodes()
	{
		return _parentNodes;
	}
	
	/**
	 * Sets popup menu for the node.
	 */
	public void setPopupMenu(NodeBD nodeBD) 
	{
		if(_engine != null)
			_engine.setPopupMenu(nodeBD);		
	}
	
	/**
	 * Revalidate the graph scroll bars based on new node & link settings.
	 */
	public void revalidateScrollBars()
	{
		if(_engine != null)
			_engine.revalidateScrollBars();				
	}
	
	/**
	 * Method for deleting this and its sub-objects by setting them to null.
	 */
	public void destruct()
	{
		// Nodes, links and drag & drop nodes are read through their getters before the vectors are
		// nulled below. Afterwards those getters return null.
		NodeBD[] nodes = getNodes();
		if (nodes != null)
		{
			for(int i = 0; i < nodes.length; i++)
			{
				nodes[i].destruct();
				nodes[i] = null;
			}
		}
		LinkBD[] links = getLinks();
		if (links != null)
		{
			for(int i = 0; i < links.length; i++)
			{
				links[i].destruct();
				links[i] = null;
			}
		}
		// From here on the graph holds no engine, so engine-forwarding methods only update local
		// fields.
		_engine = null;
		_nodes = null;
		_links = null;
		_creationListeners = null;
		_defaultNode = null;
		if(_tableData != null)
		{
			for(int i = 0; i < _tableData.length; i++)
			{
				// Every element of the layout arrays must be non-null here, since each one is
				// destructed. A node placed both in the graph and in a layout array gets destruct
				// called more than once.
				_tableData[i].destruct();
				_tableData[i] = null;
			}
		}
		_tableData = null;
		if(_parentNodes != null)
		{
			for(int i = 0; i < _parentNodes.length; i++)
			{
				_parentNodes[i].destruct();
				_parentNodes[i] = null;
			}
		}
		_parentNodes = null;
		_selLink = null;
		if(_upperNodes != null)
		{
			for(int i = 0; i < _upperNodes.length; i++)
			{
				_upperNodes[i].destruct();
				_upperNodes[i] = null;
			}
		}
		_upperNodes = null;
		if(_lowerNodes != null)
		{
			for(int i = 0; i < _lowerNodes.length; i++)
			{
				_lowerNodes[i].destruct();
				_lowerNodes[i] = null;
			}
		}
		_lowerNodes = null;
		NodeBD[] dragNDropNodes = getDragNDropNodes();
		if (dragNDropNodes != null)
		{
			for(int i = 0; i < dragNDropNodes.length; i++)
			{
				dragNDropNodes[i].destruct();
				dragNDropNodes[i] = null;
			}
		}
		_dragNDropNodes = null;
		_dragNDropListeners = null;
	}
}
