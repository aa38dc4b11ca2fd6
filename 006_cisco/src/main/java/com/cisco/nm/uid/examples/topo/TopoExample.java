/*
 * Opens a Swing window holding a topology graph of three device nodes joined by two links, built
 * on a GraphBD model and turned into a panel by JLGraphEngine. The class is also the listener for
 * that graph: every selection and link-creation callback prints to stdout, and canCreateLink
 * builds and adds the new link itself. linkSelected highlights the nodes that createGraph stored
 * in _node1 and _node2, so it relies on createGraph having run. createSpiderGraph is a second
 * builder that reassigns _graph with one parent and 256 children but leaves the stored node pair
 * as it was.
 */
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

public class TopoExample implements 
                                    SelectionListener,
                                    LinkCreationListener
{

    /**
     * Model being built; each create method replaces it, and linkSelected highlights nodes on
     * whichever graph was built last.
     */
    GraphBD _graph;
    /**
     * The first two nodes from createGraph, kept so linkSelected can highlight them; only
     * createGraph sets them.
     */
    NodeBD  _node1;
    NodeBD  _node2;
    JSplitPane pane=null;
	/**
	 * Number of child nodes createSpiderGraph links to its single parent.
	 */
	public static final int NO_OF_NODES=256;
    
    /**
     * pack runs after setSize, so the frame ends up at its content's preferred size rather than
     * 500 by 600.
     */
    public TopoExample() 
    {
        
       JFrame frame = new JFrame();
	
       frame.getContentPane().add(createGraph());

        frame.setSize(500, 600);
        frame.pack();
        frame.show();
    }
    
    //Interface for LinkCreationListener
    public boolean canCreateLink(NodeBD Node1, NodeBD Node2)
    {
        //stub for Link Creation Called.
        System.out.println("Link created called--->");
        System.out.println("Node 1 of created link is --->"+Node1.getLabel());
        System.out.println("Node 2 of created link is --->"+Node2.getLabel());
        System.out.println("Hook up Data model API here. --->");
        
        
      
        // The listener makes the link itself: it joins the two nodes, subscribes to the link's
        // selection and adds it to the first node's graph before returning true.
        LinkBD link = new LinkBD(Node1,Node2);
        link.addSelectionListener(this);
        link.setColor(Color.black);
        link.setToolTip("My new Link");
        Node1.getGraph().addLink(link);

        // The string passed matches the tooltip set on the node1–node3 link in createGraph.
        Node1.getGraph().selectLinks("10");
        
        return true;
    }
    
    //Interface for SelectionListener
    public void nodeDoubleClicked(NodeBD node)
    {
        //stub for Node double clicked.
        System.out.println("Node double clicked is --->"+node.getLabel());
        System.out.println("Hook up Data model API here. --->");
    }
    
    public void linkSelected(LinkBD link)
    {
	    //stub for Link selected.
        System.out.println("Link selected called--->");
        System.out.println("Node 1 of selected link is --->"+link.getFirstNode().getLabel());
        System.out.println("Node 2 of selected link is --->"+link.getSecondNode().getLabel());
        System.out.println("Hook up Data model API here. --->");

        // The highlighted pair is always _node1 and _node2 from createGraph, not the two ends of
        // the link that was selected.
        NodeBD nodeList[];
        nodeList = new NodeBD[2];
        nodeList[0] = _node1;
        nodeList[1] = _node2;

         if ( nodeList != null ) {
            _graph.highlightNodes(nodeList);
        }
    }
    
    public void nodeSelected(NodeBD node)
    {
	    //stub for Node selected
        System.out.println("Node selected is --->"+node.getLabel());
        System.out.println("Class Name is " + getClass().getName());
        System.out.println("Hook up Data model API here. --->");
    }
    

    
    /**
     * Builds the sample graph on a fresh GraphBD and returns the engine's panel; the three nodes
     * and two links register this object for selection, and the graph registers it for link
     * creation.
     */
    public JPanel createGraph() 
    {
        _graph = new GraphBD();
        _graph.setSize(500,300);
        _graph.addLinkCreationListener(this);
        _graph.setMovable(true);
        _graph.setResizable(false);
        
        NodeBD node1 = new NodeBD("MSFC:Slot1");
        node1.addSelectionListener(this);
        node1.setImage(GraphUtil.loadImageFromFile("/com/cisco/nm/uid/examples/topo/images/Router.gif"));
        // Centres at (50,150), (250,180) and (450,150) spread the nodes across the 500-wide graph.
        node1.setCenter(50, 150);
        _graph.add(node1);
        
        NodeBD node2 = new NodeBD("FWSM:Slot5");
        node2.addSelectionListener(this);
        node2.setImage(GraphUtil.loadImageFromFile("/com/cisco/nm/uid/examples/topo/images/Firewall.gif"));
        node2.setCenter(250, 180);
        _node1 = node1;
        _node2 = node2;
        // Popup for node2 only: two items whose i$action overrides just print a message, stored by
        // assigning the array straight to the menu's _items field.
        MenuBD nodePop = new MenuBD();
        ActionMenuItemBD amb[] = new ActionMenuItemBD[2];

        ActionMenuItemBD vlanMenu = new ActionMenuItemBD()
                                   {
                                    public void i$action()
                                    {
                                        System.out.println("Assign VLAN handler called.");
                                    }
                                   };
        vlanMenu.setAlias("Assign VLAN's");

        ActionMenuItemBD pdmMenu = new ActionMenuItemBD()
                                    {
                                    public void i$action()
                                    {
                                        System.out.println("Launch PDM handler called.");
                                    }
                                   };
        pdmMenu.setAlias("Launch PDM");
        amb[0] = vlanMenu;
        amb[1] = pdmMenu;
        nodePop._items = amb;

        node2.setPopUpMenu(nodePop);
        _graph.add(node2);
        
        NodeBD node3 = new NodeBD("CSM:Slot7");
        node3.addSelectionListener(this);
        node3.setImage(GraphUtil.loadImageFromFile("/com/cisco/nm/uid/examples/topo/images/CSM.gif"));
        node3.setCenter(450, 150);
        _graph.add(node3);
        
        // Edit and Delete items, used only by the node1–node2 link.
        MenuBD linkPop = new MenuBD();
        ActionMenuItemBD linkAmb[] = new ActionMenuItemBD[2];
        
        ActionMenuItemBD editMenu = new ActionMenuItemBD()
                                   {
                                        public void i$action()
                                        {
                                            System.out.println("Edit handler of link called.");
                                        }
                                   };
        editMenu.setAlias("Edit...");
        
        ActionMenuItemBD deleteMenu = new ActionMenuItemBD()
                                    {
                                        public void i$action()
                                        {
                                           System.out.println("Delete Handler of link called.");
                                        }
                                   };
        deleteMenu.setAlias("Delete...");
        
        linkAmb[0] = editMenu;
        linkAmb[1] = deleteMenu;
        linkPop._items = linkAmb;
        
        
        // This link carries the edit/delete popup; the later node1–node3 link gets none.
        LinkBD link = new LinkBD(node1,node2);
        link.addSelectionListener(this);
        link.setColor(Color.black);
        link.setToolTip("100,200");
        link.setPopUpMenu(linkPop);
        _graph.addLink(link);
        
        
        link = new LinkBD(node1,node3);
        link.addSelectionListener(this);
        link.setColor(Color.black);
        link.setToolTip("10");
        _graph.addLink(link);

        // graph tool type ids
        int [] toolTypes = { 4, 3, 5, 6, 1, 2 };
        _graph.setGraphTools(toolTypes);
        
        // createSpiderGraph passes the same tool list but layout type 3.
        _graph.setLayoutType(2);
        
        
        // Template node with an empty label and the CSM image, registered for drag and drop
        // instead of being added as a graph node; it has no selection listener.
        NodeBD csmDragNode = new NodeBD("");
        csmDragNode.setImage(GraphUtil.loadImageFromFile("/com/cisco/nm/uid/examples/topo/images/CSM.gif"));
        _graph.addDragNDropNode(csmDragNode);
        
        // The engine wraps the finished model; its createGraph result is the panel the constructor
        // puts in the frame.
        JLGraphEngine _engine = new JLGraphEngine(_graph);
        
        
        
        return _engine.createGraph();
        
        
    }
    
    /**
     * Not called from the constructor or main: links one parent to NO_OF_NODES children, all
     * sharing the label "FWSM:Slot5" and the centre (250,180), then applies the hierarchical table
     * call.
     */
    public JPanel createSpiderGraph()
    {
        _graph = new GraphBD();
        _graph.setSize(500,300);
        _graph.addLinkCreationListener(this);
        _graph.setMovable(true);
        _graph.setResizable(false);

         NodeBD parent = new NodeBD("MSFC:Slot1");
         parent.addSelectionListener(this);
         parent.setImage(GraphUtil.loadImageFromFile("/com/cisco/nm/uid/examples/topo/images/Router.gif"));
         parent.setCenter(50, 150);
         _graph.add(parent);

         NodeBD child[] = new NodeBD[NO_OF_NODES];
         
         for(int count=0;count<NO_OF_NODES;count++)
         {
             child[count] = new NodeBD("FWSM:Slot5");

             child[count].addSelectionListener(this);
             child[count].setImage(GraphUtil.loadImageFromFile("/com/cisco/nm/uid/examples/topo/images/Firewall.gif"));
             child[count].setCenter(250, 180);
        
             // Unlike the links in createGraph, these get no selection listener, colour, tooltip
             // or popup menu.
             LinkBD link = new LinkBD(parent,child[count]);
             _graph.addLink(link);
             _graph.add(child[count]);
         }

        // graph tool type ids
        int [] toolTypes = { 4, 3, 5, 6, 1, 2 };
        _graph.setGraphTools(toolTypes);
        _graph.setLayoutType(3);
        
        // Takes the whole child array and the parent; the last two arguments are passed as null.
        _graph.performTableWithHierarchical(child, parent,null,null);
        
        JLGraphEngine _engine = new JLGraphEngine(_graph);
        
        return _engine.createGraph();
    }

    /**
     * Constructing TopoExample runs the whole program, because the constructor builds the graph
     * and shows the window.
     */
    public static void main( String[] args )
    {
        new TopoExample();
    }

    
}
