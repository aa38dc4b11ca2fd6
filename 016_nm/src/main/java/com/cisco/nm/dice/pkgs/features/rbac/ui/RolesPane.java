/*
 * Role-management content pane: a split pane with a small tree on one side (a root and one "Roles"
 * child node) and a RolesGroup for the device on the other, titled with the roles icon. createTree
 * builds the tree before it is added and refreshed, and creating the RolesGroup also loads the
 * role table during construction.
 */
package com.cisco.nm.dice.pkgs.features.rbac.ui;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.itascamgr.Descr;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ContentGroupBD;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SplitPaneBD;
import com.cisco.nm.uid.base.TreeBD;
import com.cisco.nm.uid.base.TreeNodeBD;

public class RolesPane extends ContentGroupBD {

	private Device _device;
	private SplitPaneBD _mainSplitPane = new SplitPaneBD();

	/**
	 * One label serves as the root alias and as both the alias and the label of the child node.
	 */
	private final static String ROLE_ROOT_LABEL = "Roles";
	private TreeBD _rolesTree;
	private TreeNodeBD _rootNode, _rolesNode;
	private RolesGroup _rolesGroup;

	public RolesPane(Device device) {
		_device = device;
		constructUI();
		setTitle(Descr.getInstance().getResource("images/roles.gif"), "Role");
	}

	private void constructUI() {
		GroupBD leftPane = new GroupBD();
		// The tree has to be created here, before the add below uses _rolesTree.
		createTree();
		leftPane.add(_rolesTree, 
				new LayoutConstraints()
						.setGridx(0)
						.setGridy(0)
						.setGridwidth(1)
						.setGridheightRemainder()
						.setWeightx(1.0)
						.setWeighty(1.0)
						.setAnchor(AnchorType.NORTHWEST)
						.setFill(FillType.BOTH)
						.setInsets(0, 0, 0, 0));
		_rolesTree.refresh();

		// The orientation is set on the split pane before the two sides are placed in it.
		_mainSplitPane._orientation = Orientation.VERTICAL;
		_mainSplitPane.setLeft(leftPane);
		// Building the RolesGroup waits on the device's role model and fills its table inside this
		// constructor.
		_rolesGroup = new RolesGroup(_device);
		_mainSplitPane.setRight(_rolesGroup);
		add(_mainSplitPane);
	}

	/**
	 * To construct role Tree.
	 */
	private void createTree() {
		_rolesTree = new TreeBD();

		_rootNode = new TreeNodeBD();
		_rootNode.setAlias(ROLE_ROOT_LABEL);
		_rolesTree.setRoot(_rootNode);

		_rolesNode = new TreeNodeBD();
		// Only the child node carries the roles icon and a visible label; the root has just an
		// alias.
		_rolesNode.setImage(Descr.getInstance().getResource("images/roles.gif"));
		_rolesNode._alias = ROLE_ROOT_LABEL;
		_rolesNode._label = ROLE_ROOT_LABEL;
		_rootNode.addChild(_rolesNode);
	}
}
