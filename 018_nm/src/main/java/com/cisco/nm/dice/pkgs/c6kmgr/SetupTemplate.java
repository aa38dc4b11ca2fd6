/*
 * Builds a demonstration template screen. It is a vertical split pane with a tree of template
 * names on one side. The other side holds fixed host fields, a module status table built for the
 * device, and an inner split pane. Selecting any tree node fills the inner pane with two
 * placeholder buttons. The constructor only stores the descriptor and device, so createTree must
 * be called to set _components before the group has anything to show.
 */
package com.cisco.nm.dice.pkgs.c6kmgr;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.system.SystemModel;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.homepage.ModuleTable;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ComponentBD;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SplitPaneBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.base.TreeBD;
import com.cisco.nm.uid.base.TreeNodeBD;
import com.cisco.nm.uid.engine.Engine;

import java.awt.Button;

public class SetupTemplate extends GroupBD
{
	public SetupTemplate(Descr descr, Device device)
	{
		_descr = descr;
		_device = device;
	}
	public void createTree() throws Exception
	{
		TreeBD tree = new TreeBD();
		TreeNodeBD root = new TreeNodeBD();
		
		root.setAlias("Root");
		// These four names become leaves under a single "Setup Templates" node.
		String subNodes[] = {"MSFC-Outside","MSFC-Inside","VPN-Outside","CSM-SSL"};
		String[] subSubNodes = {"MSFC-Outside1","MSFC-Inside2"};		
		// The result is a tree of Root, then "Setup Templates", then four leaves.
		root.addChild(createTreeNodes("Setup Templates",subNodes));
		tree.setRoot(root);
		mainSplitPane._orientation = Orientation.VERTICAL;
		mainSplitPane.setLeft(tree);
		
		GroupBD tableGroup = new GroupBD();
		GroupBD hostGroup = new GroupBD();
		GroupBD systemGroup = new GroupBD();
		StringFieldBD hostname,model,iosVersion,image;
		
		Engine.getInstance();
		
		hostname = new StringFieldBD();
		hostname.setAlias("Hostname:");
		// The host values are fixed literals and are not read from the device.
		hostname.setVal("c6k-demo");
		// The four fields sit in a 2x2 grid, with hostname and model in column 0 and IOS version
		// and image in column 1. Only the column-1 fields get vertical weight 1.0.
		hostGroup.add(hostname, new LayoutConstraints().
				setGridx(0).setGridy(0).setGridwidth(1).setGridheight(1).setWeightx(1.0).setWeighty(0.0).
				setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL).setInsets(5,5,5,5));
		
		model = new StringFieldBD();
		model.setAlias("Model:");
		model.setVal("WS-C6509");
		hostGroup.add(model, new LayoutConstraints().
				setGridx(0).setGridy(1).setGridwidth(1).setGridheight(1).setWeightx(1.0).setWeighty(0.0).
				setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL).setInsets(5,5,5,5));
		
		iosVersion = new StringFieldBD();
		iosVersion.setAlias("IOS Version:");
		iosVersion.setVal("12.2");
		hostGroup.add(iosVersion, new LayoutConstraints().
				setGridx(1).setGridy(0).setGridwidth(1).setGridheight(1).setWeightx(1.0).setWeighty(1.0).
				setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL).setInsets(5,5,5,5));
		
		image = new StringFieldBD();
		image.setAlias("Image:");
		image.setVal("sup-bootflash:c6k222-jk9sv-mz");
		hostGroup.add(image, new LayoutConstraints().
				setGridx(1).setGridy(1).setGridwidth(1).setGridheight(1).setWeightx(1.0).setWeighty(1.0).
				setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL).setInsets(5,5,5,5));
		
		systemGroup.add(hostGroup, new LayoutConstraints().
				setGridx(0).setGridy(0).setWeightx(1.0).setWeighty(0.0).
				setAnchor(AnchorType.NORTHEAST).setFill(FillType.HORIZONTAL).setInsets(5,5,5,5));
		
		ModuleTable moduleTable = new ModuleTable();
		// The table is built from _device, so the device must be set through the constructor
		// before createTree runs.
		TableBD tableBD = moduleTable.constructTable(_device);
		tableGroup.add(tableBD);
		tableGroup.setLabel("Module Status");
		
		systemGroup.add(tableGroup, new LayoutConstraints().
				setGridx(0).setGridy(1).setGridwidth(1).setGridheight(1).setWeightx(1.0).setWeighty(1.0).
				setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH).setInsets(5,5,5,5));
		
		// Below the table, the template pane that a selected node fills.
		systemGroup.add(insideSplitPane, new LayoutConstraints().
				setGridx(0).setGridy(2).setGridwidth(1).setGridheight(1).setWeightx(1.0).setWeighty(1.0).
				setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH).setInsets(5,5,5,5));
		
		mainSplitPane.setRight(systemGroup);
		// The array is replaced with one element, so mainSplitPane becomes the group's only child.
		_components = new ComponentBD[1];
		_components[0] = mainSplitPane;
	}
	
	/**
	 * Returns a leaf when subNodes is null; otherwise it adds one leaf child per name. Children
	 * are always built with null, so recursion is at most one level deep.
	 */
	private TreeNodeBD createTreeNodes(String mainNode, String subNodes[])
	{
		TreeNodeBD node = new TreeNodeBD(){
			@Override
			public void m$action() {
				// Every node made here shares this action and sets the inner pane's two sides
				// through insideSplitPane's own engine.
				insideSplitPane._engine.
				setSplitLeftContent(insideSplitPane, new Button("Top"));
				insideSplitPane._engine.
				setSplitRightContent(insideSplitPane, new Button("Bottom"));
				
			}
		};
		node.setAlias(mainNode);
		if(subNodes == null)
			return node;
		for(int i=0;i<subNodes.length;i++)
			node.addChild(createTreeNodes(subNodes[i], null));
		
		return node;
	}
	
	/**
	 * Both split panes are created with the object, so repeated createTree calls reuse and reset
	 * the same panes.
	 */
	SplitPaneBD mainSplitPane = new SplitPaneBD();
	SplitPaneBD insideSplitPane = new SplitPaneBD();
	Descr _descr;
	Device _device;
	SystemModel _systemModel = null;
}
