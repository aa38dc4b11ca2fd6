/*
 * Builds the AAA configuration pane: a tree with an AAA root sits on the left of a vertical split
 * pane. Each child of the root puts its own detail panel on the right side when selected. Children
 * are added in this order: global settings, server groups, authentication lists, authorization
 * lists, accounting lists. Each detail panel is created once while the tree is built and reused on
 * every selection, so its state lasts between selections.
 */
package com.cisco.nm.dice.pkgs.features.aaa.ui;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.features.Descr;
import com.cisco.nm.uid.base.ContentGroupBD;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SplitPaneBD;
import com.cisco.nm.uid.base.TreeBD;
import com.cisco.nm.uid.base.TreeNodeBD;

/**
 * AAAPane is the main aaa configuration panel
 */
public class AAAPane
	extends ContentGroupBD
{
	Device			_device;

	public TreeBD	_tree;
	public TreeNodeBD	_default;
	/**
	 * Shared with every child node, and each node's action replaces its right side.
	 */
	SplitPaneBD			_mainSplitPane	= new SplitPaneBD();

	public static final String AUTHOR_GRP_NODE_LABEL = "Authorization Lists";
	public static final String ACCT_GRP_NODE_LABEL = "Accounting Lists";

	GroupBD treeGrp;
	TreeBD 	 aaaTree;
	TreeNodeBD rootNode;

	AuthorGrp authorGrp;
	AcctGrp acctGrp;

	/**
	 * Constructs the main config panel.<br>
	 *
	 * @param device the current device
	 */
	public AAAPane(Device device)
	{
		_device			= device;
		constructUI();
		setTitle(Descr.getInstance().getResource("aaa/images/AAA16.gif"), "AAA");
	}


	/**
	 * Only the left side is set here; the right side stays empty until a node's action fills it.
	 */
	void constructUI()
	{
		createTree();
		//have to do the following so that the parent and chilren becomes visible
		//when the AAA->Global Settings is selected.
		aaaTree.refresh();
		_mainSplitPane._orientation = Orientation.VERTICAL;
		_mainSplitPane.setLeft(aaaTree);

		add(_mainSplitPane);
	}

	private void createTree() {
		aaaTree = new TreeBD();
		rootNode = new TreeNodeBD();
		rootNode.setImage(Descr.getInstance().getResource("aaa/images/AAA16.gif"));
		rootNode.setAlias("AAA");
		aaaTree.setRoot(rootNode);
		
		//create all the children
		createGlobalSettingsTreeNode();
		createAAAServerGroupsTreeNode();
		createAuthGrpsTreeNode();
		createAuthorGrpsTreeNode();
		createAcctGrpsTreeNode();
	}

	private void createGlobalSettingsTreeNode() {
		rootNode.addChild(new AAAGlobalTreeNode(_device, _mainSplitPane));
	}

	private void createAAAServerGroupsTreeNode() {
		rootNode.addChild(new AAAServerGroupTreeNode(_device, _mainSplitPane));
	}
	
	private void createAuthGrpsTreeNode() {
		rootNode.addChild(new AuthenListTreeNode(_device, _mainSplitPane));
	}

	/**
	 * authorGrp is built here, before the anonymous node whose action shows it, so every selection
	 * reuses the same panel.
	 */
	private void createAuthorGrpsTreeNode() {
		TreeNodeBD node = null;
		authorGrp = new AuthorGrp(_device);
		node = new TreeNodeBD() {
		public void m$action()
		{
			_mainSplitPane.setRight(authorGrp);
		}};
		node.setImage(Descr.getInstance().getResource("aaa/images/authorization16.gif"));
		node._alias = AUTHOR_GRP_NODE_LABEL;
		node._label = AUTHOR_GRP_NODE_LABEL;
		rootNode.addChild(node);
	}

	/**
	 * Same pattern as the authorization node, with acctGrp as the panel shown.
	 */
	private void createAcctGrpsTreeNode() {
		TreeNodeBD node = null;
		acctGrp = new AcctGrp(_device);
		node = new TreeNodeBD() {
		public void m$action()
		{
			_mainSplitPane.setRight(acctGrp);
		}};
		node.setImage(Descr.getInstance().getResource("aaa/images/accounting16.gif"));
		node._alias = ACCT_GRP_NODE_LABEL;
		node._label = ACCT_GRP_NODE_LABEL;
		rootNode.addChild(node);
	}	
}
