/*
 * Lays out action groups as a topology graph. createGraph makes a fixed-size GraphBD, adds each
 * group's main node and sub nodes, and places them in columns through performGroupLayout. It then
 * chains the groups' main nodes with arrowed links. addActionGrpToGraph and performGroupLayout
 * share the current group through the _mainNode and _subNode fields, so for each group they must
 * run in that order.
 */
package com.cisco.nm.dice.pkgs.features.mpc.ui.topo;

import com.cisco.nm.dice.Device;
import com.cisco.nm.uid.base.topo.DragNDropListener;
import com.cisco.nm.uid.base.topo.GraphBD;
import com.cisco.nm.uid.base.topo.LinkBD;
import com.cisco.nm.uid.base.topo.NodeBD;
import com.cisco.nm.uid.base.topo.SelectionListener;

import java.awt.Color;
import java.util.Enumeration;
import java.util.Vector;

public class InterfaceGraphBuilder {

  GraphBD _graph;
  Device _device;
  ActionGrpCollection _actColl;
  ActionGrpCollection _missingColl;
  SelectionListener _selListener;
  DragNDropListener _dragNDropListener;
  TopoMapLayout _layout;
  ActionNode _mainNode;
  Vector _subNode;
  /**
   * Holds only the result of the last addActionGrpToGraph call, so it is 1 or 0 rather than a
   * running count.
   */
  int groupCount = 0;

  public static final int GRAPH_WIDTH = 446;
  public static final int GRAPH_HEIGHT = 250;

  private static final int MARGIN = 80;
  private static final int INITIAL_X_POS = 75;
  private static final int INITIAL_Y_POS = 80;
  private static final int DEFAULT_X_INCREMENT = 130;
  private static final int Y_INCREMENT = 120;
  public static final int NODE_THRESHOLD = 1;

  public InterfaceGraphBuilder(GraphBD graph) {
    _graph = graph;
  }

  public InterfaceGraphBuilder(ActionGrpCollection actGrpColl,
    ActionGrpCollection mColl,
    SelectionListener listener, DragNDropListener dragNDropListener) {
    // createGraph iterates _actColl, which is set only here.
    _actColl = actGrpColl;
    _missingColl = mColl;
    _selListener = listener;
    _dragNDropListener = dragNDropListener;

  }

  public InterfaceGraphBuilder(Device device, SelectionListener listener) {
    _device = device;
    _selListener = listener;
  }

  public void constructGraph(boolean performCustom) {
    {
      _graph = createGraph();
    }
  }

  public InterfaceGraphBuilder(Device device) {
    _device = device;
    _selListener = null;
    _graph = createGraph();
  }

  public GraphBD getGraph() {
    return _graph;
  }

  /*
   * Builds the graph from the action groups and links their main nodes.
   */
  private GraphBD createGraph() {

    _graph = new GraphBD();
    _graph.setSize(GRAPH_WIDTH, GRAPH_HEIGHT);
    _graph.setMovable(true);
    _graph.setResizable(false);

    int[] toolTypes = {3, 4, 5};
    _graph.setLayoutType(2);
    int grpNum = 1;

    Enumeration eColl = _actColl._actionGrpColl.elements();
    while (eColl.hasMoreElements()) {///add group to graph
      ActionGrp tmp = (ActionGrp) eColl.nextElement();
      // Groups are numbered from 1 in collection order, and that number picks the column in
      // performGroupLayout.
      groupCount = addActionGrpToGraph(tmp, grpNum++);
    }

    createMainLinks();

    _graph.setGraphTools(toolTypes);
    if (_dragNDropListener != null) {
      _graph.addDragNDropListener(_dragNDropListener);
    }
    return _graph;
  }

  /**
   * Returns the node at index 0 of the graph, or null if the graph has no nodes.
   */
  public NodeBD getFirstNode() {
    NodeBD[] nodes = null;
    nodes = _graph.getNodes();
     if (nodes.length > 0) {
      return nodes[0];
    } else {
      return null;
    }
  }

  private int addActionGrpToGraph(ActionGrp aGrp, int gNum) {
		/*
		 * Set the details for the main action grp in the graph.
		 */
    _mainNode = aGrp.getMainNode();
    _subNode = aGrp.getSubNodes();
    // A group without a main node adds nothing and is not laid out. Its number is still used up,
    // which leaves an empty column.
    if (_mainNode == null) {
      return 0;
    }
    addNodeToGraph(_mainNode);
    if (_subNode.size() != 0) {
      Enumeration eSub = _subNode.elements();
      while (eSub.hasMoreElements()) {
        ActionNode tmp = (ActionNode) eSub.nextElement();
        addNodeToGraph(tmp);
      }
    }
    performGroupLayout(gNum);
    return 1;
  }

  private void performGroupLayout(int grpNum) {
    int x_position = 75;
    int y_position = 80;
    // Each column starts DEFAULT_X_INCREMENT to the right of the previous one, so group 3 gets x =
    // 75 + 2 × 130 = 335, with the main node at y = 80.
    x_position = x_position + ((grpNum - 1) * DEFAULT_X_INCREMENT);
    _mainNode.setCenter(x_position, y_position);
    Enumeration eSub = _subNode.elements();
    if (_subNode.size() > 0) {
      if (eSub.hasMoreElements()) {
        // The first sub node sits MARGIN below the main node, at (75, 160) for group 1.
        ActionNode tmp1 = (ActionNode) eSub.nextElement();
        tmp1.setCenter(x_position, y_position + MARGIN);
        createLinkBDs(_mainNode, tmp1);
      }
      while (eSub.hasMoreElements()) {
        ActionNode tmp2 = (ActionNode) eSub.nextElement();
        // Later sub nodes form a row MARGIN above the main node, starting at its x and stepping
        // MARGIN to the right. For group 1 they land at (75, 0), (155, 0), (235, 0).
        tmp2.setCenter(x_position, y_position - MARGIN);
        x_position = x_position + MARGIN;
        createLinkBDs(_mainNode, tmp2);
      }
    }
  }

  private void addNodeToGraph(ActionNode node) {
    if (node == null) {
      return;
    }
    if (node != null) {
      if (_selListener != null) {
        node.addSelectionListener(_selListener);
      }
      _graph.add(node);
    }
  }

  public void createMainLinks() {
    Vector mainNodes = new Vector();
    Enumeration eColl = _actColl._actionGrpColl.elements();
    while (eColl.hasMoreElements()) {///collect the main node of each group
      ActionGrp tmp = (ActionGrp) eColl.nextElement();
      // Reads the _mainNode field each ActionGrp holds rather than calling getMainNode.
      mainNodes.add(tmp._mainNode);
    }
    int size = mainNodes.size();
    // Consecutive main nodes are joined in collection order, so n groups give n − 1 blue links.
    // Groups A, B, C give A→B and B→C, and a single group gives none.
    for (int i = 0; i < size - 1; i++) {
      ActionNode mn = (ActionNode) mainNodes.elementAt(i);
      ActionNode mn1 = (ActionNode) mainNodes.elementAt(i + 1);
      LinkBD link = new LinkBD(mn, mn1);
      link.setColor(Color.blue);
      link.setArrow(12);
      link.addSelectionListener(_selListener);
      _graph.addLink(link);
    }

  }

  private void createLinkBDs(NodeBD firstModule, NodeBD secondModule) {
    // Sub node links are black and have no arrow set, which sets them apart from the blue main
    // chain.
    LinkBD link = new LinkBD(firstModule, secondModule);
    link.setColor(Color.black);
    link.addSelectionListener(_selListener);
    _graph.addLink(link);
  }
}
