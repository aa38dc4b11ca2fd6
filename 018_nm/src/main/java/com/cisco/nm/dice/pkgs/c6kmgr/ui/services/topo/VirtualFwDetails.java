/*
 * Shows one firewall module as a tree of its contexts on the left, a table on the right and a
 * legend row below. Clicking the firewall node loads a table of all contexts, and clicking a
 * context node loads that context's interface table. Change notices from the module's services
 * model restart a one-shot Swing timer, so a burst of changes ends in one tree rebuild. An
 * interface add, edit or delete sets a flag that makes the next timer firing skip the rebuild.
 * Context add and edit callbacks record a name that the next context table preselects.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo;

import com.cisco.nm.dice.ModelChangeListener;
import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KFWSM;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FwContext;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FwContextChangeListener;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FwIntChangeListener;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FwInterface;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.ServiceType;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Services;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.firewall.FwConTable;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.firewall.FwVlanTable;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.TreeBD;
import com.cisco.nm.uid.base.TreeNodeBD;
import com.cisco.nm.util.Log;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

/**
 * Acts as a listener three ways: on the services model for rebuilds, on the context table for
 * context names, and on the interface table for interface changes.
 */
public class VirtualFwDetails extends GroupBD implements ModelChangeListener , FwContextChangeListener, FwIntChangeListener {

  public TreeNodeBD _defaultTreeNode = null;
  public TreeBD _tree = null;
  C6KFWSM _fwModule;
  GroupBD _tableTreeGroup;
  GroupBD _treeGroup;
  GroupBD _tableGroup;
  GroupBD _lowerGroup;
  /**
   * One-shot debounce timer; each model change restarts it, and the rebuild only runs once it
   * fires.
   */
  private Timer _timer;
  public static final int TIMER_DELAY = 20;
  /**
   * Name of the last context added, edited or updated; it survives tree rebuilds because only the
   * context callbacks write it.
   */
  private String _modContext;
  /**
   * Set by the interface callbacks and cleared by the timer, so it suppresses exactly one rebuild.
   */
  private boolean _interfaceChanged = false;

  VLANConnView _vlanConn;
  Services _services;

  FwVlanTable fwInt;
  FwConTable _fwContextTable;

  public VirtualFwDetails(C6KFWSM module)
  {
    _fwModule = module;
    createUI();
    // The default node exists only after createUI has run createTree, which sets it through
    // createTreeNodes.
    _tree.expandTree(_defaultTreeNode);
    _timer = new Timer(TIMER_DELAY, new ActionListener() {
        public void actionPerformed(final ActionEvent evt) {
          // Stopping first leaves the timer idle, so a model change during the rebuild starts a
          // fresh countdown.
          _timer.stop();
          // An interface change only resets the flag; otherwise the tree is rebuilt.
          if(_interfaceChanged) {
              _interfaceChanged = false;
            } else {
            recreateTree();
          }
          if(Descr.debugTopo)
              Log.println("Task completed stopping timer");
            }
        });
    // If getting the services fails, _services stays null and destruct skips removing the
    // listener.
    try {
        _services = _fwModule.getServices();
        _services.addChangeListener(this);
      } catch (Exception ex) {
        Log.println(ex.getMessage());
        Log.printStackTrace(ex);
      }
    // Without this the timer would repeat and rebuild the tree every 20 ms.
    _timer.setRepeats(false);
  }

  /**
   * Detaches from the services model so this view no longer receives model changes.
   */
  public void destruct() {
      if(_services != null)
          _services.removeChangeListener(this);
      super.destruct();
  }

  public void createUI()
  {
    _tableTreeGroup = new GroupBD();

    _treeGroup = new GroupBD() {
      public void g$onDisplay()
      {
      }
    };

    _tableGroup = new GroupBD();

    // A zero vertical weight keeps the legend row at its own height, so the tree and table get all
    // extra space.
    _lowerGroup = new GroupBD() {
        public void adjustConstraints() {
            _layoutConstraints = _layoutConstraints
              .setWeighty(0.0);
        }
      };
    // The tree must exist before _treeGroup is placed, because createTree adds the tree into that
    // group.
    createTree();
    _tableTreeGroup
      .add(_treeGroup,
           new LayoutConstraints()
           .setGridx(0)
           .setGridy(0)
           .setGridwidth(1)
           .setGridheight(1)
           .setWeightx(0.15)
           .setWeighty(1.0)
           .setFill(FillType.BOTH)
           .setAnchor(AnchorType.NORTHWEST));
    _tableTreeGroup
      .add(_tableGroup,
           new LayoutConstraints()
           .setGridx(1)
           .setGridy(0)
           .setGridwidth(1)
           .setGridheight(1)
           .setWeightx(0.75)
           .setWeighty(1.0)
           .setFill(FillType.BOTH)
           .setAnchor(AnchorType.EAST));
    add(_tableTreeGroup);
    add(_lowerGroup);
  }

  /**
   * Returns the firewall node with one child per context name; a null array gives a firewall node
   * with no children.
   */
  private TreeNodeBD createTreeNodes(String mainNode, String[] subNodes,
                                     int slotNumber)
  {
    FwTreeNode node = createFirewallNode();
    node._slotNumber = slotNumber;

    // This is needed as it is used not only for the constructor but for the
    // recreation.
    _defaultTreeNode = node;

    node.setAlias(mainNode);

    if (subNodes == null)
      {
        return node;
      }
    // Create the context nodes.
    for (int i = 0; i < subNodes.length; i++)
      {
        FwContextTreeNode treeNode = createContextNode(slotNumber,subNodes[i]);
        treeNode.setAlias(subNodes[i]);
        treeNode._slotNumber = slotNumber;
          treeNode._name = subNodes[i];
        node.addChild(treeNode);
      }
    return node;
  }

  /**
   * The node's alias is the context name, which the action uses to find the context on the module.
   */
  private FwContextTreeNode createContextNode(int slotNumber,String name)
  {
    FwContextTreeNode contextNode = new FwContextTreeNode(_fwModule.getServices()._device,
                                                          slotNumber,
                                                          name)
      {
        public void m$action()
        {
          if(Descr.debugTopo)
            Log.println("Alias is " + this._alias);
          // Node in the topology was left clicked populate the table now
          // with the inteface for this node (context )
          _tableGroup.clear();
          _lowerGroup.clear();
          // Get the firewall context
          FwContext fwContext = _fwModule.getFwContext(_alias);
          if(fwContext == null) {
            Log.println("Error: Firewall context is null. This points to error in logic");
          }

          // The old interface table is detached from the module before a new one replaces it.
          if(fwInt != null)
            _fwModule.removeChangeListener(fwInt);
          fwInt = new FwVlanTable(fwContext,_fwModule.getServices()._device);
          // Registers this view so the table's interface changes reach intAdded, intDeleted and
          // intEdited.
          fwInt.addFwIntChangeListener(VirtualFwDetails.this);
                fwInt.construct(false);
          fwInt.setTableTitle
            (new StringBuffer().append("Interfaces on ")
             .append(fwContext.getName()).toString());
                _tableGroup.add(fwInt.getTableBD());

                _lowerGroup.add(fwInt.getLegendGroupBD());
                _tableGroup.refresh( );
          _lowerGroup.refresh();
        }
      };
    return contextNode;
  }

  /**
   * The firewall node's action replaces the right-hand table with the module's context table.
   */
  private FwTreeNode createFirewallNode()
  {
    FwTreeNode node = new FwTreeNode() {
        public void m$action()
        {
          if(Descr.debugTopo)
            Log.println("Alias is " + this._alias);

          _tableGroup.clear();
          _lowerGroup.clear();

          // Detach the old table before loading the new one.
          if(_fwContextTable != null)
            _fwModule.removeChangeListener(_fwContextTable);
          _fwContextTable = new FwConTable(_fwModule,_fwModule.getServices()._device);
				  _fwContextTable.construct(false);
				  _fwContextTable.setTableTitle
				    (new StringBuffer().append("Contexts on Firewall: Slot")
				     .append(_fwModule.getSlotNumber())
				     .toString());
          // Lets context adds and edits in the table update _modContext for the next preselection.
          _fwContextTable.addFwContextChangeListener(VirtualFwDetails.this);
				  _tableGroup.add(_fwContextTable.getTableBD());
				  _lowerGroup.add(_fwContextTable.getLegendGroupBD());
				  _tableGroup.refresh();
          _lowerGroup.refresh();
          // Preselect the last added or edited context.
		      if(Descr.debugTopo)
		        Log.println("Selected Context is ---------->" + _modContext);
          // Uses the name recorded by the context callbacks, so the row just added or edited is
          // preselected.
          if(_modContext != null) {
            _fwContextTable.selectRowWithContextName(_modContext);
          }
        }
      };

    node.setImage(Descr.getInstance().getResource("images/firewall16.gif"));
    return node;
  }

  /**
   * Coalesces bursts of changes: with three changes 10 ms apart, each restart pushes the firing
   * back, and one rebuild runs 20 ms after the last change. Calls before the timer exists are
   * ignored.
   */
  public void modelChange(final ModelController mc) {
      if(Descr.debugTopo)
          Log.println("modelStateChange is called");

      if(Descr.debugTopo)
          Log.println("modelStateChange is called");

      if(_timer != null) {
        if(_timer.isRunning()) {
          if(Descr.debugTopo)
              Log.println("Timer is running resetting ----------------->");

                    _timer.restart();
        } else {
          if(Descr.debugTopo)
              Log.println("Timer is not running starting ----------------->");
                    _timer.start();
        }
      }
      }

  /**
   * Rebuilds only the left tree; the right-hand table and legend are left as they are.
   */
  private void recreateTree()
  {
    _treeGroup.clear();
    createTree();
    // After the rebuild, _defaultTreeNode points to the new firewall node, so the expansion
    // targets the current tree.
    _treeGroup.refresh();
    // The tree has been recreated, so the default node is a new one.
    _tree.expandTree(_defaultTreeNode);
  }

  /**
   * Each call builds a new TreeBD, so stale context nodes are dropped. The hierarchy is a "Root"
   * node, then the firewall node, then one node per context.
   */
  private void createTree() {
    _tree = null;
    _tree = new TreeBD();
    // Create the root node to Topology
    TreeNodeBD root = new TreeNodeBD();
    root.setAlias("Root");
    // Get all the child node including the service module in the module
    // Ex: Context1, Context2, Local Context
    String[] contexts = VirtualFwScreen.getContexts(_fwModule);
    // For slot 3 this gives the FWSM description followed by ": Slot 3".
    final String mainNode = new StringBuffer()
      .append(ServiceType.FWSM.getDescr())
      .append(": ")
        .append("Slot")
        .append(" ")
        .append(Integer.toString(_fwModule.getSlotNumber()))
        .toString();
    final TreeNodeBD firewallNode
          = createTreeNodes(mainNode,contexts,_fwModule.getSlotNumber());
    root.addChild(firewallNode);
    _tree.setRoot(root);
    _treeGroup.add(_tree,
                   new LayoutConstraints()
                   .setGridx(0)
                   .setGridy(0)
                   .setGridwidth(1)
                   .setGridheight(1)
                   .setWeighty(1.0)
                   .setWeightx(1.0)
                   .setFill(FillType.BOTH)
                   .setAnchor(AnchorType.NORTHWEST));
    }

  public void contextAdded(FwContext context)
  {
    // The next click on the firewall node selects this context's row.
    _modContext = context.getName();
  }

  public void contextsDeleted(FwContext[] context){
  }

  public void contextEdited(FwContext context)
  {
    _modContext = context.getName();
        }
  /**
   * An update is handled like an edit and records the context's name.
   */
  public void contextUpdated(FwContext context){
      contextEdited(context);
  }

  // Will be called when the interface is added.
  public void intAdded(FwInterface fwInt)
  {
    if(Descr.debugTopo)
      Log.println("Calling intAdded ------------------------->");
    // Keeps the tree as it is on the next timer firing, since adding an interface leaves the set
    // of contexts unchanged.
    _interfaceChanged = true;
  }

  public void intDeleted(FwInterface fwInt)
  {
    if(Descr.debugTopo)
      Log.println("Calling intDeleted ------------------------->");
    _interfaceChanged = true;
    // Also sets the VLAN connection view's _doNotRefreshGraph flag.
    _vlanConn._doNotRefreshGraph = true;
  }

  public void intEdited(FwInterface fwInt)
  {
    if(Descr.debugTopo)
      Log.println("Calling intEdited ------------------------->");
    _interfaceChanged = true;
    // Same handling as a deletion: skip the next tree rebuild and set the VLAN connection view's
    // flag.
    _vlanConn._doNotRefreshGraph = true;
  }

}
