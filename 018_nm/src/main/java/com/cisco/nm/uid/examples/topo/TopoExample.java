package com.cisco.nm.uid.examples.topo;

import com.cisco.nm.uid.base.ActionMenuItemBD;
import com.cisco.nm.uid.base.MenuBD;
import com.cisco.nm.uid.base.topo.GraphBD;
import com.cisco.nm.uid.base.topo.LinkBD;
import com.cisco.nm.uid.base.topo.LinkCreationListener;
import com.cisco.nm.uid.base.topo.NodeBD;
import com.cisco.nm.uid.base.topo.SelectionListener;
import com.cisco.nm.uid.engine.topo.GraphUtil;
import com.cisco.nm.uid.engine.topo.JLGraphEngine;

import java.awt.Color;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JSplitPane;

/**
 * This class provides an example of creating a graph on a JFrame using the UID
 * Topology Abstraction API.
 */
public class TopoExample implements SelectionListener, LinkCreationListener
{
	// The graph that we are creating on the JFrame.
	GraphBD _graph;

	// The two nodes that are used to create the example graph. We need to save off
	// the nodes because the link selection API will require these to light up the
	// nodes.
	NodeBD _node1;

	NodeBD _node2;

	JSplitPane pane = null;

	public static final int NO_OF_NODES = 256;

	public TopoExample()
	{
		// Create the JFrame and add a graph to it.
		JFrame frame = new JFrame();
		// Only createGraph is shown in the frame. createSpiderGraph builds its panel the same way
		// but is not called here.
		frame.getContentPane().add(createGraph());

		frame.setSize(500, 600);
		// pack() resizes the frame to its content's preferred size, so the 500 x 600 set above
		// does not last.
		frame.pack();
		frame.show();
	}

	/**
	 * Called when the user creates a link between two nodes. This API gives both
	 * source and destination node entities as params.
	 */
	public boolean canCreateLink(NodeBD node1, NodeBD node2)
	{
		System.out.println("Link created called--->");
		System.out.println("Node 1 of created link is --->" + node1.getLabel());
		System.out.println("Node 2 of created link is --->" + node2.getLabel());
		System.out.println("Hook up Data model API here. --->");

		// The return value should depend upon whether the data model is able to create
		// a link between the nodes or not.

		LinkBD link = new LinkBD(node1, node2);
		// The user-drawn link gets the same listener and color as the links built in createGraph,
		// so selecting it also reaches linkSelected.
		link.addSelectionListener(this);
		link.setColor(Color.black);
		link.setToolTip("My new Link");
		node1.getGraph().addLink(link);
		node1.getGraph().selectLinks("10");

		// Every request is accepted. No check is made for an existing link between the same nodes,
		// so each call adds another LinkBD.
		return true;
	}

	public void nodeDoubleClicked(NodeBD node)
	{
		System.out.println("Node double clicked is --->" + node.getLabel());
		System.out.println("Hook up Data model API here. --->");
	}

	/**
	 * This method is called whenever a link is selected.
	 * 
	 * In the body of this method, the data model is used to determine which nodes
	 * should be highlighted. For this example the two nodes used to create the
	 * links are highlighted.
	 */
	public void linkSelected(LinkBD link)
	{
		System.out.println("Link selected called--->");
		System.out.println("Node 1 of selected link is --->" + link.getFirstNode().getLabel());
		System.out.println("Node 2 of selected link is --->" + link.getSecondNode().getLabel());
		System.out.println("Hook up Data model API here. --->");

		// For this example, the two nodes that were used to create this link
		// are highlighted. ie the NodeBD objects stored in the first and second parts
		// of the link are the same objects that are on the graph and accessed from the
		// graph.
		NodeBD[] nodeList = new NodeBD[2];

		// The same two saved nodes are highlighted whichever link was selected. _node1 and _node2
		// are set only in createGraph, so after createSpiderGraph alone both entries are null.
		nodeList[0] = _node1;
		nodeList[1] = _node2;

		// Highlight the nodes.
		if (nodeList != null)
			_graph.highlightNodes(nodeList);

	}

	/**
	 * This method is called whenever a node is selected on the graph.
	 */
	public void nodeSelected(NodeBD node)
	{
		System.out.println("Node selected is --->" + node.getLabel());
		// This prints the runtime class, which is a subclass name if TopoExample is extended.
		System.out.println("Class Name is " + this.getClass().getName());

		System.out.println("Hook up Data model API here. --->");
	}

	/**
	 * Creates the example graph, adds all the required Links and Nodes, and
	 * returns the panel showing the graph.
	 */
	public JPanel createGraph()
	{
		_graph = new GraphBD();
		_graph.setSize(500, 300);

		// register for the link creation listener
		_graph.addLinkCreationListener(this);

		// set graph parameters
		_graph.setMovable(true);
		_graph.setResizable(false);

		//
		// Create a MSFC Node. Add a selection listener and an icon.
		//
		NodeBD node1 = new NodeBD("MSFC:Slot1");
		node1.addSelectionListener(this);

		node1.setImage(GraphUtil.loadImageFromFile("/com/cisco/nm/uid/examples/topo/images/Router.gif"));

		node1.setCenter(50, 150);

		// add the created node to the graph
		_graph.add(node1);

		//
		// Create a FWSM Node. Add a selection listener, an icon, and assign a pop-up
		// menu.
		//
		NodeBD node2 = new NodeBD("FWSM:Slot5");
		node2.addSelectionListener(this);

		node2.setImage(GraphUtil.loadImageFromFile("/com/cisco/nm/uid/examples/topo/images/Firewall.gif"));

		node2.setCenter(250, 180);

		// These are kept for linkSelected, which needs the node objects that are actually on the
		// graph.
		_node1 = node1;
		_node2 = node2;

		// creating the Menu for this Node
		MenuBD menu = new MenuBD();

		ActionMenuItemBD[] menuItems = new ActionMenuItemBD[2];

		// Assign VLANs
		ActionMenuItemBD vlanMenu = new ActionMenuItemBD()
		{
			public void i$action()
			{
				System.out.println("Assign VLAN handler called.");
			}
		};
		vlanMenu.setAlias("Assign VLAN's");

		// Launch PDM
		ActionMenuItemBD pdmMenu = new ActionMenuItemBD()
		{
			public void i$action()
			{
				System.out.println("Launch PDM handler called.");
			}
		};
		pdmMenu.setAlias("Launch PDM");

		menuItems[0] = vlanMenu;
		menuItems[1] = pdmMenu;

		// The menu items are assigned straight to the array field, and they stay in this order:
		// Assign VLAN first, Launch PDM second.
		menu._items = menuItems;

		node2.setPopUpMenu(menu);

		// add the created node to the graph
		_graph.add(node2);

		//
		// Create a CSM Node. Add a selection listener and an icon.
		//
		NodeBD node3 = new NodeBD("CSM:Slot7");
		node3.addSelectionListener(this);

		node3.setImage(GraphUtil.loadImageFromFile("/com/cisco/nm/uid/examples/topo/images/CSM.gif"));

		node3.setCenter(450, 150);

		// add the created node to the graph
		_graph.add(node3);

		// creating the Menu for link
		MenuBD linkMenu = new MenuBD();

		ActionMenuItemBD[] linkItems = new ActionMenuItemBD[2];

		// Edit
		ActionMenuItemBD editMenu = new ActionMenuItemBD()
		{
			public void i$action()
			{
				System.out.println("Edit handler of link called.");
			}
		};
		editMenu.setAlias("Edit...");

		// Delete
		ActionMenuItemBD deleteMenu = new ActionMenuItemBD()
		{
			public void i$action()
			{
				System.out.println("Delete Handler of link called.");
			}
		};
		deleteMenu.setAlias("Delete...");

		linkItems[0] = editMenu;
		linkItems[1] = deleteMenu;

		linkMenu._items = linkItems;

		// Create the link between MSFC and FWSM
		LinkBD link = new LinkBD(node1, node2);
		link.addSelectionListener(this);

		link.setColor(Color.black);
		link.setToolTip("100,200");
		// Only this MSFC-FWSM link gets the Edit/Delete pop-up. The MSFC-CSM link below has none.
		link.setPopUpMenu(linkMenu);

		_graph.addLink(link);

		// Create a link between MSFC and CSM
		link = new LinkBD(node1, node3);
		link.addSelectionListener(this);

		link.setColor(Color.black);
		link.setToolTip("10");

		_graph.addLink(link);

		// graph tool type ids shown on the tool bar
		int[] toolTypes = new int[] { 4, 3, 5, 6, 1, 2 };

		_graph.setGraphTools(toolTypes);

		// specify the graph layout
		_graph.setLayoutType(2);

		// node offered for drag and drop onto the graph
		NodeBD csmDragNode = new NodeBD("");
		// The drag-and-drop node carries only the CSM image and has no selection listener.
		csmDragNode.setImage(GraphUtil.loadImageFromFile("/com/cisco/nm/uid/examples/topo/images/CSM.gif"));

		_graph.addDragNDropNode(csmDragNode);
		// The engine is built once _graph has all its nodes, links, tools and layout type. Its
		// panel is what gets returned.
		JLGraphEngine _engine = new JLGraphEngine(_graph);
		return _engine.createGraph();
	}

	/**
	 * This example method shows how to plot a sample graph of one parent node
	 * linked to NO_OF_NODES child nodes, in a spider graph looking fashion.
	 */
	public JPanel createSpiderGraph()
	{
		_graph = new GraphBD();
		_graph.setSize(500, 300);

		// register for the link creation listener
		_graph.addLinkCreationListener(this);

		// set graph parameters
		_graph.setMovable(true);
		_graph.setResizable(false);

		NodeBD parent = new NodeBD("MSFC:Slot1");
		parent.addSelectionListener(this);
		parent.setImage(GraphUtil.loadImageFromFile("/com/cisco/nm/uid/examples/topo/images/Router.gif"));
		parent.setCenter(50, 150);

		_graph.add(parent);

		// All NO_OF_NODES children share one label and the same center (250, 180). The array
		// collects them for the table layout call below.
		NodeBD[] children = new NodeBD[NO_OF_NODES];

		for (int count = 0; count < NO_OF_NODES; count++)
		{
			NodeBD child = new NodeBD("FWSM:Slot5");
			children[count] = child;

			child.addSelectionListener(this);
			child.setImage(GraphUtil.loadImageFromFile("/com/cisco/nm/uid/examples/topo/images/Firewall.gif"));
			child.setCenter(250, 180);

			// The child links get no listener, color or tool tip, unlike the links in createGraph.
			LinkBD link = new LinkBD(parent, child);
			_graph.addLink(link);
			_graph.add(child);
		}

		// graph tool type ids shown on the tool bar
		int[] toolTypes = new int[] { 4, 3, 5, 6, 1, 2 };

		_graph.setGraphTools(toolTypes);

		// specify the graph layout
		_graph.setLayoutType(3);

		/** Perform the table layout */
		_graph.performTableWithHierarchical(children, parent, null, null);
		JLGraphEngine _engine = new JLGraphEngine(_graph);
		return _engine.createGraph();
	}

	public static void main(String[] args)
	{
		new TopoExample();

	}
}
