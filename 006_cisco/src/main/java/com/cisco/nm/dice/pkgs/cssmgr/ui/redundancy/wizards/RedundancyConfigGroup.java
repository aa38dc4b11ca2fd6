/*
 * Builds a panel where the user picks circuits (VLANs) through a dialog and sees each chosen
 * circuit with its IP interfaces in a tree on one side of a split pane, while subclasses supply
 * the other side, the buttons and the selection storage. The constructor gets the
 * CircuitsController model from the device, waits for it, then lays out the components. A
 * confirmed dialog passes its selection to setVlans and createTreeNodes. createTreeNodes swaps a
 * freshly built tree into treeGroup and points ipIntTree at it. Clicking an interface node calls
 * the subclass's setRight.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.redundancy.wizards;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.CircuitsController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.IPInterface;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.Vlan;
import com.cisco.nm.dice.pkgs.cssmgr.ui.GBCHelper;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ComponentBD;
import com.cisco.nm.uid.base.ContentGroupBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.MenuButtonBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SelectorFieldBD;
import com.cisco.nm.uid.base.SplitPaneBD;
import com.cisco.nm.uid.base.TreeBD;
import com.cisco.nm.uid.base.TreeNodeBD;

import java.util.Hashtable;

public abstract class RedundancyConfigGroup extends GroupBD {
	protected SelectorFieldBD ckts;
	protected SplitPaneBD splitPane;
	protected TreeBD ipIntTree;
	public Device device;
	/**
	 * When true, the circuit selector field is left out of the layout and the label uses
	 * single-circuit wording; it must be set before construct runs.
	 */
	boolean removeVlanSelection = false;
	/**
	 * Container that createTreeNodes clears and refills, so it always holds the tree that
	 * ipIntTree currently refers to.
	 */
	GroupBD treeGroup;

	public RedundancyConfigGroup(Device d) {
		this(d, false);
	}

	public RedundancyConfigGroup(Device d, boolean removevlanselection) {
		device = d;
		this.removeVlanSelection = removevlanselection;
		// The CircuitsController class is loaded once and cached in the static field, then used as
		// the key for the device's model lookup.
		dm = (CircuitsController) device
				.getModel(circuitsControllerClass == null ? (circuitsControllerClass = classForName("com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.CircuitsController"))
						: circuitsControllerClass);
		// Any exception while waiting is swallowed, so the panel is still built even if the model
		// never reports CONSTRUCTED.
		try {
			dm.waitForState(ModelState.CONSTRUCTED);
		} catch (Exception e) {
		}

		// Called last because the layout reads removeVlanSelection, and the menu action uses
		// device and dm.
		construct();
	}
	
	public void g$onDisplay() {
	}

	void construct() {
		// Select Circuits Button
		MenuButtonBD cktMenu = new MenuButtonBD() {
			public void m$action() {
				// The dialog is seeded with whatever table the subclass returns as the current
				// selection.
				VlanSelectionDlg dlg = new VlanSelectionDlg(device,
						getSelectedVlans());
				dlg.open();
				// 0 means the dialog was confirmed
				if (dlg.getAction() == 0) {
					// The field shows the dialog's one-string summary; the subclass records the
					// chosen names before the tree is rebuilt from the same array.
					ckts.setVal(dlg.getSlectedVlansSingle());
					setVlans(dlg.getSelectedVLANs());
					createTreeNodes(dlg.getSelectedVLANs());
				}
			}
		};
		cktMenu.setLabel("...");

		ckts = new SelectorFieldBD();
		ckts.setWidth("XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX");
		ckts.setAlias("Select Circuits");
		// Uneditable, so the value changes only through the "..." dialog.
		ckts._options.incl(FieldOption.UNEDITABLE);
		ckts._menuBtn = cktMenu;

		// Selected Ckts
		ipIntTree = new TreeBD();
		TreeNodeBD root = new TreeNodeBD();
		ipIntTree._root = root;

		TreeNodeBD testNode;
		
			testNode = new TreeNodeBD() {
				public void m$action() {
					
				}
			};
			testNode.setAlias("Test");
		
		treeGroup = new GroupBD();
		treeGroup.add(ipIntTree, GBCHelper.getGBC(0, 0, 1.0, 1.0, FillType.BOTH));
		splitPane = new SplitPaneBD();
		splitPane._orientation = Orientation.VERTICAL;

		splitPane.setLeft(treeGroup);

		ContentGroupBD cntGroup = new ContentGroupBD();
		cntGroup.add(splitPane, GBCHelper.getGBC(0, 0, 1.0, 1.0, FillType.BOTH));

		LabelBD lbl = new LabelBD();
		lbl.setText("Selected Circuits and Their IP Interfaces");

		if (!removeVlanSelection)
			add(ckts, GBCHelper.getGBC(0, 0, 1.0, 0.0)
					.setAnchor(AnchorType.CENTER));
		else
			lbl.setText("Circuit and its IP Interfaces.");
		add(lbl, GBCHelper.getGBC(0, 1, 1.0, 0.0).setGridwidth(4));

		add(cntGroup, GBCHelper.getGBC(0, 2, 1.0, 1.0, FillType.BOTH)
				.setGridwidth(4));

	}

	/** Select vlans and its interfaces for redundancy * */
	public abstract void setVlans(String[] vlans);

	public abstract void setRight(ComponentBD cexpandedNode);

	public abstract void setRight();

	/** Set the add, remove buttons * */
	public abstract void setButtons();

	public abstract Hashtable getSelectedVlans();

	/**
	 * Each name is resolved through dm into a Vlan and becomes an unselectable node whose children
	 * are its IP interface addresses; the new tree replaces the old one in treeGroup before it is
	 * filled.
	 */
	void createTreeNodes(String[] vlans) {

		TreeBD tree = new TreeBD();
		ipIntTree = tree;
		TreeNodeBD root = new TreeNodeBD();
		tree._root = root;
		tree.expandAll();

		// Null selection leaves an empty tree on display.
		if (vlans == null) {
			treeGroup.clear();
			treeGroup.add(tree, GBCHelper.getGBC(0, 0, 1.0, 1.0, FillType.BOTH));
			treeGroup.refresh();
			return;
		}

		treeGroup.clear();
		treeGroup.add(tree, GBCHelper.getGBC(0, 0, 1.0, 1.0, FillType.BOTH));
		treeGroup.refresh();

		boolean nodeSelected = false;
		for (int i = 0; i < vlans.length; i++) {
			Vlan ckt = dm.getVLAN(vlans[i]);

			TreeNodeBD vlanNode = new TreeNodeBD() {
				public void m$action() {
				}
			};
			vlanNode.setAlias(ckt.getName());
			vlanNode.setLabel(ckt.getName());
			vlanNode.setSelectable(false);

			IPInterface[] ipInterfaces = ckt.getIPInterfaces();
			// The continue skips root.addChild, so a circuit with no interface array does not
			// appear in the tree at all.
			if(ipInterfaces==null)
				continue;
			for (int j = 0; j < ipInterfaces.length; j++) {
				TreeNodeBD node = new TreeNodeBD() {
					public void m$action() {
						// Selecting an interface asks the subclass to refresh the detail side.
						setRight();
					}
				};

				node.setAlias(ipInterfaces[j].getIPAddress());
				node.setLabel(ipInterfaces[j].getIPAddress());
				vlanNode.addChild(node);
				// select the first node by default
				if (!nodeSelected) {
					nodeSelected = true;
					tree.setDefaultNode(node);
					tree.setSelectedNode(node);
					setButtons();
				}
			}

			root.addChild(vlanNode);
		}

		tree.refresh();

	}

	/**
	 * Single-circuit form of the tree build; unlike the array form, a circuit with null interfaces
	 * still shows as a childless node.
	 */
	public void createTreeNodes(Vlan ckt) {

		TreeBD tree = new TreeBD();
		ipIntTree = tree;
		TreeNodeBD root = new TreeNodeBD();
		tree._root = root;
		tree.expandAll();

		treeGroup.clear();
		treeGroup.add(tree, GBCHelper.getGBC(0, 0, 1.0, 1.0, FillType.BOTH));
		treeGroup.refresh();

		TreeNodeBD vlanNode = new TreeNodeBD() {
			public void m$action() {
			}
		};
		vlanNode.setAlias(ckt.getName());
		vlanNode.setLabel(ckt.getName());
		vlanNode.setSelectable(false);

		TreeNodeBD selectableNode = null;
		IPInterface[] ipInterfaces = ckt.getIPInterfaces();
		if (ipInterfaces != null) {
			for (int j = 0; j < ipInterfaces.length; j++) {
				TreeNodeBD node = new TreeNodeBD() {
					public void m$action() {
						setRight();
					}
				};

				node.setAlias(ipInterfaces[j].getIPAddress());
				node.setLabel(ipInterfaces[j].getIPAddress());
				vlanNode.addChild(node);
				// select the first node by default
				if (j == 0) {
					selectableNode = node;
					tree.setDefaultNode(node);
					tree.setSelectedNode(node);
					setButtons();
				}
			}
		}

		root.addChild(vlanNode);
		tree.refresh();
	}
	/**
	 * Circuits model fetched in the constructor; createTreeNodes resolves circuit names through
	 * it.
	 */
	CircuitsController dm;
	// cached class used to look up the circuits model
	static Class circuitsControllerClass;

	/**
	 * Turns a ClassNotFoundException into a NoClassDefFoundError carrying it as cause, so callers
	 * need no checked-exception handling.
	 */
	static Class classForName(String x0) {
		try {
			return Class.forName(x0);
		} catch (ClassNotFoundException x1) {
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(x1);
		}
	}
}
