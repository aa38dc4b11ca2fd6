/*
 * Builds a titled content pane holding a split pane with a navigation tree on its left side. The
 * constructor calls constructUI, which calls createTree, which in turn calls
 * populateDevicePropertiesNode, so the whole tree exists before it is laid out and refreshed; the
 * title is set last. The tree has a root, one "Device Properties" node beneath it, and seventeen
 * feature entries under that node, each given only an icon, alias and label.
 */
package com.cisco.nm.dice.pkgs.features.deviceproperties.ui;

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

public class DevicePropertiesPane extends ContentGroupBD {

	private Device _device;

	/**
	 * Created at declaration, so it already exists when the constructor body calls constructUI.
	 */
	private SplitPaneBD _mainSplitPane = new SplitPaneBD();

	/**
	 * Used as the root alias, the child node's alias and label, and the pane title text.
	 */
	private static final String DEVICE_PROPERTIES_ROOT_LABEL = "Device Properties"; 

	private TreeBD _devicePropertiesTree;
	private TreeNodeBD _rootNode;
	private TreeNodeBD _devicePropertiesNode;

	/**
	 * Stores the device, builds the tree and layout, then sets the title image and text; the image
	 * path is resolved through the shared Descr instance.
	 */
	public DevicePropertiesPane(Device device) {
		_device = device;

		constructUI();
		setTitle(Descr.getInstance().getResource("images/device_properties_heading.gif"), DEVICE_PROPERTIES_ROOT_LABEL);
	}

	private void constructUI() {
		GroupBD leftPane = new GroupBD();

		// createTree must come first: the add call below reads _devicePropertiesTree, which is
		// null until createTree assigns it.
		createTree();
		// The tree fills cell (0,0), spans one column and the remaining rows, takes all spare
		// width and height with weights 1.0, fills both ways from the northwest corner, and has no
		// insets.
		leftPane.add(_devicePropertiesTree, new LayoutConstraints().setGridx(0).setGridy(0).setGridwidth(1).setGridheightRemainder().setWeightx(1.0).setWeighty(1.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH).setInsets(0, 0, 0, 0));
		// Called once createTree has fully populated the tree.
		_devicePropertiesTree.refresh();

		// Orientation is assigned directly to the field, and only the left side is filled; no
		// right component is set here.
		_mainSplitPane._orientation = Orientation.VERTICAL;
		_mainSplitPane.setLeft(leftPane);

		// Added to this pane last, after its left side holds the tree group.
		add(_mainSplitPane);
	}

	private void createTree() {
		_devicePropertiesTree = new TreeBD();
		_rootNode = new TreeNodeBD();
		_rootNode.setAlias(DEVICE_PROPERTIES_ROOT_LABEL);
		_devicePropertiesTree.setRoot(_rootNode);

		_devicePropertiesNode = new TreeNodeBD();
		_devicePropertiesNode.setImage(Descr.getInstance().getResource("images/device_properties.gif"));
		// Alias and label are set by field while the image goes through setImage; every node in
		// this tree uses the same text for both.
		_devicePropertiesNode._alias = DEVICE_PROPERTIES_ROOT_LABEL;
		_devicePropertiesNode._label = DEVICE_PROPERTIES_ROOT_LABEL;
		_rootNode.addChild(_devicePropertiesNode);
		// Children are attached after this node is already under the root.
		populateDevicePropertiesNode();
	}

	private void populateDevicePropertiesNode() {
		{
			TreeNodeBD devProp = new TreeNodeBD();
			devProp.setImage(Descr.getInstance().getResource("images/failover.gif"));
			devProp._alias = "High Availability and Failover";
			devProp._label = "High Availability and Failover";
			_devicePropertiesNode.addChild(devProp);
		}
		{
			TreeNodeBD devProp = new TreeNodeBD();
			devProp.setImage(Descr.getInstance().getResource("images/aaa_config.gif"));
			devProp._alias = "AAA Configuration";
			devProp._label = "AAA Configuration";
			_devicePropertiesNode.addChild(devProp);
		}
		{
			TreeNodeBD devProp = new TreeNodeBD();
			devProp.setImage(Descr.getInstance().getResource("images/aaa_server.gif"));
			devProp._alias = "AAA Servers & Server Groups";
			devProp._label = "AAA Servers & Server Groups";
			_devicePropertiesNode.addChild(devProp);
		}
		{
			TreeNodeBD devProp = new TreeNodeBD();
			devProp.setImage(Descr.getInstance().getResource("images/snmp.gif"));
			devProp._alias = "SNMP";
			devProp._label = "SNMP";
			_devicePropertiesNode.addChild(devProp);
		}
		{
			TreeNodeBD devProp = new TreeNodeBD();
			devProp.setImage(Descr.getInstance().getResource("images/ssh.gif"));
			devProp._alias = "SSH";
			devProp._label = "SSH";
			_devicePropertiesNode.addChild(devProp);
		}
		{
			TreeNodeBD devProp = new TreeNodeBD();
			devProp.setImage(Descr.getInstance().getResource("images/telnet.gif"));
			devProp._alias = "Telnet";
			devProp._label = "Telnet";
			_devicePropertiesNode.addChild(devProp);
		}
		{
			TreeNodeBD devProp = new TreeNodeBD();
			devProp.setImage(Descr.getInstance().getResource("images/licensing.gif"));
			devProp._alias = "Licensing";
			devProp._label = "Licensing";
			_devicePropertiesNode.addChild(devProp);
		}
		{
			TreeNodeBD devProp = new TreeNodeBD();
			devProp.setImage(Descr.getInstance().getResource("images/syslog.gif"));
			devProp._alias = "Syslog";
			devProp._label = "Syslog";
			_devicePropertiesNode.addChild(devProp);
		}
		{
			TreeNodeBD devProp = new TreeNodeBD();
			devProp.setImage(Descr.getInstance().getResource("images/banner.gif"));
			devProp._alias = "Banner";
			devProp._label = "Banner";
			_devicePropertiesNode.addChild(devProp);
		}
		{
			TreeNodeBD devProp = new TreeNodeBD();
			devProp.setImage(Descr.getInstance().getResource("images/sys_setting.gif"));
			devProp._alias = "System Settings";
			devProp._label = "System Settings";
			_devicePropertiesNode.addChild(devProp);
		}
		{
			TreeNodeBD devProp = new TreeNodeBD();
			devProp.setImage(Descr.getInstance().getResource("images/image_config.gif"));
			devProp._alias = "Boot Image configuration";
			devProp._label = "Boot Image configuration";
			_devicePropertiesNode.addChild(devProp);
		}
		{
			TreeNodeBD devProp = new TreeNodeBD();
			devProp.setImage(Descr.getInstance().getResource("images/password.gif"));
			devProp._alias = "Password";
			devProp._label = "Password";
			_devicePropertiesNode.addChild(devProp);
		}
		{
			TreeNodeBD devProp = new TreeNodeBD();
			devProp.setImage(Descr.getInstance().getResource("images/dhcp.gif"));
			devProp._alias = "DHCP";
			devProp._label = "DHCP";
			_devicePropertiesNode.addChild(devProp);
		}
		{
			TreeNodeBD devProp = new TreeNodeBD();
			devProp.setImage(Descr.getInstance().getResource("images/static_rules.gif"));
			devProp._alias = "Static Routes";
			devProp._label = "Static Routes";
			_devicePropertiesNode.addChild(devProp);
		}
		{
			TreeNodeBD devProp = new TreeNodeBD();
			devProp.setImage(Descr.getInstance().getResource("images/mac_address.gif"));
			devProp._alias = "MAC address";
			devProp._label = "MAC address";
			_devicePropertiesNode.addChild(devProp);
		}
		{
			TreeNodeBD devProp = new TreeNodeBD();
			devProp.setImage(Descr.getInstance().getResource("images/ntp.gif"));
			devProp._alias = "NTP";
			devProp._label = "NTP";
			_devicePropertiesNode.addChild(devProp);
		}
		{
			// The final addChild call; the node list is complete once this block runs.
			TreeNodeBD devProp = new TreeNodeBD();
			devProp.setImage(Descr.getInstance().getResource("images/rollback.gif"));
			devProp._alias = "Rollback";
			devProp._label = "Rollback";
			_devicePropertiesNode.addChild(devProp);
		}

	}

}
