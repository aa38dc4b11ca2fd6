/*
 * Builds a device's server-farm content screen as a vertical split pane: a tree sits on the left,
 * and the right side is swapped each time a tree node is acted on. The constructor first waits for
 * the server-farm model to reach its constructed state. It then builds the tree from three
 * sources: the model's farm names, a real-server node and a fixed list of probe-type leaves.
 * Acting on the farms node shows a table of every farm with Add, Edit and Delete buttons. Acting
 * on a farm leaf builds a read-only detail view and then fills it from that farm. The detail
 * widgets live in shared fields that each build replaces, so filling must follow building and
 * always targets the most recent view.
 */
package com.cisco.nm.dice.pkgs.features.serverfarm.ui;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.features.rserver.ui.RealServerTreeNode;
import com.cisco.nm.dice.pkgs.features.serverfarm.cli.ServerFarmModel;
import com.cisco.nm.dice.pkgs.features.serverfarm.dm.RealStatus;
import com.cisco.nm.dice.pkgs.features.serverfarm.dm.ServerFarm;
import com.cisco.nm.dice.pkgs.itascamgr.Descr;
import com.cisco.nm.uid.base.ActionMenuItemBD;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ComboValue;
import com.cisco.nm.uid.base.ContentGroupBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IntegerFieldBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.MenuBD;
import com.cisco.nm.uid.base.MenuButtonBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SplitPaneBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.base.TreeBD;
import com.cisco.nm.uid.base.TreeNodeBD;
import com.cisco.nm.uid.base.VariantBD;
import com.cisco.nm.uid.library.ButtonGroupBD;

public class ServerFarmScreen extends ContentGroupBD {
	Device _device;
	public TreeNodeBD _default;

	/**
	 * Created with the screen; constructUI sets its left side once, and each node action replaces
	 * its right side.
	 */
	SplitPaneBD _mainSplitPane = new SplitPaneBD();

	/**
	 * One table instance, built in constructUI and reused by every action on the farms node, which
	 * refills it from the model.
	 */
	ServerFarmTable _sfTbl = null;
	/**
	 * Replaced each time a farm leaf's detail view is built; setRealStatus and
	 * populateContentPanel always act on the latest one.
	 */
	RealsTable _rsTbl = null;

	/**
	 * populateContentPanel writes into these read-only fields, so construct_generalgroup and
	 * construct_failgroup must have created them first, or it fails with a NullPointerException.
	 */
	StringFieldBD _pred;
	StringFieldBD _servNat;
	StringFieldBD _farmType;
	StringFieldBD _faction;
	StringFieldBD _rcmap;
	StringFieldBD _addressType;
	StringFieldBD _mask;
	StringFieldBD _sfdescr;

	/**
	 * Admin-status menu for the reals table; it is created disabled and enabled by the table's
	 * select handler.
	 */
	MenuButtonBD _setMenu;
	ActionMenuItemBD _inser;
	ActionMenuItemBD _inserby;
	ActionMenuItemBD _outser;

	/**
	 * Created in construct_failgroup, with _pbName as its only column.
	 */
	TableBD _probeTbl = null;
	StringColumnBD _pbName;

	/**
	 * Both retry fields are enabled only when the farm's health flag is set.
	 */
	IntegerFieldBD _retryCount;
	IntegerFieldBD _retryInterval;

	VariantBD _realRredv;
	ComboValue _realRredvVal;

	/**
	 * Looked up from the device in the constructor; it supplies the farm names for the tree and
	 * the farm objects for the detail views.
	 */
	ServerFarmModel _sfModel;
	public static final String SF_LABEL = "Server Farms";
	public static final String SPORTS_LABEL = "SPORTS-SERVER";
	public static final String NEWS_LABEL = "NEWS-SERVER";

	public static final String REALS_LABEL = "Real Servers";

	GroupBD treeGrp;
	TreeBD _vserverTree;
	TreeNodeBD _rootNode;
	/**
	 * Kept so add() can attach a leaf for a newly created farm.
	 */
	TreeNodeBD _farmsNode;

	StdButtonBD _add;
	StdButtonBD _edit;
	StdButtonBD _editleaf;
	StdButtonBD _delete;

	/**
	 * Blocks until the model reaches CONSTRUCTED, so farm names are available when the tree is
	 * built; any exception from the lookup or the wait goes to the caller.
	 */
	public ServerFarmScreen(Device device) throws Exception {

		_device = device;
		_sfModel = (ServerFarmModel) _device
				.lookupModel(ServerFarmModel.class);
		_sfModel.waitForState(ModelState.CONSTRUCTED);
		constructUI();
		setTitle(
				Descr.getInstance().getResource("images/content/serverfarm_leaf.gif"), SF_LABEL);
	}

	void constructUI()
    {
		_sfTbl = new ServerFarmTable(_sfModel) {

		};

		GroupBD leftPane = new GroupBD();

		// createTree assigns _vserverTree, so it must run before the tree is added to the pane.
		createTree();
		// The tree fills the left pane in both directions, anchored top-left with no insets.
		leftPane.add(_vserverTree, new LayoutConstraints().setGridx(0).
				setGridy(0).
				setGridwidth(1).
				setGridheightRemainder().
				setWeightx(1.0).
				setWeighty(1.0).
				setAnchor(AnchorType.NORTHWEST).
				setFill(FillType.BOTH).
				setInsets(0,0,0,0));

		_vserverTree.refresh();


		// Orientation is set on the field directly, before the left side is attached.
		_mainSplitPane._orientation = Orientation.VERTICAL;
		_mainSplitPane.setLeft(leftPane);
		add(_mainSplitPane);

	}

	/**
	 * The child order under the root is farms, then real servers, then probes, as given by the
	 * call order below.
	 */
	private void createTree()
    {
		_vserverTree = new TreeBD();
		_rootNode = new TreeNodeBD();
		_rootNode.setAlias("Server Farms");
		_vserverTree.setRoot(_rootNode);

		createVirtualServerTreeNode();
		createRealServerTreeNode();
		createServicePolicyTreeNode();

	}

	/**
	 * Adds the farms node and then one leaf per name the model returns, in that order; an empty
	 * name array leaves the node without leaves.
	 */
	private void createVirtualServerTreeNode()
    {
		TreeNodeBD node = null;
		node = new TreeNodeBD() {
			// Each action builds a new group and a new button row, which reassigns _add, _edit and
			// _delete, and refills the shared table before showing it.
			public void m$action() {
				GroupBD group = new GroupBD();
				group.add(_sfTbl);
				group.add(constructButtons());
				_sfTbl.populateSFarmTable();
				group.setLabel(SF_LABEL);
				_mainSplitPane.setRight(group);
			}
		};
		node.setImage(Descr.getInstance().getResource("images/content/serverfarm_root.gif"));
		node._alias = SF_LABEL;
		node._label = SF_LABEL;
		_rootNode.addChild(node);
		_farmsNode = node;

		String farms[] = _sfModel._sfAbstractModel.getServerFarmNames();
		TreeNodeBD sfarms[] = new TreeNodeBD[farms.length];
		for (int i = 0; i < farms.length; i++) {
			sfarms[i] = createFarmBD(farms[i]);
			sfarms[i].setImage(Descr.getInstance().getResource("images/content/serverfarm_leaf.gif"));
			node.addChild(sfarms[i]);
		}
	}

	/**
	 * The leaf looks up the farm by name only when it is acted on, so it shows the model's data at
	 * that time; the caller sets the image and attaches the leaf.
	 */
	public TreeNodeBD createFarmBD(final String fname) {

		TreeNodeBD tn = new TreeNodeBD() {
			public void m$action() {
				GroupBD group;

				// Building creates the fields that populateContentPanel writes, so these two calls
				// cannot swap order.
				group = construct_farmleafgroup(fname);
				group.add(construct_farmleafbutton_group(fname));
				populateContentPanel(_sfModel.getServerFarm(fname));
				group.setLabel(fname);
				_mainSplitPane.setRight(group);
			}
		};

		tn.setAlias(fname);
		tn.setLabel(fname);

		return (tn);
	}

	/**
	 * Builds the probes node with one fixed leaf per probe type in display order; each leaf is a
	 * plain TreeNodeBD with no overridden action.
	 */
	private void createServicePolicyTreeNode()
    {
		TreeNodeBD node = null;
		node = new TreeNodeBD();
		node.setImage(Descr.getInstance().getResource("images/content/probe_root.gif"));
		node._alias = "Probes";
		node._label = "Probes";

		TreeNodeBD c1 = null;
		c1 = new TreeNodeBD();
		c1.setImage(Descr.getInstance().getResource("images/content/probe_leaf.gif"));
		c1._alias = "HTTP";
		c1._label = "HTTP";
		node.addChild(c1);

		TreeNodeBD c2 = null;
		c2 = new TreeNodeBD();
		c2.setImage(Descr.getInstance().getResource("images/content/probe_leaf.gif"));
		c2._alias = "HTTPS";
		c2._label = "HTTPS";
		node.addChild(c2);

		TreeNodeBD c3 = null;
		c3 = new TreeNodeBD();
		c3.setImage(Descr.getInstance().getResource("images/content/probe_leaf.gif"));
		c3._alias = "FTP";
		c3._label = "FTP";
		node.addChild(c3);

		TreeNodeBD c4 = null;
		c4 = new TreeNodeBD();
		c4.setImage(Descr.getInstance().getResource("images/content/probe_leaf.gif"));
		c4._alias = "TFTP";
		c4._label = "TFTP";
		node.addChild(c4);

		TreeNodeBD c5 = null;
		c5 = new TreeNodeBD();
		c5.setImage(Descr.getInstance().getResource("images/content/probe_leaf.gif"));
		c5._alias = "SMTP";
		c5._label = "SMTP";
		node.addChild(c5);

		TreeNodeBD c6 = null;
		c6 = new TreeNodeBD();
		c6.setImage(Descr.getInstance().getResource("images/content/probe_leaf.gif"));
		c6._alias = "TELNET";
		c6._label = "TELNET";
		node.addChild(c6);

		TreeNodeBD c7 = null;
		c7 = new TreeNodeBD();
		c7.setImage(Descr.getInstance().getResource("images/content/probe_leaf.gif"));
		c7._alias = "TCP";
		c7._label = "TCP";
		node.addChild(c7);

		TreeNodeBD c8 = null;
		c8 = new TreeNodeBD();
		c8.setImage(Descr.getInstance().getResource("images/content/probe_leaf.gif"));
		c8._alias = "UDP";
		c8._label = "UDP";
		node.addChild(c8);


		TreeNodeBD c9 = null;
		c9 = new TreeNodeBD();
		c9.setImage(Descr.getInstance().getResource("images/content/probe_leaf.gif"));
		c9._alias = "ICMP";
		c9._label = "ICMP";
		node.addChild(c9);


		TreeNodeBD c10 = null;
		c10 = new TreeNodeBD();
		c10.setImage(Descr.getInstance().getResource("images/content/probe_leaf.gif"));
		c10._alias = "Script";
		c10._label = "Script";
		node.addChild(c10);


		TreeNodeBD c11 = null;
		c11 = new TreeNodeBD();
		c11.setImage(Descr.getInstance().getResource("images/content/probe_leaf.gif"));
		c11._alias = "DNS";
		c11._label = "DNS";
		node.addChild(c11);


		TreeNodeBD c12 = null;
		c12 = new TreeNodeBD();
		c12.setImage(Descr.getInstance().getResource("images/content/probe_leaf.gif"));
		c12._alias = "LDAP";
		c12._label = "LDAP";
		node.addChild(c12);


		TreeNodeBD c13 = null;
		c13 = new TreeNodeBD();
		c13.setImage(Descr.getInstance().getResource("images/content/probe_leaf.gif"));
		c13._alias = "IMAP";
		c13._label = "IMAP";
		node.addChild(c13);


		TreeNodeBD c14 = null;
		c14 = new TreeNodeBD();
		c14.setImage(Descr.getInstance().getResource("images/content/probe_leaf.gif"));
		c14._alias = "POP";
		c14._label = "POP";
		node.addChild(c14);


		TreeNodeBD c15 = null;
		c15 = new TreeNodeBD();
		c15.setImage(Descr.getInstance().getResource("images/content/probe_leaf.gif"));
		c15._alias = "RADIUS";
		c15._label = "RADIUS";
		node.addChild(c15);

		TreeNodeBD c16 = null;
		c16 = new TreeNodeBD();
		c16.setImage(Descr.getInstance().getResource("images/content/probe_leaf.gif"));
		c16._alias = "TACACS";
		c16._label = "TACACS";
		node.addChild(c16);

		TreeNodeBD c17 = null;
		c17 = new TreeNodeBD();
		c17.setImage(Descr.getInstance().getResource("images/content/probe_leaf.gif"));
		c17._alias = "SIP";
		c17._label = "SIP";
		node.addChild(c17);

		TreeNodeBD c18 = null;
		c18 = new TreeNodeBD();
		c18.setImage(Descr.getInstance().getResource("images/content/probe_leaf.gif"));
		c18._alias = "ECHO";
		c18._label = "ECHO";
		node.addChild(c18);


		TreeNodeBD c19 = null;
		c19 = new TreeNodeBD();
		c19.setImage(Descr.getInstance().getResource("images/content/probe_leaf.gif"));
		c19._alias = "FINGER";
		c19._label = "FINGER";
		node.addChild(c19);

		_rootNode.addChild(node);
	} 

	private void createRealServerTreeNode()
    {
		// The node gets the device and the shared split pane, and is placed between the farms node
		// and the probes node.
		TreeNodeBD node = new RealServerTreeNode(_device, _mainSplitPane);
		_rootNode.addChild(node);
	}

	/**
	 * Each call creates new buttons and overwrites the three fields; only Add has a non-empty
	 * action, which delegates to add().
	 */
	ButtonGroupBD constructButtons() {
		_add = new StdButtonBD(ButtonType.ADD) {
			public void m$action() {
				ServerFarmScreen.this.add();
			}
		};
		_edit = new StdButtonBD(ButtonType.EDIT) {
			public void m$action() {
			}
		};
		_delete = new StdButtonBD(ButtonType.DELETE) {
			public void m$action() {
			}
		};
		ButtonGroupBD buttons = new ButtonGroupBD(Orientation.HORIZONTAL);
		ButtonBD _btn[] = { _add, _edit, _delete };
		buttons.add(_btn);
		return buttons;
	}

	/**
	 * The dialog adds the farm to the model on OK; the table is then filled again and the farm
	 * gets its leaf under "Server Farms".
	 */
	void add() {
		ServerFarmDlg dlg = new ServerFarmDlg(_device);
		dlg.open();
		// A non-zero action leaves the table and tree unchanged.
		if (dlg.getAction() != 0)
			return;
		_sfTbl.populateSFarmTable();
		// The new leaf is built the same way as the leaves created at startup, so it opens the
		// farm by the name read from the dialog's farm.
		TreeNodeBD leaf = createFarmBD(dlg._farm.getName());
		leaf.setImage(Descr.getInstance().getResource("images/content/serverfarm_leaf.gif"));
		_farmsNode.addChild(leaf);
		_vserverTree.refresh();
	}

	/**
	 * Each menu item sets the rows selected in the latest reals table to one admin status; each
	 * call rebuilds the button and overwrites _setMenu and the three item fields.
	 */
	ButtonGroupBD construct_instantDeliveryBtn() {

		_setMenu = new MenuButtonBD();

		_setMenu.setLabel("Set Admin Status");
		_setMenu.setImage(Descr.getInstance().getResource("images/instant_deliver.gif"));
		_inser = new ActionMenuItemBD() {
			public void m$action() throws Exception{
				setRealStatus(RealStatus.IS);
			}
		};
		_inser._alias = RealStatus.IS.getDescr();
		_inserby = new ActionMenuItemBD() {
			public void m$action() throws Exception {
				setRealStatus(RealStatus.ISS);
			}
		};
		_inserby._alias = RealStatus.ISS.getDescr();
		_outser = new ActionMenuItemBD() {
			public void m$action() throws Exception {
				setRealStatus(RealStatus.OOS);
			}
		};
		_outser._alias = RealStatus.OOS.getDescr();

		// menuSize is fixed at 3, so the switch always takes case 3 and the items are IS, ISS, OOS
		// in that order; with 2 they would be IS then OOS.
		int menuSize = 3;
		ActionMenuItemBD menuItems[] = new ActionMenuItemBD[menuSize];
		menuItems[0] = _inser;
		switch (menuSize) {
		case 2:
			menuItems[1] = _outser;
			break;
		case 3:
			menuItems[1] = _inserby;
			menuItems[2] = _outser;
			break;
		default:
			break;
		}
		MenuBD setStatusMenu = new MenuBD();
		setStatusMenu._items = menuItems;
		_setMenu._menu = setStatusMenu ;
		// Stays disabled until a row is selected; the select handler in construct_realgroup
		// enables it.
		_setMenu.setEnabled(false);

		ButtonGroupBD buttons = new ButtonGroupBD(Orientation.HORIZONTAL);

		ButtonBD _btn[] = { _setMenu };
		buttons.add(_btn);

		return buttons;

	}  

	/**
	 * Gives the reals selected in the farm's table that admin status; the table shows it.
	 */
	void setRealStatus(RealStatus status) {
		// Selected rows map to reals by index into getRealsName, so row order must match that
		// array; for example, names [a, b, c] with rows {0, 2} update a and c.
		String[] reals = _rsTbl._sfarm.getRealsName();
		int[] rows = _rsTbl.getSelectedRows();
		for (int i = 0; i < rows.length; i++)
			_rsTbl._sfarm.getReal(reals[rows[i]]).setStatus(status);
		// Repopulating runs even when no row is selected.
		_rsTbl.populateTable();
	}

	/**
	 * The farm is read from the model by name, so fname must name a farm the model knows.
	 */
	public GroupBD construct_farmleafgroup(String fname) {
		GroupBD group = new GroupBD();

		group.setLabel(fname);
		group.add(construct_farmgroup(_sfModel.getServerFarm(fname)));

		return group;
	}

	/**
	 * Each call overwrites _editleaf with a new Edit button whose action is empty.
	 */
	public ButtonGroupBD construct_farmleafbutton_group(final String fname) {

		_editleaf = new StdButtonBD(ButtonType.EDIT) {
			public void m$action() {
			}
		};
		ButtonGroupBD buttons = new ButtonGroupBD(Orientation.HORIZONTAL);
		ButtonBD btn[] = { _editleaf };
		buttons.add(btn);

		return buttons;
	}

	/**
	 * Stacks the general, reals and health sections in grid rows 0 to 2; only the reals row has
	 * weight, so it takes any extra width and height.
	 */
	public GroupBD construct_farmgroup(ServerFarm farm) {
		GroupBD group = new GroupBD();
		group.add(construct_generalgroup(farm), new LayoutConstraints()
				.setGridx(0).setGridy(0).setWeighty(0.0).setWeightx(0.0)
				.setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL));
		group.add(construct_realgroup(farm), new LayoutConstraints().setGridx(0).setGridy(1).setWeighty(1.0).setWeightx(1.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH).setInsets(0, 0, 0, 0));
		group.add(construct_failgroup(), new LayoutConstraints().setGridx(0).setGridy(2).setWeighty(0.0).setWeightx(0.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL));

		return group;
	}

	/**
	 * Puts type and address type in column 0 and Server NAT and predictor in column 1, both with
	 * equal horizontal weight; each field here is read-only and is filled later by
	 * populateContentPanel.
	 */
	GroupBD construct_generalgroup(ServerFarm farm) {
		GroupBD group = new GroupBD();
		GroupBD lower_group = new GroupBD();
		lower_group._layoutMode = Orientation.HORIZONTAL;

		GroupBD _predgroup = new GroupBD();
		_pred = new StringFieldBD();
		_pred.setAlias("Load-balancing Algorithm");
		_pred._options.incl(FieldOption.READONLY);

		_servNat = new StringFieldBD();
		_servNat.setAlias("Server NAT");
		_servNat._options.incl(FieldOption.READONLY);

		_predgroup.add(_servNat);
		_predgroup.add(_pred);

		GroupBD _typeGroup = new GroupBD();
		_farmType = new StringFieldBD();
		_farmType.setAlias("Type");
		_farmType._options.incl(FieldOption.READONLY);
		_typeGroup.add(_farmType);

		_addressType = new StringFieldBD();
		_addressType.setAlias("Address Type");
		_addressType._options.incl(FieldOption.READONLY);
		_typeGroup.add(_addressType);

		GroupBD _descGroup = new GroupBD();
		_sfdescr = new StringFieldBD();
		_sfdescr.setAlias("Description");
		_sfdescr._options.incl(FieldOption.READONLY);
		_descGroup.add(_sfdescr);

		lower_group.add(_typeGroup, new LayoutConstraints().setGridx(0)
				.setGridy(0).setWeightx(1.0).setWeighty(1.0)
				.setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL));
		lower_group.add(_predgroup, new LayoutConstraints().setGridx(1)
				.setGridy(0).setWeightx(1.0).setWeighty(1.0)
				.setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL));

		group.add(lower_group);

		return group;
	}

	/**
	 * Copies the farm's values into the latest detail widgets; farm must be non-null. The probe
	 * table and the reals table are refilled last.
	 */
	void populateContentPanel(ServerFarm farm) {
		_farmType.setVal(farm.getType().getDescr());
		_addressType.setVal(farm.getAddressType().getDescr());
		if (farm.isTransparent()) {
			_servNat.setVal("Enabled");
		} else {
			_servNat.setVal("Disabled");
		}
		 
		_pred.setVal(farm.getPredictor().getDescr());

		_faction.setVal(farm.getfaction().getDescr());

		_retryCount.setVal(farm.getRetryCount());
		_retryCount.setEnabled(farm.getHealthFlag());
		_retryInterval.setVal(farm.getRetryInterval());
		_retryInterval.setEnabled(farm.getHealthFlag());
		populateProbeTable(farm);
		_rsTbl.populateTable(farm);
	}
	/**
	 * Clears the single-column table and appends one row per probe name in the farm's order; an
	 * empty probe array leaves the table empty.
	 */
	void populateProbeTable(ServerFarm farm) {
		_probeTbl.clearRows();
		String pb[] = farm.getProbes();
		int row;
		for (row = 0; row < pb.length; row++) {
			_pbName.appVal(pb[row]);

		}
		_probeTbl.refresh();
	}
	/**
	 * The reals table's selection enables _setMenu; construct_instantDeliveryBtn runs just below,
	 * so the menu exists before any row can be selected.
	 */
	GroupBD construct_realgroup(ServerFarm farm) {
		GroupBD group = new GroupBD();
		group.setLabel(REALS_LABEL);
		_rsTbl = new RealsTable(farm, true) {
			public void g$onSelect() {
				_setMenu.setEnabled(true);
			}
		};

		group.add(_rsTbl);
		group.add(construct_instantDeliveryBtn());
		return group;
	}

	/**
	 * Lays out the fail-action group (fail action, return code, retry fields) beside the probe
	 * table; every field is read-only.
	 */
	GroupBD construct_failgroup() {
		GroupBD group = new GroupBD();
		group.setLabel("Health Checkup");
		group._layoutMode = Orientation.HORIZONTAL;

		GroupBD failgroup = new GroupBD();
		_faction = new StringFieldBD();
		_faction.setAlias("Fail Action");
		_faction._options.incl(FieldOption.READONLY);
		failgroup.add(_faction);

		_rcmap = new StringFieldBD();
		_rcmap.setAlias("HTTP Return Code");
		_rcmap._options.incl(FieldOption.READONLY);
		failgroup.add(_rcmap);

		GroupBD healthgroup = new GroupBD();
		healthgroup.setLabel("Inband Health Checkup");
		_retryCount = new IntegerFieldBD();
		_retryCount.setAlias("Number of Retries");
		_retryCount._options.incl(FieldOption.READONLY);

		_retryInterval = new IntegerFieldBD();
		_retryInterval.setAlias("Retry Interval (sec.)");
		_retryInterval._options.incl(FieldOption.READONLY);

		healthgroup.add(_retryCount);
		healthgroup.add(_retryInterval);

		failgroup.add(healthgroup);

		GroupBD probegroup = new GroupBD();

		_probeTbl = new TableBD();
		_pbName = new StringColumnBD();
		_pbName.setLabel("Associated Probes");
		_probeTbl.add(_pbName);

		probegroup.add(_probeTbl);

		group.add(failgroup);
		group.add(probegroup);

		return group;
	}
}
