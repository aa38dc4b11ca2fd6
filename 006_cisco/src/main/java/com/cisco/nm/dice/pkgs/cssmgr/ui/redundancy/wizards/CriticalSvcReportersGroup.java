/*
 * Builds a wizard panel for editing the critical services and reporters of virtual routers on one
 * device. The constructor fetches the circuits and reporters models from the device and waits for
 * both to be constructed. It then lays out a vertical split pane with a tree on the left and two
 * tables with Add and Remove buttons on the right. A caller fills the tree through one of the
 * createTreeNodes overloads, which replace ipIntTree and the vlans map that every later step
 * reads. Selecting a node whose m$action calls setRight loads both tables, and the buttons resolve
 * the same VLAN, IP interface and virtual router from the selected node before changing the
 * router.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.redundancy.wizards;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.IPInterface;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.VirtualRouter;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.Vlan;
import com.cisco.nm.dice.pkgs.cssmgr.ui.GBCHelper;
import com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.contentrules.ServiceSelectorDlg;
import com.cisco.nm.dice.pkgs.cssmgr.ui.redundancy.ReporterSelectionDlg;
import com.cisco.nm.dice.pkgs.cssmgr.ui.redundancy.ReportersTable;
import com.cisco.nm.uid.base.ContentGroupBD;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.TreeBD;
import com.cisco.nm.uid.base.TreeNodeBD;

import java.util.Hashtable;

/**
 * Extends GroupBD so the whole wizard page is one layout group; its state lives in package-visible
 * fields that the anonymous table and button subclasses read when they fire.
 */
class CriticalSvcReportersGroup extends com.cisco.nm.uid.base.GroupBD {

  /**
   * Alias set on the ckts string field in construct.
   */
  public static final String SELECT_CKTS = "Select Circuits";

  Device device;

  com.cisco.nm.uid.base.StringFieldBD ckts;

  com.cisco.nm.uid.base.SplitPaneBD splitPane;

  /**
   * Tree currently shown inside treeGroup. Each createTreeNodes call replaces it wholesale, and
   * setRight and all four button actions read its selected node.
   */
  com.cisco.nm.uid.base.TreeBD ipIntTree;

  /**
   * Holder whose single child is swapped for a new tree through clear, add and refresh.
   */
  com.cisco.nm.uid.base.GroupBD treeGroup;

  com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.CircuitsController dm;

  /**
   * Index 0 is Add and index 1 is Remove; Remove starts disabled and is toggled by crtSvcTable's
   * g$onSelect and by the Remove action itself.
   */
  com.cisco.nm.uid.base.ButtonBD[] svcButtons;

  /**
   * Same layout as svcButtons, driven by repTable's g$onSelect.
   */
  com.cisco.nm.uid.base.ButtonBD[] repButtons;

  CriticalServicesTable crtSvcTable;

  ReportersTable repTable;

  com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.ReportersController repCntrl;

  /** Contains Vlans mapped their name/id. */
  Hashtable vlans;

  public CriticalSvcReportersGroup(Device deviceInfo) {
    device = deviceInfo;

    // The model is looked up by its Class. The Class is loaded once through classForName and
    // cached in a static field, so later instances skip the lookup.
    dm = (com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.CircuitsController) device
        .getModel(circuitsControllerClass == null ?
            (circuitsControllerClass = classForName(
                "com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.CircuitsController"))
            : circuitsControllerClass);

    repCntrl = (com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.ReportersController) device
        .getModel(reportersControllerClass == null ?
            (reportersControllerClass = classForName(
                "com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.ReportersController"))
            : reportersControllerClass);

    // Blocks until both models reach CONSTRUCTED; any exception is swallowed and construct runs
    // anyway.
    try {
      dm.waitForState(com.cisco.nm.dice.ModelState.CONSTRUCTED);
      repCntrl.waitForState(com.cisco.nm.dice.ModelState.CONSTRUCTED);
    } catch (Exception e) {
    }

    construct();
  }

  void construct() {

    ckts = new com.cisco.nm.uid.base.StringFieldBD();

    ckts.setAlias(SELECT_CKTS);

    ipIntTree = new com.cisco.nm.uid.base.TreeBD();

    com.cisco.nm.uid.base.TreeNodeBD rootNode = new com.cisco.nm.uid.base.TreeNodeBD();

    // Starts with an empty root; createTreeNodes later replaces this tree and its root.
    ipIntTree._root = rootNode;

    com.cisco.nm.uid.base.TreeNodeBD testNode = new com.cisco.nm.uid.base.TreeNodeBD() {
      public void m$action() {}
    };
    testNode.setAlias("Test");

    treeGroup = new GroupBD();
    treeGroup.add(ipIntTree, GBCHelper.getGBC(0, 0, 1.0, 1.0,
        com.cisco.nm.uid.base.FillType.BOTH));

    splitPane = new com.cisco.nm.uid.base.SplitPaneBD();
    // The left side holds the tree group; the right side gets the two table groups at the end of
    // construct.
    splitPane._orientation = com.cisco.nm.uid.base.Orientation.VERTICAL;
    splitPane.setLeft(treeGroup);

    ContentGroupBD cntGroup = new ContentGroupBD();

    cntGroup.add(splitPane, GBCHelper.getGBC(0, 0, 1.0, 1.0,
        FillType.BOTH));

    com.cisco.nm.uid.base.LabelBD lbl = new com.cisco.nm.uid.base.LabelBD();
    lbl.setText("Virtual Routers");

    add(lbl, GBCHelper.getGBC(0, 0, 1.0, 0.0).setGridwidth(4));
    add(cntGroup, GBCHelper.getGBC(0, 1, 1.0, 1.0,
        FillType.BOTH).setGridwidth(4));

    GroupBD criticalSvcGroup = new com.cisco.nm.uid.base.GroupBD();
    criticalSvcGroup.setLabel("Critical Services");

    // The callback reads svcButtons when a row is selected. The array is only filled by
    // getCrtButtonGrp a few steps later, so the callback relies on no selection happening before
    // that call.
    crtSvcTable = new CriticalServicesTable(device) {
      public void g$onSelect() {
        svcButtons[1].setEnabled(true);
      }
    };

    criticalSvcGroup
        .add(
            crtSvcTable,
            GBCHelper.getGBC(0, 0, 1.0, 1.0,
                com.cisco.nm.uid.base.FillType.BOTH));

    criticalSvcGroup
        .add(
            getCrtButtonGrp(),
            GBCHelper
                .getGBC(0, 1, 1.0, 0.0)
                .setAnchor(com.cisco.nm.uid.base.AnchorType.EAST));

    GroupBD reporterGroup = new com.cisco.nm.uid.base.GroupBD();
    reporterGroup.setLabel("Reporters");

    // Same ordering as crtSvcTable: repButtons is filled by getRepButtonGrp after this table
    // exists.
    repTable = new ReportersTable(device) {
      public void g$onSelect() {
        repButtons[1].setEnabled(true);
      }
    };

    reporterGroup
        .add(
            repTable,
            GBCHelper.getGBC(0, 0, 1.0, 1.0,
                com.cisco.nm.uid.base.FillType.BOTH));
    reporterGroup
        .add(
            getRepButtonGrp(),
            GBCHelper
                .getGBC(0, 1, 1.0, 0.0)
                .setAnchor(com.cisco.nm.uid.base.AnchorType.EAST));

    GroupBD rGroup = new GroupBD();

    rGroup.add(criticalSvcGroup, GBCHelper.getGBC(0, 0, 1.0, 1.0,
        com.cisco.nm.uid.base.FillType.BOTH));
    rGroup.add(reporterGroup, GBCHelper.getGBC(0, 1, 1.0, 1.0,
        com.cisco.nm.uid.base.FillType.BOTH));

    splitPane.setRight(rGroup);
  }

  /**
   * Builds a flat tree with one node per IP interface of each named VLAN, fetched through
   * dm.getVLAN, and records the name-to-Vlan map. A null array returns early, leaving the shown
   * tree, ipIntTree and vlans untouched.
   */
  void createTreeNodes(String[] vlans) {
    com.cisco.nm.uid.base.TreeBD tree = new com.cisco.nm.uid.base.TreeBD();

    com.cisco.nm.uid.base.TreeNodeBD rootNode = new com.cisco.nm.uid.base.TreeNodeBD();

    tree._root = rootNode;

    if (vlans == null) return;

    Hashtable vlanMap = new Hashtable();

    for (int i = 0; i < vlans.length; i++) {
      com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.Vlan ckt = dm
          .getVLAN(vlans[i]);
      vlanMap.put(vlans[i], ckt);

      // A Vlan with null interfaces adds nothing to the tree but still enters the map.
      com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.IPInterface[] ipInterfaces = ckt.getIPInterfaces();
      if (ipInterfaces != null) {
        for (int j = 0; j < ipInterfaces.length; j++) {
          com.cisco.nm.uid.base.TreeNodeBD node = new com.cisco.nm.uid.base.TreeNodeBD() {
            public void m$action() {
              setRight();
            }
          };
          node.setAlias(ipInterfaces[j].getIPAddress());
          rootNode.addChild(node);
          // The first interface of each VLAN is made default and selected, so the last VLAN
          // processed wins. The new tree and the name map become ipIntTree and vlans below.
          if (j == 0) {
            tree.setDefaultNode(node);
            tree.setSelectedNode(node);
          }
        }
      }
    }

    this.vlans = vlanMap;
    ipIntTree = tree;

    treeGroup.clear();
    treeGroup.add(tree, GBCHelper.getGBC(0, 0, 1.0, 1.0,
        com.cisco.nm.uid.base.FillType.BOTH));
    treeGroup.refresh();
  }

  /**
   * Builds a two-level tree from a map of Vlan values. Each redundant VIP and each redundant
   * interface of each IP interface becomes a top node labelled with the VLAN name, holding one
   * VRID child labelled with the interface address. The map itself becomes vlans, so setRight and
   * the buttons find the Vlan by that top node's label.
   */
  void createTreeNodes(Hashtable vlans) {
    this.vlans = vlans;
    // Values come out in Hashtable order, which is unspecified, so node order and the default
    // selection below follow it.
    Object[] ckts = vlans.values().toArray();

    com.cisco.nm.uid.base.TreeNodeBD rootNode = new com.cisco.nm.uid.base.TreeNodeBD();

    // An empty map still installs an empty tree, so the old entries disappear from the screen.
    if (ckts.length == 0) {
      treeGroup.clear();
      TreeBD tree = new com.cisco.nm.uid.base.TreeBD();

      tree._root = rootNode;
      ipIntTree = tree;
      treeGroup.add(tree, GBCHelper.getGBC(0, 0, 1.0, 1.0,
          com.cisco.nm.uid.base.FillType.BOTH));
      treeGroup.refresh();
      return;
    }

    com.cisco.nm.uid.base.TreeBD tree = new com.cisco.nm.uid.base.TreeBD();

    tree._root = rootNode;

    treeGroup.clear();
    treeGroup.add(tree, GBCHelper.getGBC(0, 0, 1.0, 1.0,
        com.cisco.nm.uid.base.FillType.BOTH));
    treeGroup.refresh();
    // The tree is on screen and expanded before any nodes exist. Nodes go onto rootNode, which is
    // already the tree's root, and the final refresh shows them.
    tree.expandAll();

    for (int i = 0; i < ckts.length; i++) {
      com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.Vlan ckt = (com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.Vlan) ckts[i];
      com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.IPInterface[] ipInterfaces = ckt.getIPInterfaces();
      if (ipInterfaces != null) {
        for (int j = 0; j < ipInterfaces.length; j++) {
          com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.RedundantVIP[] vips = ipInterfaces[j]
              .getRedundantVips();
          if (vips != null) {
            for (int size = vips.length, k = 0; k < size; k++) {
              com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.RedundantVIP vip = vips[k];
              com.cisco.nm.uid.base.TreeNodeBD vipNode = new com.cisco.nm.uid.base.TreeNodeBD() {
                public void m$action() {
                }
              };

              vipNode.setAlias(vip.getRedundantAddress()
                  .toString());
              vipNode.setLabel(ckt.getName());

              TreeNodeBD vrNode = new com.cisco.nm.uid.base.TreeNodeBD() {
                public void m$action() {
                  setRight();
                }
              };
              // The alias keeps its prefix; readers strip everything up to the first colon.
              vrNode.setAlias("VRID:" + vip.getVrid());
              vrNode.setLabel(ipInterfaces[j].getIPAddress());

              vipNode.addChild(vrNode);

              rootNode.addChild(vipNode);
            }
          }
          com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.RedundantInterface[] redInts = ipInterfaces[j]
              .getRedundantIPInt();

          if (redInts != null) {
            for (int size = redInts.length, l = 0; l < size; l++) {
              com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.RedundantInterface redundantIP = redInts[l];
              com.cisco.nm.uid.base.TreeNodeBD intNode = new com.cisco.nm.uid.base.TreeNodeBD() {
                public void m$action() {
                }
              };
              // If the address lookup or toString throws, the node keeps no alias and the branch
              // is still added.
              try {
                intNode
                    .setAlias(redundantIP.getRedundantAddress()
                        .toString());
              } catch (Exception e) {
              }
              // Top nodes for redundant interfaces are made unselectable; VIP top nodes get no
              // such call.
              intNode.setSelectable(false);
              intNode.setLabel(ckt.getName());
              TreeNodeBD vrNode = new com.cisco.nm.uid.base.TreeNodeBD() {
                public void m$action() {
                  setRight();
                }
              };
              vrNode.setAlias("VRID:" + redundantIP.getVrid());
              vrNode.setLabel(ipInterfaces[j].getIPAddress());

              intNode.addChild(vrNode);

              rootNode.addChild(intNode);
            }
          }
        }
      }
    }

    // Each top node gets exactly one VRID child, so whenever the root has any child the path
    // [0][0] exists and picks the first VRID node.
    if (rootNode._children != null && rootNode._children.length > 0) {
      tree.setDefaultNode(tree._root._children[0]._children[0]);

      tree.setSelectedNode(tree._root._children[0]._children[0]);
    }

    // The button handlers and setRight read ipIntTree, so it must point at the tree now on screen.
    // The empty branch above sets it before returning.
    ipIntTree = tree;

    tree.refresh();
  }

  /**
   * Builds the critical-service Add and Remove buttons into svcButtons and wraps them in a
   * horizontal button group.
   */
  private com.cisco.nm.uid.library.ButtonGroupBD getCrtButtonGrp() {
    svcButtons = new com.cisco.nm.uid.base.ButtonBD[] {
    new com.cisco.nm.uid.base.StdButtonBD(
        com.cisco.nm.uid.base.ButtonType.ADD) {

      public void m$action() throws Exception {
        Vlan circuit = null;
        IPInterface ipInt = null;
        // Resolves the VLAN from the selected node's parent label and the IP interface from the
        // node's own label. Any failure, such as no selection, a top-level node or a name missing
        // from vlans, becomes a UIDException carrying a user message.
        try {
          circuit = (Vlan) vlans.get((ipIntTree
              .getSelectedNode()._parent)._label);
          ipInt = circuit
              .getIPInterface((ipIntTree
                  .getSelectedNode())._label);
        } catch (Exception e) {
          throw new com.cisco.nm.uid.dapi.UIDException(
              "Wizard Error",
              new DiceException(
                  "You must select a virtual router and click Add button to add critical services."));
        }

        String vrid = (ipIntTree.getSelectedNode())._alias;

        // With alias "VRID:12", indexOf(":") is 4, so substring(5) gives "12"; trim drops any
        // spaces before getVirtualRouter.
        vrid = vrid.substring(vrid.indexOf(":") + 1);

        VirtualRouter vr = ipInt
            .getVirtualRouter(vrid.trim());

        // The dialog is given the router's current critical services along with the
        // FOR_SORRY_SERVERS mode.
        ServiceSelectorDlg dlg = new ServiceSelectorDlg(device,
            true, vr.getCriticalServices(),
            ServiceSelectorDlg.FOR_SORRY_SERVERS);

        dlg.open();

        // Only action 0 applies the choice; a null selection leaves router and table unchanged.
        if (dlg.getAction() == 0) {
          String[] svcs = dlg.getSelectedServices();

          if (svcs == null) return;

          vr.addCriticalService(svcs, false);

          // Passes only the newly chosen names with false, whereas setRight loads the router's
          // full list with true.
          crtSvcTable.updateDetails(svcs, false);
        }

      }
    }, new com.cisco.nm.uid.base.ButtonBD() {
      public void m$action() throws Exception {
        Vlan circuit = null;
        IPInterface ipInt = null;
        try {
          circuit = (Vlan) vlans.get((ipIntTree
              .getSelectedNode()._parent)._label);
          ipInt = circuit
              .getIPInterface((ipIntTree
                  .getSelectedNode())._label);
        } catch (Exception e) {
          throw new com.cisco.nm.uid.dapi.UIDException(
              "Wizard Error",
              new DiceException(
                  "You must select a virtual router and click Remove button to remove critical services."));
        }

        String vrid = (ipIntTree.getSelectedNode())._alias;

        vrid = vrid.substring(vrid.indexOf(":") + 1);

        VirtualRouter vr = ipInt
            .getVirtualRouter(vrid.trim());

        // Removes the service named in the first column of the selected row from the router first,
        // then the row from the table, and disables Remove until the table reports another
        // selection.
        int index = crtSvcTable.getSelectedRow();
        String svcName = crtSvcTable.getSelectedRowValue()[0]
            .toString();

        vr.removeCriticalService(svcName);
        crtSvcTable.removeRow(index);
        crtSvcTable.refresh();
        svcButtons[1].setEnabled(false);

      }
    } };

    svcButtons[1].setLabel("Remove");
    svcButtons[1].setEnabled(false);

    com.cisco.nm.uid.library.ButtonGroupBD btnGrp = new com.cisco.nm.uid.library.ButtonGroupBD(
        com.cisco.nm.uid.base.Orientation.HORIZONTAL);

    btnGrp.add(svcButtons);
    return btnGrp;
  }

  /**
   * Follows the pattern of getCrtButtonGrp for reporters. Add opens ReporterSelectionDlg seeded
   * with the router's reporters and appends the one chosen name, while Remove drops the selected
   * row's reporter.
   */
  private com.cisco.nm.uid.library.ButtonGroupBD getRepButtonGrp() {
    repButtons = new com.cisco.nm.uid.base.ButtonBD[] {
    new com.cisco.nm.uid.base.StdButtonBD(
        com.cisco.nm.uid.base.ButtonType.ADD) {
      public void m$action() throws Exception {
        Vlan circuit = null;
        IPInterface ipInt = null;
        try {
          circuit = (com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.Vlan) vlans
              .get((ipIntTree
                  .getSelectedNode()._parent)._label);
          ipInt = circuit
              .getIPInterface((ipIntTree
                  .getSelectedNode())._label);
        } catch (Exception e) {
          throw new com.cisco.nm.uid.dapi.UIDException(
              "Wizard Error",
              new DiceException(
                  "You must select a virtual router and click Add button to add critical reporter."));
        }

        String vrid = (ipIntTree.getSelectedNode())._alias;

        vrid = vrid.substring(vrid.indexOf(":") + 1);

        VirtualRouter vr = ipInt
            .getVirtualRouter(vrid.trim());

        ReporterSelectionDlg dlg = new ReporterSelectionDlg(
            device,
            vr.getReporters());

        dlg.open();

        if (dlg.getAction() == 0) {

          String rName = dlg.getSelectedReporter();
          // repCntrl is passed along with the name when the reporter is added to the router.
          vr.addReporter(rName, repCntrl);

          repTable.updateDetails(rName);

        }
      }
    }, new com.cisco.nm.uid.base.ButtonBD() {
      public void m$action() throws Exception {
        com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.Vlan circuit = null;
        com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.IPInterface ipInt = null;
        try {
          circuit = (com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.Vlan) vlans
              .get((ipIntTree
                  .getSelectedNode()._parent)._label);
          ipInt = circuit
              .getIPInterface((ipIntTree
                  .getSelectedNode())._label);
        } catch (Exception e) {
          throw new com.cisco.nm.uid.dapi.UIDException(
              "Wizard Error",
              new DiceException(
                  "You must select a virtual router and click Remove button to remove critical reporter."));
        }

        String vrid = (ipIntTree.getSelectedNode())._alias;

        vrid = vrid.substring(vrid.indexOf(":") + 1);

        VirtualRouter vr = ipInt
            .getVirtualRouter(vrid.trim());

        int index = repTable.getSelectedRow();
        String reporter = repTable.getSelectedRowValue()[0]
            .toString();

        vr.removeReporter(reporter);

        repTable.removeRow(index);
        repTable.refresh();
        repButtons[1].setEnabled(false);
      }
    } };
    repButtons[1].setLabel("Remove");
    repButtons[1].setEnabled(false);

    com.cisco.nm.uid.library.ButtonGroupBD btnGrp = new com.cisco.nm.uid.library.ButtonGroupBD(
        com.cisco.nm.uid.base.Orientation.HORIZONTAL);

    btnGrp.add(repButtons);
    return btnGrp;
  }

  /**
   * Loads both tables for the selected VRID node. Unlike the buttons it fails quietly: a lookup
   * exception or a missing VLAN returns without touching the tables.
   */
  void setRight() {

    Vlan circuit = null;

    try {
      circuit = (Vlan) vlans
          .get(ipIntTree.getSelectedNode()._parent._label);
    } catch (Exception e) {
      return;
    }

    if (circuit == null) return;

    IPInterface ipInt = circuit
        .getIPInterface((ipIntTree
            .getSelectedNode())._label);

    String vrid = (ipIntTree.getSelectedNode())._alias;

    vrid = vrid.substring(vrid.indexOf(":") + 1);

    VirtualRouter vr = ipInt.getVirtualRouter(vrid.trim());

    // Shows the router's full critical service and reporter lists for the newly selected node.
    crtSvcTable.updateDetails(vr.getCriticalServices(), true);
    repTable.updateDetails(vr.getReporters());
  }

  /**
   * Empties both tables; crtSvcTable needs a separate refresh, while ReportersTable offers a
   * combined call.
   */
  public void clearRightTables() {
    crtSvcTable.clearTable();
    crtSvcTable.refresh();
    repTable.clearTableAndRefresh();
  }

  /**
   * Shared by all instances; set on first use in the constructor and reused afterwards.
   */
  private static Class circuitsControllerClass;
  private static Class reportersControllerClass;

  /**
   * Loads a class by name. A ClassNotFoundException is rethrown as NoClassDefFoundError with the
   * original exception as its cause, so callers handle no checked exception.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException ex) {
      throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(ex);
    }
  }
}
